package com.google.android.apps.dreamliner.core.aidl;

import android.os.IInterface;

/**
 * Binder callback interface; the proxy sends dock connection changes as transaction 1.
 */
public interface IDockConnectionCallback extends IInterface {
}
