/*
 * Looks up one stored dock by its txId and rebuilds it from its pixel_dock row. The query is a
 * function of a connection: it prepares the statement, binds the id, finds each column by name,
 * reads at most the first row and closes the statement when done. The columns match the ones
 * PixelDockInsertAdapter writes, including three fan columns that together stand for an optional
 * FanInfo.
 */
package com.google.android.apps.dreamliner.core.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.DockInfoTypeConverter
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo
import com.google.android.apps.dreamliner.core.wireless.model.FanMode
import com.google.android.apps.dreamliner.core.wireless.model.Orientation

class PixelDockByTxIdQuery(
  private val `$tmpThis`: PixelDockDao_Impl,
  private val `$txId`: String?,
) : (SQLiteConnection) -> PixelDock? {
  override fun invoke(connection: SQLiteConnection): PixelDock? {
    val _connection: SQLiteConnection = connection
    val _tmpDockInfoTypeConverter: DockInfoTypeConverter = `$tmpThis`.__dockInfoTypeConverter
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM pixel_dock WHERE txId = ?")
    try {
      var _argIndex: Int = 1
      // A null txId is bound as SQL NULL, and txId = NULL is never true in SQL, so that lookup
      // returns null.
      if (`$txId` == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, `$txId`)
      }
      // Columns are found by name, so their order in SELECT * does not matter; a missing column
      // makes getColumnIndexOrThrow throw.
      val _columnIndexOfTxId: Int = getColumnIndexOrThrow(_stmt, "txId")
      val _columnIndexOfDockId: Int = getColumnIndexOrThrow(_stmt, "dockId")
      val _columnIndexOfSharedKey: Int = getColumnIndexOrThrow(_stmt, "sharedKey")
      val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
      val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
      val _columnIndexOfIsGetInfoSupported: Int = getColumnIndexOrThrow(_stmt, "isGetInfoSupported")
      val _columnIndexOfOrientation: Int = getColumnIndexOrThrow(_stmt, "orientation")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfFanMode: Int = getColumnIndexOrThrow(_stmt, "fan_fanMode")
      val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "fan_type")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "fan_count")
      val _result: PixelDock?
      if (_stmt.step()) {
        val _tmpTxId: String?
        if (_stmt.isNull(_columnIndexOfTxId)) {
          _tmpTxId = null
        } else {
          _tmpTxId = _stmt.getText(_columnIndexOfTxId)
        }
        val _tmpDockId: Byte
        // Integer columns are narrowed to Byte by keeping the low 8 bits, so a stored 300 reads as
        // 44 and a stored 200 reads as -56.
        _tmpDockId = _stmt.getLong(_columnIndexOfDockId).toInt().toByte()
        val _tmpSharedKey: ByteArray?
        if (_stmt.isNull(_columnIndexOfSharedKey)) {
          _tmpSharedKey = null
        } else {
          _tmpSharedKey = _stmt.getBlob(_columnIndexOfSharedKey)
        }
        val _tmpDockInfo: DockInfo
        val _tmpManufacturer: String?
        if (_stmt.isNull(_columnIndexOfManufacturer)) {
          _tmpManufacturer = null
        } else {
          _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
        }
        val _tmpModel: String?
        if (_stmt.isNull(_columnIndexOfModel)) {
          _tmpModel = null
        } else {
          _tmpModel = _stmt.getText(_columnIndexOfModel)
        }
        val _tmpSerial: String?
        if (_stmt.isNull(_columnIndexOfSerial)) {
          _tmpSerial = null
        } else {
          _tmpSerial = _stmt.getText(_columnIndexOfSerial)
        }
        val _tmpIsGetInfoSupported: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsGetInfoSupported).toInt()
        // Any nonzero value counts as true, so 2 reads as true and 0 as false; this matches the 1
        // or 0 that the insert adapter writes.
        _tmpIsGetInfoSupported = _tmp != 0
        val _tmpOrientation: Orientation
        val _tmpOrientation_1: Byte
        _tmpOrientation_1 = _stmt.getLong(_columnIndexOfOrientation).toInt().toByte()
        // The stored byte is turned back into an enum through the companion lookup, which reverses
        // the .value that the insert adapter binds.
        _tmpOrientation = Orientation.Companion.fromValue(_tmpOrientation_1)
        val _tmpType: DockType
        val _tmpType_1: Byte
        _tmpType_1 = _stmt.getLong(_columnIndexOfType).toInt().toByte()
        _tmpType = DockType.Companion.fromValue(_tmpType_1)
        // The !! on manufacturer, model and serial means a NULL in any of them throws a
        // NullPointerException instead of returning a dock.
        _tmpDockInfo = DockInfo(_tmpManufacturer!!, _tmpModel!!, _tmpSerial!!, _tmpIsGetInfoSupported,
            _tmpOrientation, _tmpType)
        val _tmpFanInfo: FanInfo?
        // The embedded fan info is only present when at least one of its columns is set.
        if (_stmt.isNull(_columnIndexOfFanMode) && _stmt.isNull(_columnIndexOfType_1) &&
            _stmt.isNull(_columnIndexOfCount)) {
          _tmpFanInfo = null
        } else {
          // FanInfo is built with placeholder values, and then fanMode, type and count are
          // overwritten from the row; any field not read here keeps the value given to the
          // constructor.
          _tmpFanInfo = FanInfo(FanMode.BUILT_IN, 0, 0, 0, 0, 0)
          val _tmpFanMode: FanMode
          val _tmpFanMode_1: Byte
          _tmpFanMode_1 = _stmt.getLong(_columnIndexOfFanMode).toInt().toByte()
          _tmpFanMode = FanMode.Companion.fromValue(_tmpFanMode_1)
          _tmpFanInfo.fanMode = _tmpFanMode
          _tmpFanInfo.type = _stmt.getLong(_columnIndexOfType_1).toInt().toByte()
          _tmpFanInfo.count = _stmt.getLong(_columnIndexOfCount).toInt().toByte()
        }
        // txId and sharedKey are also required, so a NULL in either one throws here.
        _result = PixelDock(_tmpTxId!!, _tmpDockId, _tmpSharedKey!!, _tmpDockInfo, _tmpFanInfo)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing in finally releases the statement on every path, including when reading throws.
      _stmt.close()
    }
  }
}
