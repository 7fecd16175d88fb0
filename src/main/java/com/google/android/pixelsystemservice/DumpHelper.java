package com.google.android.pixelsystemservice;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * An empty Service that delivers calls to {@link #dump} to
 * {@link PersistentApplication} which implements the actual dump logic.
 */
public final class DumpHelper extends Service {
    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Assumes the Application is a PersistentApplication. Any other class makes the cast throw
        // ClassCastException.
        Application application = getApplication();
        application.getClass();
        ((PersistentApplication) application).onDump(fd, writer, args);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null means clients cannot bind, because dump() is the only entry point this service
        // serves.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted when killed (this Service only exists to deliver calls to dump()).
        return START_NOT_STICKY;
    }
}
