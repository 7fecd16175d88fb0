/*
 * An empty class; AdaptiveChargingProtoServiceImpl holds one as its binderProvider.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging;

public final class AdaptiveChargingBinderProviderImpl {
}
