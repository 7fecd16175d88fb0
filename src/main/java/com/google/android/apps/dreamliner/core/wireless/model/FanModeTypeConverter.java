/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class FanModeTypeConverter {
}
