/*
 * Runs a query on the SQLite connection passed to invoke and turns each wpc_dock row whose digest
 * ends in lastByte into a WpcDock. The constructor captures the DAO and the byte. invoke binds the
 * byte and finds columns by name. It decodes stored public keys as X.509-encoded EC keys and
 * returns the collected list, closing the statement whether it succeeds or throws.
 */
package com.google.android.apps.dreamliner.core.repository;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Loads all docks whose digest ends with the given byte. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WpcDockByDigestLookup implements Function1 {
  public final WpcDockDao_Impl dao;
  public final byte lastByte;

  public WpcDockByDigestLookup(WpcDockDao_Impl dao, byte lastByte) {
    this.dao = dao;
    this.lastByte = lastByte;
  }

  @Override
  public final Object invoke(Object param) {
    SQLiteConnection connection = (SQLiteConnection) param;
    // hex() of the digest's last byte gives two uppercase hex digits. The bound value is printed
    // with %02X, and only its last two characters are kept, because a negative byte arrives
    // sign-extended. For example, lastByte -1 prints as FFFFFFFFFFFFFFFF and is cut to FF, while
    // 10 prints as 0A. A NULL or empty digest never matches.
    SQLiteStatement statement = connection.prepare("SELECT * FROM wpc_dock WHERE hex(substr(digest, -1, 1)) = substr(printf(\"%02X\", ?), -2, 2)");
    try {
      // The byte widens to a long with its sign, which is why the SQL keeps only the last two hex
      // digits.
      statement.bindLong(1, lastByte);
      int txIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "txId");
      int digestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digest");
      int publicKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publicKey");
      int issuerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuer");
      int qiIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qiId");
      List<WpcDock> docks = new ArrayList<>();
      while (statement.step()) {
        String txId = statement.isNull(txIdIndex) ? null : statement.getText(txIdIndex);
        byte[] digest = statement.isNull(digestIndex) ? null : statement.getBlob(digestIndex);
        byte[] encodedKey = statement.isNull(publicKeyIndex) ? null : statement.getBlob(publicKeyIndex);
        // A NULL column gives a null key, but a blob that is not a valid X.509 EC key throws
        // GeneralSecurityException, which aborts the whole lookup rather than skipping the row.
        PublicKey publicKey = encodedKey != null
            ? KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encodedKey)) : null;
        String issuer = statement.isNull(issuerIndex) ? null : statement.getText(issuerIndex);
        String qiId = statement.isNull(qiIdIndex) ? null : statement.getText(qiIdIndex);
        docks.add(new WpcDock(txId, digest, publicKey, issuer, qiId));
      }
      // The list is empty, not null, when no row matches.
      return docks;
    } catch (GeneralSecurityException e) {
      throw rethrowUnchecked(e);
    } finally {
      statement.close();
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
