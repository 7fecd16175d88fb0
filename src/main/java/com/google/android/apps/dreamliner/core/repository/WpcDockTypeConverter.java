/*
 * Has no members; the DAO only creates and holds one instance.
 */
package com.google.android.apps.dreamliner.core.repository;

public final class WpcDockTypeConverter {}
