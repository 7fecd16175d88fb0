package com.google.android.systemui.power.batteryhealth;

import android.os.IInterface;

/**
 * Binder interface for battery health queries. Its calls are made through the proxy.
 */
public interface IHealthService extends IInterface {
}
