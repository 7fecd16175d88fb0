/*
 * Bridges ActivityManager's uid importance callback to a lambda supplied by the state source base
 * class.
 */
package com.google.android.apps.pixel.impulse.local;

import android.app.ActivityManager;

import com.google.android.apps.pixel.impulse.statesources.AmUidImportanceStateSourceBase$$ExternalSyntheticLambda5;

public final class AmUidImportanceStateSource$addListener$listener$1 implements ActivityManager.OnUidImportanceListener {
    public AmUidImportanceStateSourceBase$$ExternalSyntheticLambda5 $onUidImportanceBlock;

    @Override
    public final void onUidImportance(int i, int i2) {
        // Forwards the uid (first) and importance (second) unchanged; if the block field is null,
        // each callback throws.
        $onUidImportanceBlock.invoke(i, i2);
    }
}
