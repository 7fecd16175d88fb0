package com.google.android.flagtransmitter

import android.content.Context

/**
 * Provides the context used for checking flag transmitter access (set system properties).
 */
class FlagTransmitterAccessCheckerImpl(val context: Context)
