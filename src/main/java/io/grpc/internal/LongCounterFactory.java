/*
 * Builds a LongCounter, preferring one backed by an instance made through
 * ReflectionLongAdderCounter.defaultConstructor, and falling back to an AtomicLongCounter holding
 * a fresh AtomicLong when ReflectionLongAdderCounter.initializationException is set.
 */
package io.grpc.internal;

import java.lang.invoke.VarHandle;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class LongCounterFactory {

  public static LongCounter create() {
    RuntimeException e = ReflectionLongAdderCounter.initializationException;
    if (e == null) {
      ReflectionLongAdderCounter counter = new ReflectionLongAdderCounter();
      if (e != null) {
        throw e;
      }
      try {
        counter.instance = ReflectionLongAdderCounter.defaultConstructor.newInstance(null);
        // Keeps the store into counter.instance ordered before later stores, such as one that
        // hands the returned counter to another thread.
        VarHandle.storeStoreFence();
        return counter;
      } catch (InstantiationException ex) {
        // A failed reflective construction is passed to JsonUtil$$ExternalSyntheticBUOutline0.m,
        // and create then returns null.
        JsonUtil$$ExternalSyntheticBUOutline0.m(ex);
        return null;
      } catch (IllegalAccessException ex) {
        JsonUtil$$ExternalSyntheticBUOutline0.m(ex);
        return null;
      } catch (InvocationTargetException ex) {
        JsonUtil$$ExternalSyntheticBUOutline0.m(ex);
        return null;
      }
    } else {
      AtomicLongCounter counter = new AtomicLongCounter();
      counter.counter = new AtomicLong();
      VarHandle.storeStoreFence();
      return counter;
    }
  }

}
