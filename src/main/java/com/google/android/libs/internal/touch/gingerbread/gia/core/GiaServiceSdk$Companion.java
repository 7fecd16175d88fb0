package com.google.android.libs.internal.touch.gingerbread.gia.core;

import com.google.input.gia.GiaServiceManager;
import com.google.input.gia.core.IGiaService;

public abstract class GiaServiceSdk$Companion {
  /**
   * Factory method for SDK implementation.
   *
   * @return SDK instance.
   * @throws ClassNotFoundException if GIA is not installed on the DUT.
   */
  public static GiaServiceSdk getInstance() {
    try {
      // The first successful lookup is cached, and every later call returns it without contacting
      // GiaServiceManager.
      if (GiaServiceSdk.INSTANCE == null) {
        IGiaService service = (IGiaService)null;
    
        try {
          // NoClassDefFoundError means the GIA client classes are absent. It is handled the same
          // way as a null service.
          service = GiaServiceManager.getService();
        } catch (java.lang.NoClassDefFoundError exception) {
          service = (IGiaService)null;
        }
    
        if (service == null) {
          // A checked exception, thrown without a throws clause through rethrow below.
          throw new ClassNotFoundException("GIA is not installed on this DUT");
        } else {
          GiaServiceSdk.INSTANCE = new GiaServiceSdk(service);
          return GiaServiceSdk.INSTANCE;
        }
      } else {
        return GiaServiceSdk.INSTANCE;
      }
    } catch (Throwable undeclared) {
      // Any throwable, including the checked ClassNotFoundException, reaches the caller unchanged.
      throw rethrow(undeclared);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is. This method never
    // returns normally.
    throw (T) thrown;
  }
}
