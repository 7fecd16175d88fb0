/*
 * Writes a dock into pixel_dock as one row of twelve columns, flattening its DockInfo and optional
 * FanInfo into plain values. bind fills the placeholders by position in the same order as the
 * column list in createQuery, so the two must change together, and the query class reads these
 * same columns back by name.
 */
package com.google.android.apps.dreamliner.core.repository

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo
import com.google.android.apps.dreamliner.core.wireless.model.FanMode
import com.google.android.apps.dreamliner.core.wireless.model.Orientation

class PixelDockInsertAdapter(
  private val __dao: PixelDockDao_Impl,
) : EntityInsertAdapter<Any>() {
  /**
   * INSERT OR REPLACE replaces any row that conflicts with the table's constraints instead of
   * failing, so writing the same dock again overwrites its row.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `pixel_dock` (`txId`,`dockId`,`sharedKey`,`manufacturer`,`model`,`serial`,`isGetInfoSupported`,`orientation`,`type`,`fan_fanMode`,`fan_type`,`fan_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Any) {
    // The entity arrives as Any, and anything other than a PixelDock throws ClassCastException
    // here.
    entity as PixelDock
    val _tmpTxId: String? = entity.txId
    if (_tmpTxId == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpTxId)
    }
    statement.bindLong(2, entity.dockId.toLong())
    val _tmpSharedKey: ByteArray? = entity.sharedKey
    if (_tmpSharedKey == null) {
      statement.bindNull(3)
    } else {
      statement.bindBlob(3, _tmpSharedKey)
    }
    val _tmpDockInfo: DockInfo = entity.dockInfo
    val _tmpManufacturer: String? = _tmpDockInfo.manufacturer
    if (_tmpManufacturer == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpManufacturer)
    }
    val _tmpModel: String? = _tmpDockInfo.model
    if (_tmpModel == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpModel)
    }
    val _tmpSerial: String? = _tmpDockInfo.serial
    if (_tmpSerial == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpSerial)
    }
    // The boolean is stored as 1 or 0, and the query reads any nonzero value back as true.
    val _tmp: Int = if (_tmpDockInfo.isGetInfoSupported) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    val _tmpOrientation: Orientation = _tmpDockInfo.orientation
    // Enums are stored by their numeric value, and the query turns that value back into the enum
    // through fromValue.
    statement.bindLong(8, _tmpOrientation.value.toLong())
    val _tmpType: DockType = _tmpDockInfo.type
    statement.bindLong(9, _tmpType.value.toLong())
    val _tmpFanInfo: FanInfo? = entity.fanInfo
    // A missing FanInfo leaves all three fan columns NULL, which is the only case the query reads
    // back as no fan info.
    if (_tmpFanInfo != null) {
      val _tmpFanMode: FanMode = _tmpFanInfo.fanMode
      statement.bindLong(10, _tmpFanMode.value.toLong())
      statement.bindLong(11, _tmpFanInfo.type.toLong())
      statement.bindLong(12, _tmpFanInfo.count.toLong())
    } else {
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
    }
  }
}
