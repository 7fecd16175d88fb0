/*
 * Handles the settings get-signal task by logging a fixed tag and reporting status code 1 for the
 * task through the callback, returning the caller's bundle unchanged. Its service API id, 1,
 * matches the one ExampleGetSignalDataApi returns.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings.api;

import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback$Stub$Proxy;
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SettingsGetSignalDataApi implements BaseSignalApi {

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final Object executeApi(int taskId, Bundle bundle, IDataLayerSignalTaskCallback iDataLayerSignalTaskCallback, Continuation continuation) {
        // Builds the log text "[SettingsGetSignalDataApi] executeApi" piece by piece, which gives
        // the same result as a single literal.
        StringBuilder sb = new StringBuilder("[");
        sb.append("SettingsGetSignalDataApi");
        sb.append("] ");
        sb.append("executeApi");
        Log.i("BdlLogger", sb.toString());
        ((IDataLayerSignalTaskCallback$Stub$Proxy) iDataLayerSignalTaskCallback).onSignalTaskUpdated(taskId, 1, bundle);
        return Unit.INSTANCE;
    }

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public final int getServiceApiId() {
        return 1;
    }
}
