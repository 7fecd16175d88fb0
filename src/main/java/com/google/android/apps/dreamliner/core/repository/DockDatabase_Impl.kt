/*
 * Room database implementation that stores two kinds of dock record, pixel_dock and wpc_dock, and
 * hands out their DAOs. The open delegate creates the tables on a fresh database and, on open,
 * checks table by table that the live schema matches the expected column layout. The invalidation
 * tracker, table clearing and DAO accessors all refer to the same two table names. The SQL in
 * createAllTables and the TableInfo maps in onValidateSchema describe one schema, so a change to
 * either needs the same change in the other.
 */
package com.google.android.apps.dreamliner.core.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class DockDatabase_Impl : DockDatabase() {
  /**
   * Each DAO is built on first access and then reused for the life of this database object.
   */
  private val _pixelDockDao: Lazy<PixelDockDao_Impl> = lazy {
    PixelDockDao_Impl(this)
  }

  private val _wpcDockDao: Lazy<WpcDockDao_Impl> = lazy {
    WpcDockDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Takes schema version 1 and two hash strings. The first is the identity hash that
    // createAllTables also writes into room_master_table, so the two literals must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "4cb901ef3fe81a07c16e4d173f044fa9", "6336aaaf543d9ef6c6de2c3e516d2672") {
      override fun createAllTables(connection: SQLiteConnection) {
        // The three fan columns are the only nullable ones here, and txId alone is the primary
        // key, so there is one row per txId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pixel_dock` (`txId` TEXT NOT NULL, `dockId` INTEGER NOT NULL, `sharedKey` BLOB NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `serial` TEXT NOT NULL, `isGetInfoSupported` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fan_fanMode` INTEGER, `fan_type` INTEGER, `fan_count` INTEGER, PRIMARY KEY(`txId`))")
        // The key spans txId and digest, so one txId can own several rows that differ by digest;
        // publicKey may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wpc_dock` (`txId` TEXT NOT NULL, `digest` BLOB NOT NULL, `publicKey` BLOB, `issuer` TEXT NOT NULL, `qiId` TEXT NOT NULL, PRIMARY KEY(`txId`, `digest`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id instead of adding a new one each
        // time the tables are created.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cb901ef3fe81a07c16e4d173f044fa9')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `pixel_dock`")
        connection.execSQL("DROP TABLE IF EXISTS `wpc_dock`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker's table-change tracking on the opened connection.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before migrations run; neither table created here is an FTS
        // table.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected layout with what read() finds in the live database and stops at the
      // first mismatch. pixel_dock is checked first, so if both tables differ, only pixel_dock
      // appears in the message, which lists the expected and found layouts.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult
          {
        val _columnsPixelDock: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        // The arguments are name, SQL type, not-null flag, primary key position (0 when the column
        // is not part of the key), default value and origin; txId is position 1 of the key.
        _columnsPixelDock.put("txId", TableInfo.Column("txId", "TEXT", true, 1, null, 1))
        _columnsPixelDock.put("dockId", TableInfo.Column("dockId", "INTEGER", true, 0, null, 1))
        _columnsPixelDock.put("sharedKey", TableInfo.Column("sharedKey", "BLOB", true, 0, null, 1))
        _columnsPixelDock.put("manufacturer", TableInfo.Column("manufacturer", "TEXT", true, 0,
            null, 1))
        _columnsPixelDock.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
        _columnsPixelDock.put("serial", TableInfo.Column("serial", "TEXT", true, 0, null, 1))
        _columnsPixelDock.put("isGetInfoSupported", TableInfo.Column("isGetInfoSupported",
            "INTEGER", true, 0, null, 1))
        _columnsPixelDock.put("orientation", TableInfo.Column("orientation", "INTEGER", true, 0,
            null, 1))
        _columnsPixelDock.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        // The fan columns are not marked not-null, matching the nullable columns in the CREATE
        // statement; a mismatch here would fail validation.
        _columnsPixelDock.put("fan_fanMode", TableInfo.Column("fan_fanMode", "INTEGER", false, 0,
            null, 1))
        _columnsPixelDock.put("fan_type", TableInfo.Column("fan_type", "INTEGER", false, 0, null,
            1))
        _columnsPixelDock.put("fan_count", TableInfo.Column("fan_count", "INTEGER", false, 0, null,
            1))
        val _foreignKeysPixelDock: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPixelDock: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoPixelDock: TableInfo = TableInfo("pixel_dock", _columnsPixelDock,
            _foreignKeysPixelDock, _indicesPixelDock)
        val _existingPixelDock: TableInfo = read(connection, "pixel_dock")
        // Equality covers columns, foreign keys and indices, so an extra index or a changed
        // nullability in the device database counts as a mismatch.
        if (!_infoPixelDock.equals(_existingPixelDock)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |pixel_dock(com.google.android.apps.dreamliner.core.repository.PixelDock).
              | Expected:
              |""".trimMargin() + _infoPixelDock + """
              |
              | Found:
              |""".trimMargin() + _existingPixelDock)
        }
        val _columnsWpcDock: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsWpcDock.put("txId", TableInfo.Column("txId", "TEXT", true, 1, null, 1))
        // Position 2 follows txId's position 1, matching the order in PRIMARY KEY(`txId`,
        // `digest`).
        _columnsWpcDock.put("digest", TableInfo.Column("digest", "BLOB", true, 2, null, 1))
        _columnsWpcDock.put("publicKey", TableInfo.Column("publicKey", "BLOB", false, 0, null, 1))
        _columnsWpcDock.put("issuer", TableInfo.Column("issuer", "TEXT", true, 0, null, 1))
        _columnsWpcDock.put("qiId", TableInfo.Column("qiId", "TEXT", true, 0, null, 1))
        val _foreignKeysWpcDock: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWpcDock: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoWpcDock: TableInfo = TableInfo("wpc_dock", _columnsWpcDock, _foreignKeysWpcDock,
            _indicesWpcDock)
        val _existingWpcDock: TableInfo = read(connection, "wpc_dock")
        if (!_infoWpcDock.equals(_existingWpcDock)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |wpc_dock(com.google.android.apps.dreamliner.core.repository.WpcDock).
              | Expected:
              |""".trimMargin() + _infoWpcDock + """
              |
              | Found:
              |""".trimMargin() + _existingWpcDock)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // No shadow tables or views are mapped, so only the two named tables are observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "pixel_dock", "wpc_dock")
  }

  public override fun clearAllTables() {
    // Deletes the rows of both tables; this list must name every table created above.
    super.performClear(false, "pixel_dock", "wpc_dock")
  }

  /**
   * Both DAOs map to empty lists, so no type converter classes are required.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(PixelDockDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(WpcDockDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are supplied, so this method and getAutoMigrations
   * return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Repeated calls return the same DAO instance held by the lazy field.
   */
  public override fun pixelDockDao(): PixelDockDao_Impl = _pixelDockDao.value

  public override fun wpcDockDao(): WpcDockDao_Impl = _wpcDockDao.value
}
