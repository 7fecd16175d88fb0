package com.google.android.apps.pixel.impulse.shared

import com.google.android.apps.pixel.impulse.gerrit.local.`LocalModule$provideUserHandleProxy$1`

/** The marker object that the factories pass for the activity manager (never null). */
typealias ActivityManagerProxy = `LocalModule$provideUserHandleProxy$1`

/** The marker object that the factories pass for the package manager (never null). */
typealias PackageManagerProxy = `LocalModule$provideUserHandleProxy$1`

/** The marker object that the factories pass where the server reads the current user (never null). */
typealias IActivityManagerProxy = `LocalModule$provideUserHandleProxy$1`
