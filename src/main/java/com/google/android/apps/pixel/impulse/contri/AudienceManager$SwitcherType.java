package com.google.android.apps.pixel.impulse.contri;

/** The type of the switcher that the user is coming from. */
public enum AudienceManager$SwitcherType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NEW_USER,
    IOS_SWITCHER,
    PIXEL_SWITCHER,
    ANDROID_SWITCHER,
    UNKNOWN,
}
