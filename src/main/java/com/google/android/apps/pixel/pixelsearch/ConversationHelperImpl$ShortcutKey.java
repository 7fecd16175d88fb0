/*
 * Cache key pairing a package name with a shortcut id. Equality and hashing use both fields, so
 * both must be non-null before either is called.
 */
package com.google.android.apps.pixel.pixelsearch;

public final class ConversationHelperImpl$ShortcutKey {
    public String pkg;
    public String shortcutId;

    @Override
    public final String toString() {
        return "ShortcutKey(pkg=" + this.pkg + ", shortcutId=" + this.shortcutId + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as pkg * 31 + shortcutId, so hashes 2 and 5 give 67.
        int result = this.pkg.hashCode();
        return result * 31 + this.shortcutId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationHelperImpl$ShortcutKey)) {
            return false;
        }
        ConversationHelperImpl$ShortcutKey shortcutKey = (ConversationHelperImpl$ShortcutKey) other;
        if (!this.pkg.equals(shortcutKey.pkg)) {
            return false;
        }
        if (!this.shortcutId.equals(shortcutKey.shortcutId)) {
            return false;
        }
        return true;
    }
}
