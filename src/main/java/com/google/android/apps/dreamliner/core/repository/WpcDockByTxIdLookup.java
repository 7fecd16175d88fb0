/*
 * Looks up the wpc_dock row with the txId captured at construction, using the connection passed to
 * invoke. It returns that row as a WpcDock, or null when nothing matches. Columns are found by
 * name, and the stored public key blob is decoded as an X.509 EC key. The statement is closed on
 * every path.
 */
package com.google.android.apps.dreamliner.core.repository;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import kotlin.jvm.functions.Function1;

/** Loads the dock with the given transmitter id, or null if there is none. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WpcDockByTxIdLookup implements Function1 {
  public final WpcDockDao_Impl dao;
  public final String txId;

  public WpcDockByTxIdLookup(WpcDockDao_Impl dao, String txId) {
    this.dao = dao;
    this.txId = txId;
  }

  @Override
  public final Object invoke(Object param) {
    SQLiteConnection connection = (SQLiteConnection) param;
    SQLiteStatement statement = connection.prepare("SELECT * FROM wpc_dock WHERE txId = ?");
    try {
      // A null txId binds NULL. Because txId = NULL is never true in SQL, a null id always yields
      // null.
      if (txId == null) {
        statement.bindNull(1);
      } else {
        statement.bindText(1, txId);
      }
      int txIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "txId");
      int digestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digest");
      int publicKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publicKey");
      int issuerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuer");
      int qiIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qiId");
      WpcDock wpcDock = null;
      // Only the first matching row is read, and any further matches are ignored.
      if (statement.step()) {
        String rowTxId = statement.isNull(txIdIndex) ? null : statement.getText(txIdIndex);
        byte[] digest = statement.isNull(digestIndex) ? null : statement.getBlob(digestIndex);
        byte[] encodedKey = statement.isNull(publicKeyIndex) ? null : statement.getBlob(publicKeyIndex);
        // An undecodable key blob throws GeneralSecurityException, and it is rethrown unchecked
        // below.
        PublicKey publicKey = encodedKey != null
            ? KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encodedKey)) : null;
        String issuer = statement.isNull(issuerIndex) ? null : statement.getText(issuerIndex);
        String qiId = statement.isNull(qiIdIndex) ? null : statement.getText(qiIdIndex);
        wpcDock = new WpcDock(rowTxId, digest, publicKey, issuer, qiId);
      }
      return wpcDock;
    } catch (GeneralSecurityException e) {
      throw rethrowUnchecked(e);
    } finally {
      statement.close();
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original exception itself is thrown. The
    // RuntimeException return type exists only so callers can write throw and end the branch for
    // the compiler.
    throw (T) thrown;
  }
}
