/*
 * Enumerates six tag values, with TAG_UNKNOWN at ordinal zero.
 */
package com.google.android.apps.pixel.impulse.business;

public enum Tag {
    TAG_UNKNOWN,
    TAG_TEMPERATURE_READ_DELAY,
    TAG_SKIN_TEMPERATURE,
    TAG_BUSINESS_SCOPE,
    TAG_NON_BUSINESS_SCOPE,
    TAG_RESTART_DELAY
}
