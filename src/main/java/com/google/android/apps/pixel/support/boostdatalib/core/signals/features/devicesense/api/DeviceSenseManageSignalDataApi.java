/*
 * Handles the signal task for service API id 5 by logging and then reporting status code 9 for the
 * given task through the callback. The caller's bundle is passed back unchanged, and the call
 * completes without suspending.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.api;

import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback$Stub$Proxy;
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceSenseManageSignalDataApi implements BaseSignalApi {

    public FlagHelperImpl flagHelper;

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final Object executeApi(int taskId, Bundle bundle, IDataLayerSignalTaskCallback iDataLayerSignalTaskCallback, Continuation continuation) {
        Log.i("BdlLogger", "[DeviceSenseManageSignalDataApi] executeApi: disable");
        ((IDataLayerSignalTaskCallback$Stub$Proxy) iDataLayerSignalTaskCallback).onSignalTaskUpdated(taskId, 9, bundle);
        // Returning Unit.INSTANCE directly means the coroutine-style contract is met in one step.
        return Unit.INSTANCE;
    }

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final int getServiceApiId() {
        return 5;
    }
}
