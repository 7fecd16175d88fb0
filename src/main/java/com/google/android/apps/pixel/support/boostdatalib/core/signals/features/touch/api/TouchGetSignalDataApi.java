/*
 * Serves signal API 1 by logging the call and reporting straight back through the task callback
 * with the same task id, the value 1 and the caller's own bundle, then finishing without
 * suspending.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api;

import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback$Stub$Proxy;
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TouchGetSignalDataApi implements BaseSignalApi {
    @Override
    public final int getServiceApiId() {
        return 1;
    }

    /**
     * The callback must be the proxy type, because any other implementation fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object executeApi(int taskId, final Bundle bundle, final IDataLayerSignalTaskCallback iDataLayerSignalTaskCallback, final Continuation continuation) {
        Log.i("BdlLogger", "[TouchGetSignalDataApi] executeApi");
        ((IDataLayerSignalTaskCallback$Stub$Proxy) iDataLayerSignalTaskCallback).onSignalTaskUpdated(taskId, 1, bundle);
        // Returning Unit directly, rather than suspending, completes the call at once, so the
        // continuation is never used.
        return Unit.INSTANCE;
    }
}
