package com.google.android.apps.dreamliner.core.wireless.model;

/**
 * Has no members. Its only instance is DockType.Companion.
 */
public final class DockType$Companion {
}
