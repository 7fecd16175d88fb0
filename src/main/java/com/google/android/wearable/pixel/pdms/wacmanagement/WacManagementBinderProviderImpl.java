package com.google.android.wearable.pixel.pdms.wacmanagement;

/**
 * Holds the name used to look up the WAC management HAL in the service manager.
 */
public final class WacManagementBinderProviderImpl {

  /** The service manager name of the WAC management HAL service. */
  static final String WAC_MANAGEMENT_SERVICE_NAME =
      "com.google.android.wearable.pixel.wac.aidl.IWacManagementService/default";
}
