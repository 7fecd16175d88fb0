/*
 * Converts between integer status codes, ConnectionStatusEnum values and the proto
 * ChargingQualityStatus. forCode scans the values in declaration order and returns the first with
 * a matching code, and any unmatched code falls back to UNKNOWN. toProtoStatus maps by ordinal, so
 * the cases 0 to 5 rely on the enum's declaration order. A seventh constant would throw
 * NoWhenBranchMatchedException, and a null argument throws NullPointerException.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import com.google.android.clockwork.api.charginquality.ChargingQualityStatus;

import kotlin.NoWhenBranchMatchedException;

public final class ConnectionStatusEnum$Companion {
    public static ConnectionStatusEnum forCode(int statusCode) {
        for (ConnectionStatusEnum connectionStatusEnum : ConnectionStatusEnum.values()) {
            if (connectionStatusEnum.statusCode == statusCode) {
                return connectionStatusEnum;
            }
        }
        return ConnectionStatusEnum.UNKNOWN;
    }

    public static ChargingQualityStatus toProtoStatus(ConnectionStatusEnum connectionStatusEnum) {
        switch (connectionStatusEnum.ordinal()) {
            case 0:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_UNKNOWN;
            case 1:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_NOT_CONNECTED;
            case 2:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_REDUCED_SPEED;
            case 3:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_FULL_SPEED;
            case 4:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_FAULT_MOISTURE_DETECTED;
            case 5:
                return ChargingQualityStatus.CHARGING_QUALITY_STATUS_FAULT_INVALID_CHARGER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
