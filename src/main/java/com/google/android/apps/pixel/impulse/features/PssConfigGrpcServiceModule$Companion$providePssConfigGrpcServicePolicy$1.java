/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package com.google.android.apps.pixel.impulse.features;

public final class PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1 {}
