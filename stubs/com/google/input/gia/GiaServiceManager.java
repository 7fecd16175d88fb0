package com.google.input.gia;

import com.google.input.gia.core.IGiaService;

/**
 * Stand-in for the GIA (touch input) app's client entry point. GIA is not installed unless the
 * host registers a service with setService; getService then hands it out.
 */
public final class GiaServiceManager {
    private static IGiaService service;

    private GiaServiceManager() {
    }

    public static IGiaService getService() {
        return service;
    }

    public static void setService(IGiaService giaService) {
        service = giaService;
    }
}
