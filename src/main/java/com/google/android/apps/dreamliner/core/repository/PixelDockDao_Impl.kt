/*
 * Holds the database, the type converters and the insert adapter, and the dock query and insert
 * action reach these through it. The adapter is created in init with a reference back to this
 * object.
 */
package com.google.android.apps.dreamliner.core.repository

import com.google.android.apps.dreamliner.core.wireless.model.DockInfoTypeConverter
import com.google.android.apps.dreamliner.core.wireless.model.FanModeTypeConverter

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
class PixelDockDao_Impl(
  __db: DockDatabase_Impl,
) {
  val __db: DockDatabase_Impl

  val __insertAdapterOfPixelDock: PixelDockInsertAdapter

  val __dockInfoTypeConverter: DockInfoTypeConverter = DockInfoTypeConverter()

  var __fanModeTypeConverter: FanModeTypeConverter? = null

  init {
    this.__db = __db
    this.__insertAdapterOfPixelDock = PixelDockInsertAdapter(this)
  }
}
