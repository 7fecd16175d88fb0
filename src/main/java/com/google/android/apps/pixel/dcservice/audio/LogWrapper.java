/*
 * Holds no state or behaviour; the notifier factory gives each notifier a new instance, stored in
 * its logger field.
 */
package com.google.android.apps.pixel.dcservice.audio;

public final class LogWrapper {
}
