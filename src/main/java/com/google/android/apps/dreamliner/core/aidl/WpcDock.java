/*
 * Carries seven descriptive strings for a dock's transmitter and firmware and moves them between
 * processes as a Parcelable. writeToParcel emits the fields in constructor-argument order, and
 * WpcDock$CREATOR.createFromParcel_2 reads them back in that same order, turning any null into an
 * empty string before calling the constructor. equals, hashCode and toString all cover the same
 * seven fields, so two instances rebuilt from identical parcels compare equal and hash alike.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information for WPC docks.
 *
 * @property txId Id for the given transmitter
 * @property issuer Issuer of the given transmitter
 * @property qiId Qi Id of the given transmitter
 * @property firmwareVersion Firmware version of the dock.
 * @property firmwareVersionExtra Extra details for the dock fw version.
 * @property otaFirmwareVersion OTA firmware version of the dock.
 * @property otaFirmwareVersionExtra Extra details for the OTA dock fw version.
 */
public final class WpcDock implements Parcelable {
    public static final WpcDock$CREATOR CREATOR = new WpcDock$CREATOR();
    public final String firmwareVersion;
    public final String firmwareVersionExtra;
    public final String issuer;
    public final String otaFirmwareVersion;
    public final String otaFirmwareVersionExtra;
    public final String qiId;
    public final String txId;

    /**
     * Only issuer and qiId are checked here, with getClass() throwing NullPointerException if
     * either is null; the other five are stored as given, and equals and hashCode dereference
     * every field, so callers building instances directly need to pass non-null strings.
     */
    public WpcDock(String txId, String issuer, String qiId, String firmwareVersion, String firmwareVersionExtra, String otaFirmwareVersion, String otaFirmwareVersionExtra) {
        issuer.getClass();
        qiId.getClass();
        this.txId = txId;
        this.issuer = issuer;
        this.qiId = qiId;
        this.firmwareVersion = firmwareVersion;
        this.firmwareVersionExtra = firmwareVersionExtra;
        this.otaFirmwareVersion = otaFirmwareVersion;
        this.otaFirmwareVersionExtra = otaFirmwareVersionExtra;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are compared with String.equals in constructor order, and the first mismatch
     * short-circuits the whole condition to false.
     */
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if ((other instanceof WpcDock) && this.txId.equals(((WpcDock) other).txId) && this.issuer.equals(((WpcDock) other).issuer) && this.qiId.equals(((WpcDock) other).qiId) && this.firmwareVersion.equals(((WpcDock) other).firmwareVersion) && this.firmwareVersionExtra.equals(((WpcDock) other).firmwareVersionExtra) && this.otaFirmwareVersion.equals(((WpcDock) other).otaFirmwareVersion) && this.otaFirmwareVersionExtra.equals(((WpcDock) other).otaFirmwareVersionExtra)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Folds the seven string hashes from txId to otaFirmwareVersionExtra, multiplying the running
     * total by 31 before each addition, so txId is weighted by 31^6 and otaFirmwareVersionExtra by
     * 1; changing only the last field's hash by one changes the result by one, and overflow wraps
     * silently.
     */
    public final int hashCode() {
        return this.otaFirmwareVersionExtra.hashCode() + ((this.otaFirmwareVersion.hashCode() + ((this.firmwareVersionExtra.hashCode() + ((this.firmwareVersion.hashCode() + ((this.qiId.hashCode() + ((this.issuer.hashCode() + (this.txId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "WpcDock(txId=" + this.txId + ", issuer=" + this.issuer + ", qiId=" + this.qiId + ", firmwareVersion=" + this.firmwareVersion + ", firmwareVersionExtra=" + this.firmwareVersionExtra + ", otaFirmwareVersion=" + this.otaFirmwareVersion + ", otaFirmwareVersionExtra=" + this.otaFirmwareVersionExtra + ')';
    }

    /**
     * The sequence txId, issuer, qiId, firmwareVersion, firmwareVersionExtra, otaFirmwareVersion,
     * otaFirmwareVersionExtra is exactly what WpcDock$CREATOR reads, so reordering either side
     * swaps field values without any error.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(this.txId);
        parcel.writeString(this.issuer);
        parcel.writeString(this.qiId);
        parcel.writeString(this.firmwareVersion);
        parcel.writeString(this.firmwareVersionExtra);
        parcel.writeString(this.otaFirmwareVersion);
        parcel.writeString(this.otaFirmwareVersionExtra);
    }
}
