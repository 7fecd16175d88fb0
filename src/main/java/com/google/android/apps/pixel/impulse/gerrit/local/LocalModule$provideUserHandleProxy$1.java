/*
 * Stateless empty class; it declares no fields or methods.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

public final class LocalModule$provideUserHandleProxy$1 {}
