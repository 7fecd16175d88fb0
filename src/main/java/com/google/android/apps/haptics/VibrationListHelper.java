/*
 * Opens the vibration list database, where the ringtone and notification tables share one schema.
 * Creating, upgrading and downgrading all drop and recreate both tables empty, so any version
 * change discards their rows. The provider's next fill then reinserts them from the mappings.
 */
package com.google.android.apps.haptics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class VibrationListHelper extends SQLiteOpenHelper {

    /**
     * Uses the provider's database name and the default cursor factory.
     */
    public VibrationListHelper(Context c, int databaseVersion) {
        super(c, HapticsContentProvider.DATABASE_NAME, null, databaseVersion);
    }

    public VibrationListHelper(Context c, String databaseName, SQLiteDatabase.CursorFactory cf,
            int databaseVersion) {
        super(c, databaseName, cf, databaseVersion);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first lets onCreate also serve as the reset that onUpgrade and onDowngrade
        // call.
        db.execSQL("DROP TABLE IF EXISTS " + RINGTONE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE_NAME);
        // create the ringtone and notification tables
        db.execSQL("CREATE TABLE " + RINGTONE_TABLE_NAME + " ("
                + COLUMN_VIBRATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_VIBRATION_TITLE + " TEXT NOT NULL, "
                + COLUMN_VIBRATION_FILE_URI + " TEXT, "
                + COLUMN_VIBRATION_METRICSID + " INTEGER "
                +");");
        db.execSQL("CREATE TABLE " + NOTIFICATION_TABLE_NAME + " ("
                + COLUMN_VIBRATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_VIBRATION_TITLE + " TEXT NOT NULL, "
                + COLUMN_VIBRATION_FILE_URI + " TEXT, "
                + COLUMN_VIBRATION_METRICSID + " INTEGER "
                +");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
    /**
     * Overriding this keeps a lower version from failing to open, which is SQLiteOpenHelper's
     * default behavior. The tables are rebuilt instead.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Downgrading DB from version " + oldVersion
                + " to " + newVersion);
        onCreate(db);
    }

    private static final String TAG = HapticsContentProvider.TAG;
    private static final String RINGTONE_TABLE_NAME = HapticsContentProvider.RINGTONE_TABLE_NAME;
    private static final String NOTIFICATION_TABLE_NAME = HapticsContentProvider.NOTIFICATION_TABLE_NAME;
    /**
     * The "_id" name is what Android's cursor adapters expect for a row id.
     */
    static final String COLUMN_VIBRATION_ID = "_id";
    static final String COLUMN_VIBRATION_TITLE = "title";
    /**
     * Holds the file URI string, despite the column name.
     */
    static final String COLUMN_VIBRATION_FILE_URI = "file_path";
    static final String COLUMN_VIBRATION_METRICSID = "metrics_id";
}
