/*
 * Supplies a fixed map keyed by package name. Each of the two keys is allowed only one action,
 * clearing application user data.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.apps.pixel.impulse.shared.Action;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LocalModule_ProvideAuthorizedActionsFactory implements Factory<Map<String, Set<Action>>> {

  @Override
  public Map<String, Set<Action>> get() {
    Action action = Action.CLEAR_APPLICATION_USER_DATA;
    Set<Action> exampleActions = Collections.singleton(action);
    Set<Action> gmsActions = Collections.singleton(action);
    // Each call returns a new map. The sets are immutable singletons, and Kotlin's mapOf keeps the
    // pair order.
    return MapsKt.mapOf(
        new Pair<>("com.google.android.apps.pixel.impulse.testing.examplev2", exampleActions),
        new Pair<>("com.google.android.gms", gmsActions));
  }
}
