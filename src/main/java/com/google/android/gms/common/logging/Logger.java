/*
 * Builds a log tag and a bracketed message prefix once, and caches the lowest Android log level
 * that is enabled for that tag.
 */
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {

    public final String zza;

    public final String zzb;

    public final int zzd;

    public Logger(String tagPrefix, String... tagSuffixes) {
        String length;
        StringBuilder stringBuilder;
        int i3 = 2;
        if (tagSuffixes.length == 0) {
            length = "";
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append('[');
            for (String str : tagSuffixes) {
                // A comma goes before every suffix except the first, so suffixes "a" and "b" give
                // "[a,b] ", and no suffixes give an empty prefix.
                if (stringBuilder.length() > 1) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(str);
            }
            stringBuilder.append("] ");
            length = stringBuilder.toString();
        }
        this.zzb = length;
        this.zza = tagPrefix;
        // A tag longer than 23 characters makes the constructor throw; exactly 23 is allowed.
        if (tagPrefix.length() <= 23) {
        } else {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", new Object[]{tagPrefix, 23}));
        }

        // Lowest level (VERBOSE..ASSERT) that is loggable for this tag, or 8 if none is
        while (i3 <= 7 && !Log.isLoggable(this.zza, i3)) {
            // For example, if only INFO (4) and higher is loggable, the loop stops with 4.
            i3++;
        }
        this.zzd = i3;
    }
}
