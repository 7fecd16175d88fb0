/*
 * Converts records from the vendor wireless_charger types into the app's model types. The two
 * toInternalType overloads map DockInfo and FanInfo, turning raw byte codes into enum constants by
 * searching values() in order and using a default when no constant matches. toWpcDock builds a
 * WpcDock only when the dock reports a non-empty qi or issuer string. It formats firmware versions
 * as major.minor text.
 */
package com.google.android.apps.dreamliner.core.domain.impl;

import com.google.android.apps.dreamliner.core.repository.WpcDock;
import com.google.android.apps.dreamliner.core.wireless.model.DockInfo;
import com.google.android.apps.dreamliner.core.wireless.model.DockType;
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo;
import com.google.android.apps.dreamliner.core.wireless.model.FanMode;
import com.google.android.apps.dreamliner.core.wireless.model.Orientation;

import vendor.google.wireless_charger.FirmwareVersion;

public abstract class WlcServiceExtensionsKt {
    public static final DockInfo toInternalType(
            vendor.google.wireless_charger.DockInfo info) {
        // The getClass calls throw NullPointerException early for a null record or a null
        // manufacturer, model or serial.
        info.getClass();
        String manufacturer = info.manufacturer;
        manufacturer.getClass();
        String model = info.model;
        model.getClass();
        String serial = info.serial;
        serial.getClass();
        boolean isGetInfoSupported = info.isGetInfoSupported;
        byte orientationValue = info.orientation;
        Orientation orientation = null;
        // Picks the first constant whose getValue equals the raw byte. An orientation byte that no
        // constant reports falls through to ARBITRARY below.
        for (Orientation candidate : Orientation.values()) {
            if (candidate.getValue() == orientationValue) {
                orientation = candidate;
                break;
            }
        }
        if (orientation == null) {
            orientation = Orientation.ARBITRARY;
        }
        byte typeValue = info.type;
        DockType dockType = null;
        for (DockType candidate : DockType.values()) {
            if (candidate.getValue() == typeValue) {
                dockType = candidate;
                break;
            }
        }
        // Unrecognized type codes become UNKNOWN rather than failing the conversion.
        if (dockType == null) {
            dockType = DockType.UNKNOWN;
        }
        DockInfo dockInfo = new DockInfo();
        dockInfo.manufacturer = manufacturer;
        dockInfo.model = model;
        dockInfo.serial = serial;
        dockInfo.isGetInfoSupported = isGetInfoSupported;
        dockInfo.orientation = orientation;
        dockInfo.type = dockType;
        return dockInfo;
    }

    /**
     * Returns null when both qi and issuer are null or empty. Otherwise a non-empty qi is checked
     * first, and whichever of the pair is null becomes an empty string.
     */
    public static final WpcDock toWpcDock(vendor.google.wireless_charger.DockInfo dockInfo,
            int txId) {
        dockInfo.getClass();
        String qi = dockInfo.qi;
        // In the qi branch, issuer may be absent and defaults to an empty string.
        if (qi != null && qi.length() != 0) {
            String txIdString = String.valueOf(txId);
            String qiId = dockInfo.qi;
            qiId.getClass();
            String issuer = dockInfo.issuer != null ? dockInfo.issuer : "";
            // Joins major and minor with a dot, so major 2 and minor 10 give "2.10". extra goes
            // into its own string, and version must be non-null or this throws.
            String version =
                    dockInfo.version.major + "." + dockInfo.version.minor;
            String versionExtra = String.valueOf(dockInfo.version.extra);
            FirmwareVersion ota = dockInfo.ota;
            // A missing ota record yields empty strings for both OTA fields instead of null.
            String otaVersion =
                    ota != null ? ota.major + "." + ota.minor : "";
            String otaVersionExtra = ota != null ? String.valueOf(ota.extra) : "";
            WpcDock dock = new WpcDock();
            dock.txId = txIdString;
            // Both branches store an empty digest, and nothing in this method fills it.
            dock.digest = new byte[0];
            dock.issuer = issuer;
            dock.qiId = qiId;
            dock.firmwareVersion = version;
            dock.firmwareVersionExtra = versionExtra;
            dock.otaFirmwareVersion = otaVersion;
            dock.otaFirmwareVersionExtra = otaVersionExtra;
            return dock;
        }
        // Reached only when qi is null or empty. A non-empty issuer alone then yields a dock, with
        // qiId set to an empty string.
        String issuerValue = dockInfo.issuer;
        if (issuerValue != null && issuerValue.length() != 0) {
            String txIdString = String.valueOf(txId);
            String qiId = dockInfo.qi != null ? dockInfo.qi : "";
            String issuer = dockInfo.issuer;
            issuer.getClass();
            String version =
                    dockInfo.version.major + "." + dockInfo.version.minor;
            String versionExtra = String.valueOf(dockInfo.version.extra);
            FirmwareVersion ota = dockInfo.ota;
            String otaVersion =
                    ota != null ? ota.major + "." + ota.minor : "";
            String otaVersionExtra = ota != null ? String.valueOf(ota.extra) : "";
            WpcDock dock = new WpcDock();
            dock.txId = txIdString;
            dock.digest = new byte[0];
            dock.issuer = issuer;
            dock.qiId = qiId;
            dock.firmwareVersion = version;
            dock.firmwareVersionExtra = versionExtra;
            dock.otaFirmwareVersion = otaVersion;
            dock.otaFirmwareVersionExtra = otaVersionExtra;
            return dock;
        }
        return null;
    }

    /**
     * The RPM values, type and count carry over unchanged, and only the mode byte is translated.
     */
    public static final FanInfo toInternalType(
            vendor.google.wireless_charger.FanInfo fanInfo) {
        fanInfo.getClass();
        byte fanModeValue = fanInfo.fanMode;
        FanMode fanMode = null;
        for (FanMode candidate : FanMode.values()) {
            if (candidate.getValue() == fanModeValue) {
                fanMode = candidate;
                break;
            }
        }
        // A mode byte that matches no FanMode constant defaults to BUILT_IN.
        if (fanMode == null) {
            fanMode = FanMode.BUILT_IN;
        }
        FanInfo internalInfo = new FanInfo();
        internalInfo.fanMode = fanMode;
        internalInfo.currentRpm = fanInfo.currentRpm;
        internalInfo.minimumRpm = fanInfo.minimumRpm;
        internalInfo.maximumRpm = fanInfo.maximumRpm;
        internalInfo.type = fanInfo.type;
        internalInfo.count = fanInfo.count;
        return internalInfo;
    }
}
