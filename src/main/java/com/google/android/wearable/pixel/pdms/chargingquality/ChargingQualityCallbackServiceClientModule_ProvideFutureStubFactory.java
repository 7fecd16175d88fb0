package com.google.android.wearable.pixel.pdms.chargingquality;

import com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractFutureStub;

public final class ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory implements Factory {
    public DoubleCheck channelProvider;

    @Override
    public final Object get() {
        Channel channel = (Channel) this.channelProvider.get();
        // Fails fast with NullPointerException if the channel provider yields null.
        channel.getClass();
        // Marks calls made through this stub as future-style, matching the future stub class
        // created below.
        // newStub marks the call options as those of a future stub.
        ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub futureStub = AbstractFutureStub.newStub(ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub::new, channel, CallOptions.DEFAULT);
        return futureStub;
    }
}
