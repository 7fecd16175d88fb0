/*
 * Binder service side of IPhenotypeManagerForGrpc. Transaction code 1 carries a serialized
 * ConfigurePssRequest, which is parsed and applied to the shared PhenotypeManager. Because the
 * constructor attaches the interface, the gRPC service's queryLocalInterface receives this object
 * directly when both run in one process.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc;
import com.google.android.pixelsystemservice.ConfigurePssRequest;

import lombok.SneakyThrows;

public final class PhenotypeManagerForGrpcStub extends Binder implements IPhenotypeManagerForGrpc {
    public final PhenotypeManager phenotypeManager;

    public PhenotypeManagerForGrpcStub(PhenotypeManager phenotypeManager) {
        phenotypeManager.getClass();
        // Registers the descriptor so that queryLocalInterface with the same string returns this
        // object instead of null.
        attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
        this.phenotypeManager = phenotypeManager;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    @SneakyThrows
    public void updatePhenotypeFlags(byte[] bArr) {
        bArr.getClass();
        // Unparseable bytes make parseFrom throw a checked protobuf exception, which @SneakyThrows
        // rethrows without a declaration.
        this.phenotypeManager.updatePhenotypeFlags(ConfigurePssRequest.parseFrom(bArr));
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes from 1 through 0xFFFFFF are user calls and must carry the interface token; higher
        // codes, such as the interface-descriptor query below, skip the check.
        if (1 <= i && i < 16777216) {
            parcel.enforceInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
        }
        if (i == 1598968902) {
            parcel2.writeString("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
            return true;
        }
        if (i == 1) {
            byte[] createByteArray = parcel.createByteArray();
            // Rejects a parcel that still holds data after the byte array.
            parcel.enforceNoDataAvail();
            updatePhenotypeFlags(createByteArray);
            parcel2.writeNoException();
            return true;
        }
        return super.onTransact(i, parcel, parcel2, i2);
    }
}
