package com.google.android.apps.pixel.impulse.contri;

/** Represents the target audience for the app. */
public final class AudienceManager$Audience {
    /** The type of the switcher that the user is coming from. */
    public AudienceManager$SwitcherType switcherType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudienceManager$Audience)) {
            return false;
        }
        // Equality depends only on switcherType. Identity comparison is enough for enum constants
        // and also handles null.
        return switcherType == ((AudienceManager$Audience) other).switcherType;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when switcherType is null, although equals accepts null.
        // Enum hashes are identity-based, so they differ between processes.
        return switcherType.hashCode();
    }

    @Override
    public final String toString() {
        return "Audience(switcherType=" + switcherType + ")";
    }
}
