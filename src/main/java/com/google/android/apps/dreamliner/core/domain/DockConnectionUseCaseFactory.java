/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.google.android.apps.dreamliner.core.domain;

public interface DockConnectionUseCaseFactory {}
