/*
 * Fills in a WirelessChargerDockPresent message through four chained setters, each calling
 * copyOnWrite before the message's static setter writes its field.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WirelessChargerDockPresent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<WirelessChargerDockPresent, WirelessChargerDockPresent$Builder> {
    public WirelessChargerDockPresent$Builder(WirelessChargerDockPresent lite) {
        super(lite);
    }

    public final WirelessChargerDockPresent$Builder setDocked(boolean docked) {
        copyOnWrite();
        WirelessChargerDockPresent._$$Nest$msetDocked(this.instance, docked);
        return this;
    }

    /**
     * The id and ptmc values are stored exactly as given, with no range check.
     */
    public final WirelessChargerDockPresent$Builder setId(int id) {
        copyOnWrite();
        WirelessChargerDockPresent._$$Nest$msetId(this.instance, id);
        return this;
    }

    public final WirelessChargerDockPresent$Builder setPtmc(int ptmc) {
        copyOnWrite();
        WirelessChargerDockPresent._$$Nest$msetPtmc(this.instance, ptmc);
        return this;
    }

    /**
     * Only type.getNumber() is stored, in an int field, so a null type throws NullPointerException
     * before anything is written.
     */
    public final WirelessChargerDockPresent$Builder setType(WirelessChargerDockType type) {
        copyOnWrite();
        WirelessChargerDockPresent._$$Nest$msetType(this.instance, type);
        return this;
    }
}
