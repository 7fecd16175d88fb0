package com.google.android.apps.pixel.dcservice.audio;

/**
 * A marker interface with no methods; implementing it adds no behavior.
 */
public interface AudioEventListener {}
