/*
 * An empty class; PdmsClearcutLogClientImpl_Factory creates its instances.
 */
package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

public final class PdmsClearcutLogClientImpl {}
