/*
 * Wraps one insert of a dock as a function of a connection. Running it passes the dock to the
 * DAO's insert adapter on that connection.
 */
package com.google.android.apps.dreamliner.core.repository

import androidx.sqlite.SQLiteConnection

class PixelDockInsertAction(
  private val `$tmpThis`: PixelDockDao_Impl,
  private val `$pixelDock`: PixelDock,
) : (SQLiteConnection) -> Unit {
  override fun invoke(connection: SQLiteConnection) {
    val _connection: SQLiteConnection = connection
    `$tmpThis`.__insertAdapterOfPixelDock.insert(_connection, `$pixelDock`)
  }
}
