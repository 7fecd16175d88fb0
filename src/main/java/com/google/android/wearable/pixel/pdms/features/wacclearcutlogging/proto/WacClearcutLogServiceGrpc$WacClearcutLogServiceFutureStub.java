package com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.proto;

import io.grpc.stub.AbstractFutureStub;

/**
 * Calls use the channel and options set by the module factory.
 */
public final class WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub extends AbstractFutureStub {}
