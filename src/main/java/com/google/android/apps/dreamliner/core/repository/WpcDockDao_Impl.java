/*
 * Holds the insert adapter that writes WpcDock rows through the database it was built with. Its
 * query uses INSERT OR REPLACE, so a row that conflicts with a uniqueness constraint replaces the
 * old row instead of failing. bind fills the five placeholders in column order from the entity and
 * writes NULL for every null field.
 */
package com.google.android.apps.dreamliner.core.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.security.PublicKey;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WpcDockDao_Impl {
  public final DockDatabase_Impl __db;

  public final WpcDockTypeConverter __wpcDockTypeConverter = new WpcDockTypeConverter();

  public final EntityInsertAdapter<WpcDock> __insertAdapterOfWpcDock;

  public WpcDockDao_Impl(@NonNull final DockDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfWpcDock = new EntityInsertAdapter<WpcDock>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wpc_dock` (`txId`,`digest`,`publicKey`,`issuer`,`qiId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final WpcDock entity) {
        if (entity.txId == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.txId);
        }
        if (entity.digest == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, entity.digest);
        }
        final PublicKey _publicKey = entity.publicKey;
        // getEncoded on a standard EC public key gives the X.509 form that the lookups decode with
        // X509EncodedKeySpec. A null key, or a null encoding, is stored as NULL.
        final byte[] _tmp = _publicKey != null ? _publicKey.getEncoded() : null;
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, _tmp);
        }
        if (entity.issuer == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.issuer);
        }
        if (entity.qiId == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.qiId);
        }
      }
    };
  }
}
