/*
 * Immutable row of a vibration list: a resolved title, a file URI and a metrics id.
 * parseVibrationMapping builds it, and a table row is written from it.
 */
package com.google.android.apps.haptics;

import android.net.Uri;

public final class VibrationInfo {
    public final String mTitle;
    public final Uri mFileUri;
    public final int mMetricsId;

    public VibrationInfo(String title, Uri fileUri, int metricsId) {
        mTitle = title;
        mFileUri = fileUri;
        mMetricsId = metricsId;
    }
}
