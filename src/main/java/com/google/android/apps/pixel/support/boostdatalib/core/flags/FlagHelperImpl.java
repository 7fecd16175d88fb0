/*
 * Empty flag helper type with no state or behavior of its own.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.flags;

public final class FlagHelperImpl {
}
