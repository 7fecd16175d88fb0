package com.google.android.apps.pixel.support.boostdatalib.core.service.aidls;

import android.os.IInterface;

/**
 * The proxy sends task updates to implementers as transaction code 1.
 */
public interface IDataLayerSignalTaskCallback extends IInterface {
}
