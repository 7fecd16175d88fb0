/*
 * Rebuilds a WpcDock from a Parcel by reading seven strings in the order WpcDock.writeToParcel
 * writes them, substituting an empty string for any null read, and passing them to the
 * constructor; createFromParcel simply delegates to the static reader.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public final class WpcDock$CREATOR implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createFromParcel_2(parcel);
	}

	/**
	 * The empty-string fallback keeps the constructor's non-null checks on issuer and qiId from
	 * throwing, and leaves no null field for equals or hashCode to dereference.
	 */
	public static WpcDock createFromParcel_2(Parcel parcel) {
		parcel.getClass();

		String txIdStr = parcel.readString();
		String txId = txIdStr != null ? txIdStr : "";

		String issuerStr = parcel.readString();
		String issuer = issuerStr != null ? issuerStr : "";

		String qiIdStr = parcel.readString();
		String qiId = qiIdStr != null ? qiIdStr : "";

		String firmwareVersionStr = parcel.readString();
		String firmwareVersion = firmwareVersionStr != null ? firmwareVersionStr : "";

		String firmwareVersionExtraStr = parcel.readString();
		String firmwareVersionExtra = firmwareVersionExtraStr != null ? firmwareVersionExtraStr : "";

		String otaFirmwareVersionStr = parcel.readString();
		String otaFirmwareVersion = otaFirmwareVersionStr != null ? otaFirmwareVersionStr : "";

		String otaFirmwareVersionExtraStr = parcel.readString();
		String otaFirmwareVersionExtra = otaFirmwareVersionExtraStr != null ? otaFirmwareVersionExtraStr : "";

		return new WpcDock(txId, issuer, qiId, firmwareVersion, firmwareVersionExtra, otaFirmwareVersion, otaFirmwareVersionExtra);
	}

	/**
	 * Used by the framework to allocate a typed array when unparceling several WpcDock values.
	 */
	@Override
	public final Object[] newArray(int size) {
		return new WpcDock[size];
	}
}
