/*
 * Maps each of two caller package names to the integer signal ids it may use. Both get the same
 * seven ids, and a get on any other name returns null.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class AclConfiguration {
    public static final Map<String, Set<Integer>> signalAccessTable = MapsKt.mapOf(new Pair<>("com.google.android.apps.diagnosticstool", SetsKt.setOf(new Integer[]{9, 10, 12, 11, 1, 13, 15})), new Pair<>("com.google.android.apps.pixel.support", SetsKt.setOf(new Integer[]{9, 10, 12, 11, 1, 13, 15})));
}
