package com.google.android.wearable.pixel.pdms.chargingquality;

import com.google.android.clockwork.api.charginquality.ChargingQualityStatus;

/**
 * The watch charger HAL's connection statuses, in the order of ChargingQualityStatus. The HAL's
 * codes are not in the tree; each status's code is chosen equal to its ordinal.
 */
public enum ConnectionStatusEnum {
    UNKNOWN(0),
    NOT_CONNECTED(1),
    REDUCED_SPEED(2),
    FULL_SPEED(3),
    FAULT_MOISTURE_DETECTED(4),
    FAULT_INVALID_CHARGER(5);

    public final int statusCode;

    ConnectionStatusEnum(int statusCode) {
        this.statusCode = statusCode;
    }

    public static ConnectionStatusEnum forCode(int statusCode) {
        return ConnectionStatusEnum$Companion.forCode(statusCode);
    }

    public static ChargingQualityStatus toProtoStatus(ConnectionStatusEnum status) {
        return ConnectionStatusEnum$Companion.toProtoStatus(status);
    }
}
