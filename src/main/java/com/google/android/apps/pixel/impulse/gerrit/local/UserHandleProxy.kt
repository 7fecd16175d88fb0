package com.google.android.apps.pixel.impulse.gerrit.local

/** The marker object that the factories pass where user handles are looked up (never null). */
typealias UserHandleProxy = `LocalModule$provideUserHandleProxy$1`
