package com.google.android.pixelsystemservice;

import android.content.Context;

/**
 * The start's application: PersistentApplication on a host that holds the device's HALs and state (StandIns) before
 * onCreate, which reads them. RunApp and the tests of the start's host name it in their @Config.
 */
public class StartHostApplication extends PersistentApplication {
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    StandIns.register(this);
  }
}
