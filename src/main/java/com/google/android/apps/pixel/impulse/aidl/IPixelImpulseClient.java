package com.google.android.apps.pixel.impulse.aidl;

import android.os.IInterface;

public interface IPixelImpulseClient extends IInterface {
}
