/*
 * Bundles a service-connected flag with optional AuthResult, DockInfo and FanInfo, rendering them
 * as tab-indented lines.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.FanInfo
import vendor.google.wireless_charger.service.AuthResult

data class CallbackEvent(
    val serviceConnected: Boolean,
    val result: AuthResult?,
    val dockInfo: DockInfo?,
    val fanInfo: FanInfo?,
) {
    override fun toString(): String {
        // Each absent value prints as null; pixel and wpc print as integers.
        val resultToString = result?.let { "{pixel=${it.pixel.toInt()}, wpc=${it.wpc.toInt()}}" }
        val dockInfoToString = dockInfo?.toInternalType()
        val fanInfoToString = fanInfo?.toInternalType()
        // Also shows a WpcDock derived from dockInfo with argument 0.
        val wpcDock = dockInfo?.let { it.toWpcDock(0) }
        return "serviceConnected=$serviceConnected\n\tresult=$resultToString" +
            "\n\tdockInfo=$dockInfoToString\n\tfanInfo=$fanInfoToString\n\twpcDock=$wpcDock"
    }
}
