/*
 * Lazy initializer that looks up PeopleManager from the helper's context on first use; helper and
 * its context must be set before then.
 */
package com.google.android.apps.pixel.pixelsearch;

import android.app.people.PeopleManager;

import kotlin.jvm.functions.Function0;

public final class ConversationHelperImpl$$ExternalSyntheticLambda0 implements Function0 {
    public ConversationHelperImpl helper;

    @Override
    public final Object invoke() {
        return this.helper.context.getSystemService(PeopleManager.class);
    }
}
