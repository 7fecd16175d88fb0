package com.google.android.pixelsystemservice;

import com.google.protobuf.Internal.EnumVerifier;

public final class PssModule$PssModuleVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final PssModule$PssModuleVerifier INSTANCE = new PssModule$PssModuleVerifier();

    /**
     * Accepts exactly the numbers that PssModule declares.
     */
    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return PssModule.forNumber(i) != null;
    }
}
