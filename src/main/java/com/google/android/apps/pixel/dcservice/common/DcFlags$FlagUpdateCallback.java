package com.google.android.apps.pixel.dcservice.common;

/**
 * Callback type named by DcFlags; this interface declares no methods.
 */
public interface DcFlags$FlagUpdateCallback {

}
