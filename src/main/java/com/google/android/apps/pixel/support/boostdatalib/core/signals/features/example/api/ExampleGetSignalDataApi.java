/*
 * Handles the example get-signal task, registered under service API id 1, by logging and reporting
 * status code 1 for the task through the callback. The caller's bundle is passed back as is, and
 * the continuation is never suspended because the method returns at once.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.example.api;

import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback$Stub$Proxy;
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExampleGetSignalDataApi implements BaseSignalApi {

    public FlagHelperImpl flagHelper;

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final Object executeApi(int taskId, Bundle bundle, IDataLayerSignalTaskCallback iDataLayerSignalTaskCallback, Continuation continuation) {
        Log.i("BdlLogger", "[ExampleGetSignalDataApi] executeApi: enable");
        ((IDataLayerSignalTaskCallback$Stub$Proxy) iDataLayerSignalTaskCallback).onSignalTaskUpdated(taskId, 1, bundle);
        return Unit.INSTANCE;
    }

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final int getServiceApiId() {
        return 1;
    }
}
