/*
 * Serves lists of ringtone and notification vibrations, and the vibration effects they name, to
 * callers that hold a read permission. query returns rows from one of two SQLite tables, and call
 * answers three string-keyed methods: a display title, a supported flag, or a parsed
 * VibrationEffect. A background task fills both tables once from XML mapping resources. onCreate
 * starts it when the user is unlocked, or defers it to an unlock broadcast. Each matching query
 * first rewrites the existing rows from the same mappings. A settings observer registered in
 * onCreate turns intensity changes into broadcasts.
 */
package com.google.android.apps.haptics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.vibrator.persistence.VibrationXmlParser;
import android.util.Log;

import com.google.android.pixelsystemservice.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HapticsContentProvider extends ContentProvider {
    /**
     * Set once in onCreate. When false, query and call return null right after the permission
     * check, before any other work.
     */
    public boolean mHasVibrator;
    /**
     * Filled from a resource string array in onCreate. get_vibration_supported reports false for
     * any arg that is not an exact entry.
     */
    public final Set mAllowList = new HashSet();
    public SettingsContentObserver mSettingObserver;

    /**
     * Set to true by InitVibrationListTask on its executor thread only after both tables are
     * filled, and read on other threads, hence volatile. A true value stops initVibrationList and
     * onCreate from starting another fill.
     */
    public volatile boolean mInitVibrationList = false;
    /**
     * True while mBroadcastReceiver is registered. The task clears it when it unregisters the
     * receiver, so the receiver is unregistered at most once.
     */
    public boolean mRegistered = false;
    public final UserUnlockReceiver mBroadcastReceiver = new UserUnlockReceiver(this);

    /**
     * Returns at once if a fill has already finished. Otherwise it hands InitVibrationListTask to
     * a new cached thread pool and returns without waiting, so database and XML work never run on
     * the calling thread.
     */
    public final void initVibrationList() {
        if (mInitVibrationList) {
            Log.w(TAG, "The vibration list has initialized.");
            return;
        }
        ExecutorService executor = Executors.newCachedThreadPool();
        InitVibrationListTask task = new InitVibrationListTask();
        task.setOwner(this);
        // Orders the store of the task's owner before the stores that follow, so the task is
        // published with its owner already set.
        VarHandle.storeStoreFence();
        // Creates a Runnable for submission to an Executor for execution.
        executor.execute(
                task
        );
    }

    /**
     * Returns null when the URI has no path, or when the file lies outside the vibration folder,
     * is missing, is unreadable, or fails to read. Otherwise it parses the file as UTF-8 vibration
     * XML and resolves it against the given vibrator.
     */
    public static VibrationEffect loadVibration(Vibrator vib, Uri uri) {
        VibrationEffect ve = null;
        String path = uri.getPath();
        if (path == null) return ve;

        File file = new File(path);
        // The folder check comes first, so existence and readability are only probed and logged
        // for files inside the folder.
        if (!isInVibrationFolder(file)) {
            Log.e(TAG, "File is outside the vibration folder:" + path);
            return ve;
        }
        if (!file.exists() || !file.canRead()) {
            Log.e(TAG, "File exists:" + file.exists()
                    + ", canRead:" + file.canRead());
            return ve;
        }

        // try-with-resources closes the stream both after parsing and when an IOException is
        // caught.
        try (FileInputStream fis = new FileInputStream(file)) {
            ve = VibrationXmlParser.parseDocument(
                    new InputStreamReader(fis, StandardCharsets.UTF_8))
                    .resolve(vib);
        } catch (IOException e) {
            Log.e(TAG, "FileNotFoundException" + e);
        }
        return ve;
    }

    private static boolean isInVibrationFolder(File file) {
        // Derives the base from a sample URI. createRingtoneUri("ringtone", "ringtone") has the
        // path /product/media/vibration/ringtone/ringtone, and two parent steps leave
        // /product/media/vibration.
        File base = new File(HapticsUriHelper.createRingtoneUri(RINGTONE, RINGTONE).getPath())
                .getParentFile().getParentFile();
        try {
            // Comparing canonical paths resolves ".." and symbolic links first. The trailing
            // separator keeps a sibling such as /product/media/vibration2/a from matching the
            // prefix.
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            Log.e(TAG, "Fail to resolve path, " + e);
            return false;
        }
    }

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ");",
                null);
        boolean tableExists = cursor.getCount() > 0;
        cursor.close();
        return tableExists;
    }

    @Override
    public boolean onCreate() {
        Context ct = getContext();
        // The helper opens the database lazily on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        mDbHelper = new VibrationListHelper(ct, DATABASE_NAME, null, DATABASE_VERSION);
        //Add allow caller list in allow_vibration_list to prevent unauthorized caller
        String[] list = getContext().getResources().getStringArray(R.array.allow_vibration_list);
        mAllowList.addAll(Arrays.asList(list));
        // get UserManager instance.
        UserManager userManager = ct.getSystemService(UserManager.class);
        // While the user is still locked, the fill is deferred. The receiver is registered once
        // and calls initVibrationList on unlock, and the task unregisters it afterwards.
        if (userManager.isUserUnlocked()) {
            initVibrationList();
        } else {
            if (!mRegistered && !mInitVibrationList) {
                IntentFilter userUnlockedFilter = new IntentFilter(Intent.ACTION_USER_UNLOCKED);
                ct.registerReceiver(mBroadcastReceiver, userUnlockedFilter);
                mRegistered = true;
                Log.w(TAG, "The device is locked, defer the vibration list init.");
            }
        }
        // Cached once. Both query and call check it on every request.
        mHasVibrator = ct.getSystemService(Vibrator.class).hasVibrator();

        // The observer's onChange runs on the main looper.
        mSettingObserver = new SettingsContentObserver(new Handler(Looper.getMainLooper()));
        mSettingObserver.setOwner(this);
        // Orders the observer's owner store before the registrations below publish the observer to
        // the resolver.
        VarHandle.storeStoreFence();
        /* Set provider as an observer to listen to the vibration intensity changed events. */
        getContext().getContentResolver()
                .registerContentObserver(HapticsUriHelper.NOTIFICATION_VIBRATION_SETTINGS_URI,
                        true,
                        mSettingObserver,
                        UserHandle.USER_ALL);
        // notifyForDescendants is true, and USER_ALL makes a change made under any user reach the
        // same observer.
        getContext().getContentResolver()
                .registerContentObserver(HapticsUriHelper.RINGTONE_VIBRATION_SETTINGS_URI,
                        true,
                        mSettingObserver,
                        UserHandle.USER_ALL);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Callers without the permission get an UnsupportedOperationException rather than an empty
        // cursor.
        if (getContext().checkCallingPermission(READ_HAPTIC_PROVIDER)
                != PackageManager.PERMISSION_GRANTED) {
            throw new UnsupportedOperationException("Unsupported operation, permission denial");
        }

        if (!mHasVibrator) {
            Log.w(TAG, "Device didn't has a vibrator, abort!");
            return null;
        }

        UriMatcher matcher = HapticsUriHelper.URI_MATCHER;
        // URIs that the shared matcher does not know return null before any database work.
        if (matcher.match(uri) == UriMatcher.NO_MATCH) {
            Log.w(TAG, "no match type, uri:" + uri);
            return null;
        }

        // Every accepted query first rewrites both tables from the mappings. Titles come from
        // string resources, so rows follow the current configuration before they are read.
        updateVibrationTitle(R.xml.ringtone_mappings, RINGTONE_TABLE_NAME, RINGTONE);
        updateVibrationTitle(R.xml.notification_mappings, NOTIFICATION_TABLE_NAME, NOTIFICATION);
        // Match code 1 selects the ringtone table and 2 the notification table. These codes must
        // stay equal to the ones registered in HapticsUriHelper. The caller owns and closes the
        // returned cursor.
        if (matcher.match(uri) == VIBRATION_LIST_RINGTONE) {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            return db.query(RINGTONE_TABLE_NAME, projection,
                    selection, selectionArgs, null, null, sortOrder);
        }

        if (matcher.match(uri) == VIBRATION_LIST_NOTIFICATION) {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            return db.query(NOTIFICATION_TABLE_NAME, projection,
                    selection, selectionArgs, null, null, sortOrder);
        }
        Log.w(TAG, "invalid query, uri:" + uri);
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the same MIME type for every URI, including URIs that query would reject.
        return VNDANDROIDHAPTICS_VIBRATION_XML;
    }

    /**
     * The provider is read-only to clients. Rows change only through initVibrationList and
     * updateVibrationTitle.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete is not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not supported");
    }


    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (getContext().checkCallingPermission(READ_HAPTIC_PROVIDER)
                != PackageManager.PERMISSION_GRANTED) {
            throw new UnsupportedOperationException("Unsupported operation, permission denial");
        }

        if (!mHasVibrator) {
            Log.w(TAG, "Device didn't has a vibrator, abort!");
            return null;
        }

        // Every method needs a non-empty method name and arg, even when arg is only a lookup key.
        if (method == null || method.isEmpty()) {
            Log.w(TAG, "Invalid method:" + method + ", abort!");
            return null;
        }
        if (arg == null || arg.isEmpty()) {
            Log.w(TAG, "Invalid arg:" + arg + ", abort!");
            return null;
        }
        switch (method) {
            case METHOD_GET_VIBRATION_TITLE:{
                // For titles, arg is a URI whose vibration_uri query parameter picks the case.
                // extras must also be non-null, even though the first branch never reads it.
                Uri uri = Uri.parse(arg);
                if (extras == null) {
                    return null;
                }
                String vibrationUriString = uri.getQueryParameter(EXTRA_VIBRATION_URI);
                Bundle result =  new Bundle(1);
                Resources resources = getContext().getResources();
                String title = "";
                // If it is null, the title is for default synchronized, classic ringtone
                // or classic notification.
                if (vibrationUriString != null) {
                    // A "synchronized" uri maps to the synchronized vibration title.
                    if (vibrationUriString.equals("synchronized")) {
                        result.putString(EXTRA_VIBRATION_TITLE,
                                resources.getString(R.string.synchronized_vibration));
                        return result;
                    }
                    uri = Uri.parse(vibrationUriString);
                    List<String> segments = uri.getPathSegments();
                    String folder = segments.get(segments.size()-2);
                    String fileName = uri.getLastPathSegment();
                    if (folder.equals(RINGTONE)) {
                        title = getVibrationTitle(R.xml.ringtone_mappings, fileName);
                    } else if (folder.equals(NOTIFICATION)) {
                        title = getVibrationTitle(R.xml.notification_mappings, fileName);
                    } else {
                        // A folder other than ringtone or notification gets an empty title, not
                        // null.
                        title = "";
                    }
                    result.putString(EXTRA_VIBRATION_TITLE, title);
                    return result;
                    // Use args to decide which title to show, synchronized vibration or classic.
                } else {
                    // getInt returns 0 when the key is absent. That matches neither type and falls
                    // through to an empty title.
                    int requestedType = extras.getInt(EXTRA_REQUESTED_TYPE);
                    boolean hasHapticChannel = extras.getBoolean(EXTRA_HAS_HAPTIC_CHANNEL);
                    if (requestedType == VIBRATION_TYPE_RINGTONE) {
                        AudioManager am = getContext().getSystemService(AudioManager.class);
                        // The synchronized title requires both a haptic channel and a ringer that
                        // is not in vibrate mode. For example, a haptic channel with
                        // RINGER_MODE_VIBRATE still gives Classic ringtone.
                        boolean isVibrate = (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
                        // Default ringtone
                        if (hasHapticChannel && !isVibrate) {
                            title = resources.getString(R.string.synchronized_vibration);
                        } else {
                            title = resources.getString(R.string.Classic_ringtone);
                        }
                    } else if (requestedType == VIBRATION_TYPE_NOTIFICATION) {
                        // Default notification
                        title = resources.getString(R.string.Classic_notification);
                    } else {
                        title = "";
                        Log.w(TAG, "requestedType:" + requestedType);
                    }
                    result.putString(EXTRA_VIBRATION_TITLE, title);
                    return result;
                }
            }
            case METHOD_GET_VIBRATION_SUPPORTED:{
                if (extras == null) {
                    return null;
                }
                Bundle result =  new Bundle(1);
                // Only arguments in the allow list can be reported as supported.
                if (!mAllowList.contains(arg)) {
                    result.putBoolean(EXTRA_VIBRATION_SUPPORTED_RESULT, false);
                    return result;
                }
                int requestedType = extras.getInt(EXTRA_REQUESTED_TYPE);
                boolean supported = false;
                // The calling identity is restored in finally, so it comes back even if the check
                // throws.
                final long token = Binder.clearCallingIdentity();
                try {
                    // Only types 1 and 2 are supported. A missing type reads as 0 and gives false.
                    if (requestedType == VIBRATION_TYPE_RINGTONE
                            || requestedType == VIBRATION_TYPE_NOTIFICATION)
                        supported = true;
                    else
                        Log.w(TAG, "Unsupported type:" + requestedType);
                } finally {
                    Binder.restoreCallingIdentity(token);
                }

                result.putBoolean(EXTRA_VIBRATION_SUPPORTED_RESULT, supported);
                return result;
            }

            case METHOD_GET_VIBRATION_EFFECT: {
                // Here arg is the vibration file URI itself, and extras is not read.
                Uri uri = Uri.parse(arg);

                Context context = getContext();
                Bundle result =  new Bundle(1);
                try {
                    Vibrator vint = context.getSystemService(Vibrator.class);
                    // Loading goes through the folder and readability checks in loadVibration,
                    // which returns null for any rejected file.
                    VibrationEffect ve = loadVibration(vint, uri);
                    if (ve != null) {
                        List<String> segments = uri.getPathSegments();
                        // the second to the last path segment determine the type
                        if (segments.get(segments.size()-2).equals(RINGTONE))
                            ve = ve.applyRepeatingIndefinitely(true, 200);
                    }
                    if (ve == null) {
                        Log.w(TAG, "Load null VibrationEffect");
                        return null;
                    }
                    result.putParcelable(EXTRA_VIBRATION_EFFECT, ve);
                    return result;
                } catch (NullPointerException e) {
                    Log.w(TAG, "Fail to load VibrationEffect " + e);
                    return result;
                }
            }
            default:
                Log.w(TAG, "Unsupported method:" + method);
                return null;
        }
    }

    /**
     * Walks the mapping resource, capturing each mapping's file and title at its start tag and
     * comparing them at its end tag. The first mapping whose file equals fileName supplies the
     * title. No match, a parse error, or a missing string resource gives an empty string.
     */
    public final String getVibrationTitle(int res, String fileName){
        Resources resources = getContext().getResources();
        String mFileName = null;
        String mTagetText = null;
        try (XmlResourceParser resourceParser = resources.getXml(res)) {
            int eventType = resourceParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (resourceParser.getName().equals(XML_MAPPING)) {
                        mFileName = resourceParser.getAttributeValue(null, XML_FILE);
                        mTagetText = resourceParser.getAttributeValue(null, XML_TITLE);
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (resourceParser.getName().equals(XML_MAPPING)) {
                        if (mFileName != null && mTagetText != null && mFileName.equals(fileName)) {
                            return resources.getString(titleResId(resources, mTagetText));
                        }
                    }
                }
                eventType = resourceParser.next();
            }
        }catch(IOException | XmlPullParserException | Resources.NotFoundException e) {
            Log.e(TAG, "parsing error, " + e);
        }
        return "";
    }

    /**
     * A mapping title is "@<id>" where the compiled XML holds only the reference, or the raw
     * "@string/<name>" that aapt keeps for an attribute without a namespace.
     */
    private int titleResId(Resources resources, String title) {
        // Drops the leading '@'. For "@string/foo" the rest, "string/foo", contains '/' and is
        // looked up by name in this package. For "@123" the rest is parsed as the id 123.
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, which both callers catch.
        String ref = title.substring(1);
        return ref.contains("/")
                ? resources.getIdentifier(ref, null, getContext().getPackageName())
                : Integer.parseInt(ref);
    }

    /**
     * Shared as the log tag by the other classes in this package.
     */
    static final String TAG = HapticsContentProvider.class.getSimpleName();

    /**
     * The platform creates the provider through this constructor. All setup happens in onCreate.
     */
    public HapticsContentProvider() {
    }

    static final String DATABASE_NAME = "vibration_list.db";
    /**
     * Any change makes VibrationListHelper drop and recreate both tables empty. Either direction
     * does this, because onUpgrade and onDowngrade both call its onCreate.
     */
    private static final int DATABASE_VERSION = 4;
    static final String RINGTONE = "ringtone";
    static final String NOTIFICATION = "notification";
    /**
     * Table names equal the folder names, but they are passed separately, so the two can diverge.
     */
    static final String RINGTONE_TABLE_NAME = "ringtone";
    static final String NOTIFICATION_TABLE_NAME = "notification";

    /**
     * Created in onCreate and null before it. Both fills and every query go through it.
     */
    public VibrationListHelper mDbHelper;
    /**
     * Matcher result codes. They must equal the codes in HapticsUriHelper, which keeps its own
     * copies.
     */
    private static final int VIBRATION_LIST_RINGTONE = 1;
    private static final int VIBRATION_LIST_NOTIFICATION = 2;
    /**
     * Request types carried in call extras and in the change broadcast's extra.
     */
    static final int VIBRATION_TYPE_RINGTONE = 1;
    static final int VIBRATION_TYPE_NOTIFICATION = 2;

    private static final String READ_HAPTIC_PROVIDER =
            "com.google.android.pixelsystemadapter.permission.READ_HAPTIC_PROVIDER";
    private static final String VNDANDROIDHAPTICS_VIBRATION_XML =
            "application/vnd.android.haptics.vibration+xml";
    private static final String EXTRA_VIBRATION_SUPPORTED_RESULT = "extra_vibration_supported_result";
    private static final String EXTRA_REQUESTED_TYPE = "extra_requested_type";
    private static final String EXTRA_HAS_HAPTIC_CHANNEL = "extra_has_haptic_channel";
    private static final String EXTRA_VIBRATION_EFFECT = "extra_vibration_effect";
    private static final String EXTRA_VIBRATION_TITLE = "extra_vibration_title";
    /**
     * Read as a query parameter of the arg URI, not as a Bundle key.
     */
    private static final String EXTRA_VIBRATION_URI = "vibration_uri";
    final static String XML_MAPPING = "mapping";
    private static final String XML_FILE = "file";
    private static final String XML_TITLE = "title";
    /**
     * Required by parseVibrationMapping; getVibrationTitle ignores it.
     */
    private static final String XML_METRICS_ID = "metricsId";

    private static final String METHOD_GET_VIBRATION_EFFECT = "get_vibration_effect";
    private static final String METHOD_GET_VIBRATION_TITLE = "get_vibration_title";
    private static final String METHOD_GET_VIBRATION_SUPPORTED = "get_vibration_supported";


    /**
     * Matches rows by position. The i-th parsed mapping updates the row with _id i+1. This relies
     * on initVibrationList having inserted the same mappings in the same order into an empty
     * table, where AUTOINCREMENT numbers rows from 1. If a mapping is skipped for a missing
     * attribute, every later one shifts by one row. Mappings beyond the existing rows match
     * nothing.
     */
    public final void updateVibrationTitle(int resId, String tableName, String folder) {
        // Parse vibration mapping xml
        List<VibrationInfo> infoList = parseVibrationMapping(resId, folder);

        // Check if the table exists in the database
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Does nothing when the table is absent, for example before the helper has created it.
        if (!tableExists(db, tableName)) return;

        // Table exists, update rows with vibration info
        SQLiteDatabase writableDb = mDbHelper.getWritableDatabase();
        for (int i = 0; i < infoList.size(); i++) {
            VibrationInfo info = infoList.get(i);
            ContentValues values = new ContentValues();
            values.put(VibrationListHelper.COLUMN_VIBRATION_TITLE, info.mTitle);
            values.put(VibrationListHelper.COLUMN_VIBRATION_FILE_URI, info.mFileUri.toString());
            values.put(VibrationListHelper.COLUMN_VIBRATION_METRICSID, info.mMetricsId);
            long rowId = writableDb.update(tableName, values,
                    VibrationListHelper.COLUMN_VIBRATION_ID + " = ?", new String[]{String.valueOf(i + 1)});
            if (rowId == -1) {
                Log.e(TAG, "Failed to update row into db, tableName:" + tableName);
                break;
            }
        }
    }

    /**
     * Inserts rows only into an existing, empty table, so later runs after a successful fill add
     * no duplicates. An empty mapping list inserts nothing.
     */
    public final void initVibrationList(int resId, String tableName, String folder) {
        // Parse vibration mapping xml
        List<VibrationInfo> infoList = parseVibrationMapping(resId, folder);

        // Check if the table exists in the database
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        if (!tableExists(db, tableName)) return;

        // Check if the table is empty
        long rowCount = DatabaseUtils.queryNumEntries(db, tableName);
        if (rowCount != 0) return;

        // Table exists and is empty, insert rows with vibration info
        SQLiteDatabase writableDb = mDbHelper.getWritableDatabase();
        for (VibrationInfo info : infoList) {
            // Create ContentValues object for each row
            ContentValues values = new ContentValues();
            values.put(VibrationListHelper.COLUMN_VIBRATION_TITLE, info.mTitle);
            values.put(VibrationListHelper.COLUMN_VIBRATION_FILE_URI, info.mFileUri.toString());
            values.put(VibrationListHelper.COLUMN_VIBRATION_METRICSID, info.mMetricsId);
            // Insert the row into the table
            long rowId = writableDb.insert(tableName, null, values);
            // Check if the row was inserted successfully
            if (rowId == -1) {
                Log.e(TAG, "Failed to insert row into db, tableName:" + tableName);
                break;
            }
        }
    }

    /**
     * Collects one VibrationInfo per mapping element that has file, title and metricsId
     * attributes, in document order. Each attribute is read at the start tag, where a missing one
     * becomes null and the mapping is skipped. A parse error or a non-numeric metricsId ends the
     * walk and returns the mappings gathered so far.
     */
    public final List<VibrationInfo> parseVibrationMapping(int resId, String folder) {
        String mFileName = null;
        String mTagetText = null;
        String mMetricsIdString = null;
        // Create a list to hold the vibration info objects
        List<VibrationInfo> infoList = new ArrayList<>();
        Resources resources = getContext().getResources();
        try (XmlResourceParser resourceParser = resources.getXml(resId)) {
            int eventType = resourceParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (resourceParser.getName().equals(XML_MAPPING)) {
                        mFileName = resourceParser.getAttributeValue(null, XML_FILE);
                        mTagetText = resourceParser.getAttributeValue(null, XML_TITLE);
                        // Add metricsId
                        mMetricsIdString = resourceParser.getAttributeValue(null, XML_METRICS_ID);
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (resourceParser.getName().equals(XML_MAPPING)) {
                        if (mFileName != null && mTagetText != null && mMetricsIdString != null) {
                            // Resolves the title reference to text now, so the table stores
                            // display strings, not resource references.
                            String title = resources.getString(titleResId(resources, mTagetText));
                            // For folder "ringtone" and file "a.xml", the URI's path is
                            // /product/media/vibration/ringtone/a.xml.
                            Uri fileUri = HapticsUriHelper.createRingtoneUri(folder, mFileName);
                            // Parse metricsId to int
                            int metricsId = Integer.parseInt(mMetricsIdString);
                            // Create a VibrationInfo object and add it to the list
                            VibrationInfo info = new VibrationInfo(title, fileUri, metricsId);
                            infoList.add(info);
                        }
                    }
                }
                eventType = resourceParser.next();
            }
        }catch(IOException | XmlPullParserException | Resources.NotFoundException
               | NumberFormatException e) {
            Log.e(TAG, "parsing error, " + e);
        }
        return infoList;
    }
}
