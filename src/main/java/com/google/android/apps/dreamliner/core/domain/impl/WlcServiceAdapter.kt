/*
 * Defines CallbackEvent, which bundles a service-connected flag with an optional AuthResult,
 * DockInfo and FanInfo from the vendor wireless_charger package, and renders them as an indented
 * multi-line string.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.FanInfo
import vendor.google.wireless_charger.service.AuthResult

class WlcServiceAdapter {

  data class CallbackEvent(
      val serviceConnected: Boolean,
      val result: AuthResult? = null,
      val dockInfo: DockInfo? = null,
      val fanInfo: FanInfo? = null,
  ) {
      /**
       * Each optional part prints as null when absent, and the vendor DockInfo is shown twice:
       * once through toInternalType() and once through toWpcDock(0).
       */
      override fun toString(): String =
          "serviceConnected=$serviceConnected\n" +
              "\tresult=${
                  result?.let {
                      "{pixel=${it.pixel}, wpc=${it.wpc}}"
                  }
              }\n" +
              "\tdockInfo=${dockInfo?.toInternalType()}\n" +
              "\tfanInfo=${fanInfo?.toInternalType()}\n" +
              "\twpcDock=${dockInfo?.toWpcDock(0)}"
  }
}
