/*
 * Dagger factory that builds a ConversationHelperImpl by assigning its fields directly: the
 * context from the provider, a 50-entry LruCache, and a lazy PeopleManager initializer that points
 * back at the new helper.
 */
package com.google.android.apps.pixel.pixelsearch;

import android.content.Context;
import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.LazyKt;

public final class ConversationHelperImpl_Factory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // Throws NullPointerException at once if the provider yields a null context, rather than
        // on a later service lookup.
        context.getClass();
        ConversationHelperImpl helper = new ConversationHelperImpl();
        helper.context = context;
        helper.cache = new LruCache<>(50);
        ConversationHelperImpl$$ExternalSyntheticLambda0 initializer = new ConversationHelperImpl$$ExternalSyntheticLambda0();
        initializer.helper = helper;
        VarHandle.storeStoreFence();
        helper.peopleManager$delegate = LazyKt.lazy(initializer);
        VarHandle.storeStoreFence();
        return helper;
    }
}
