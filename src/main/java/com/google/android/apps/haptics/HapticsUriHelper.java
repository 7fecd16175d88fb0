/*
 * Holds the URI definitions shared by the provider and the observer: a matcher for the two list
 * paths under the provider authority, a builder for file URIs of vibration files, and
 * Settings.System URIs for the ringtone and notification vibration intensity settings.
 */
package com.google.android.apps.haptics;

import android.content.UriMatcher;
import android.net.Uri;
import android.provider.Settings;

public abstract class HapticsUriHelper {
    /**
     * Codes 1 and 2 must equal VIBRATION_LIST_RINGTONE and VIBRATION_LIST_NOTIFICATION in
     * HapticsContentProvider, which compares against its own copies.
     */
    private static UriMatcher createUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHORITY,
                VIBRATION_LIST_RINGTONE_PATH, VIBRATION_LIST_RINGTONE);
        matcher.addURI(AUTHORITY,
                VIBRATION_LIST_NOTIFICATION_PATH, VIBRATION_LIST_NOTIFICATION);
        return matcher;
    }
    /**
     * appendPath encodes each argument as one segment, so the slashes in the base path are encoded
     * in the URI string. getPath decodes them, giving for example
     * /product/media/vibration/ringtone/a.xml.
     */
    public static Uri createRingtoneUri(String folder, String fileName) {
        Uri.Builder builder = new Uri.Builder();
        return builder.scheme("file")
                .appendPath(VIBRATION_PATH)
                .appendPath(folder)
                .appendPath(fileName)
                .build();
    }
    private static final String RINGTONE_VIBRATION_SETTINGS = "ring_vibration_intensity";
    private static final String NOTIFICATION_VIBRATION_SETTINGS = "notification_vibration_intensity";

    /**
     * These static fields are initialized before the constants below them are declared. That works
     * because those constants are compile-time constants and are inlined.
     */
    public static final UriMatcher URI_MATCHER = createUriMatcher();
    public static final Uri RINGTONE_VIBRATION_SETTINGS_URI = Settings.System.getUriFor(RINGTONE_VIBRATION_SETTINGS);
    public static final Uri NOTIFICATION_VIBRATION_SETTINGS_URI = Settings.System.getUriFor(NOTIFICATION_VIBRATION_SETTINGS);

    private static final String AUTHORITY = "com.google.android.apps.haptics.provider";
    private static final String VIBRATION_LIST_RINGTONE_PATH = "ringtone_vibration_list";
    private static final String VIBRATION_LIST_NOTIFICATION_PATH = "notification_vibration_list";
    private static final String VIBRATION_PATH = "product/media/vibration";
    private static final int VIBRATION_LIST_RINGTONE = 1;
    private static final int VIBRATION_LIST_NOTIFICATION = 2;
}
