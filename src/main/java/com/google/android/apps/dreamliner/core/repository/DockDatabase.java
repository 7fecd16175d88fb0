/*
 * Abstract Room database; a concrete subclass must supply both dock data-access objects below.
 */
package com.google.android.apps.dreamliner.core.repository;

import androidx.room.RoomDatabase;

public abstract class DockDatabase extends RoomDatabase {

  public abstract WpcDockDao_Impl wpcDockDao();

  public abstract PixelDockDao_Impl pixelDockDao();
}
