/*
 * Contract for a signal API that runs a Bundle request tagged with a request id, reports through
 * the callback, and exposes its service API id.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.base;

import android.os.Bundle;

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;

import kotlin.coroutines.Continuation;

public interface BaseSignalApi {
  Object executeApi(int requestId, Bundle request, IDataLayerSignalTaskCallback callback, Continuation continuation);
  int getServiceApiId();
}
