/*
 * Wraps one WpcDock insert as a function of a SQLite connection. invoke passes the connection and
 * dock to the DAO's insert adapter, which replaces any conflicting row, and then returns null.
 */
package com.google.android.apps.dreamliner.core.repository;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Inserts or replaces a dock. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WpcDockInsertAction implements Function1 {
  public final WpcDockDao_Impl dao;
  public final WpcDock dock;

  public WpcDockInsertAction(WpcDockDao_Impl dao, WpcDock dock) {
    this.dao = dao;
    this.dock = dock;
  }

  @Override
  public final Object invoke(Object param) {
    SQLiteConnection connection = (SQLiteConnection) param;
    dao.__insertAdapterOfWpcDock.insert(connection, dock);
    return null;
  }
}
