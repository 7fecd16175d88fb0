/*
 * Runs as a bound Android service whose binder implements the audio-haptic player interface by
 * forwarding every call to a player service reached through ServiceBinderManager. Each binder
 * method opens a vibrator trace section, logs, looks up the remote player with
 * getServiceBinderFromPss and passes its arguments through, closing the trace in finally. Calls
 * that carry an optional IBinder token substitute the adapter's own token when the caller passes
 * null, and that same token is released when clients unbind or the service is destroyed. onCreate
 * must inject serviceBinderManager before any binder call, since the lookup reads it.
 */
package com.google.android.apps.pixel.vibrator

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.RemoteException
import android.os.Trace
import android.util.Log

import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.google.android.pixelsystemservice.common.ServiceBinderManager

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Implements GeneratedComponentManager itself, so the Hilt service component is built lazily in
 * generatedComponent and read once in onCreate.
 */
class PixelAudioHapticAdapter : Service(), GeneratedComponentManager<Any> {
    /**
     * Assigned only in onCreate; a binder call, onUnbind or onDestroy reaching
     * getServiceBinderFromPss before that throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceBinderManager: @JvmSuppressWildcards ServiceBinderManager

    /**
     * One Binder per service instance, used as the owner token for load, loadAsync and release
     * when the client gives none, so those requests share the identity that onUnbind and onDestroy
     * later pass to release.
     */
    private val adapterToken: IBinder = Binder()

    /**
     * Returned from onBind; each override looks up the remote player anew on every call, so no
     * remote reference is held between requests.
     */
    private val binder =
        object : `IPixelAudioHapticPlayer$Stub`() {
            override fun createRealTimeHapticsSession(
                config: RealTimeHapticsSessionConfig,
                callback: IBinder,
            ): IRealTimeHapticsSession {
                // The trace section is closed in finally so a RemoteException or runtime exception
                // from the remote call still ends it, keeping begin and end paired on this thread.
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#createRealTimeHapticsSession")
                try {
                    Log.d(TAG, ".createRealTimeHapticsSession: config=$config, token=$callback")
                    // The session object comes straight from the remote player, and the callback
                    // binder is passed unchanged, with no token fallback as in load.
                    return getServiceBinderFromPss()
                        .createRealTimeHapticsSession(config, callback)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun destroyRealTimeHapticsSession(token: IBinder) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#destroyRealTimeHapticsSession")
                try {
                    Log.d(TAG, ".destroyRealTimeHapticsSession")
                    getServiceBinderFromPss().destroyRealTimeHapticsSession(token)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun load(
                data: AudioHapticEffectData?,
                token: IBinder?,
            ): Int {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#load")
                try {
                    Log.d(TAG, "#load")
                    // A null token falls back to adapterToken, so load(data, null) registers under
                    // this service's Binder, the same token that onUnbind and onDestroy pass to
                    // release.
                    return getServiceBinderFromPss().load(data, token ?: adapterToken)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun loadAsync(
                data: AudioHapticEffectData?,
                callback: `AudioHapticLoadCallback$Stub$Proxy`?,
                requestId: Int,
                token: IBinder?,
            ) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#loadAsync")
                try {
                    Log.d(TAG, "#loadAsync")
                    // Same null-token fallback as load; callback and requestId are forwarded
                    // unchanged, so the adapter never sees the asynchronous result.
                    getServiceBinderFromPss().loadAsync(data, callback, requestId, token ?: adapterToken)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun pause(id: Int) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#pause")
                try {
                    Log.d(TAG, "#pause")
                    getServiceBinderFromPss().pause(id)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun play(
                id: Int,
                config: AudioHapticPlaybackConfig?,
            ): Int {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#play")
                try {
                    Log.d(TAG, "#play")
                    // Returns whatever int the remote player returns; the adapter adds no mapping
                    // of ids or status codes.
                    return getServiceBinderFromPss().play(id, config)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun playAsync(
                id: Int,
                config: AudioHapticPlaybackConfig?,
                callback: `AudioHapticPlayCallback$Stub$Proxy`?,
            ) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#playAsync")
                try {
                    Log.d(TAG, "#playAsync")
                    getServiceBinderFromPss().playAsync(id, config, callback)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun playFast(
                data: AudioHapticEffectData?,
                config: AudioHapticPlaybackConfig?,
            ) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#playFast")
                try {
                    Log.d(TAG, "#playFast")
                    getServiceBinderFromPss().playFast(data, config)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun release(id: IBinder?) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#release")
                try {
                    Log.d(TAG, "#release")
                    // Calling release with a null id releases the adapter's own token, the same
                    // call that onUnbind and onDestroy make.
                    getServiceBinderFromPss().release(id ?: adapterToken)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun resume(id: Int) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#resume")
                try {
                    Log.d(TAG, "#resume")
                    getServiceBinderFromPss().resume(id)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun seek(
                id: Int,
                pos: Int,
            ) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#seek")
                try {
                    Log.d(TAG, "#seek")
                    getServiceBinderFromPss().seek(id, pos)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun stop(id: Int) {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#stop")
                try {
                    Log.d(TAG, "#stop")
                    getServiceBinderFromPss().stop(id)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }

            override fun unload(id: Int): Int {
                Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#unload")
                try {
                    Log.d(TAG, "#unload")
                    return getServiceBinderFromPss().unload(id)
                } finally {
                    Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
                }
            }
        }

    /**
     * Resolves the player service binder through serviceBinderManager with its configured timeout,
     * then wraps it with the Stub's asInterface. Every forwarded request calls this, so each one
     * pays for the lookup; the result is not stored.
     */
    fun getServiceBinderFromPss(): IPixelAudioHapticPlayer {
        Log.d(TAG, "#getServiceBinderFromPss")
        return `IPixelAudioHapticPlayer$Stub`.asInterface(
            serviceBinderManager
                .get(
                    "com.google.android.pixelsystemservice/com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService",
                    serviceBinderManager.mServiceTimeout,
                )
        )
    }

    /**
     * Every client receives the same binder object; the trace only covers handing it out.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticAdapter#onBind")
        try {
            Log.d(TAG, "#onBind")
            return binder
        } finally {
            Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Log.d(TAG, "#onStartCommand")
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed just to redeliver a start command.
        return START_NOT_STICKY
    }

    /**
     * Called when all clients have unbound from this service. This is a good place for
     * service-level cleanup.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        // A RemoteException from the release is logged and swallowed so unbinding still completes;
        // other exceptions propagate.
        Log.d(TAG, "#onUnbind: cleaning up resources for adapter token")
        try {
            getServiceBinderFromPss().release(adapterToken)
        } catch (e: RemoteException) {
            Log.w(TAG, "Failed to release adapter resources on unbind", e)
        }
        // The Service default returns false, so onRebind will not be called for later binds.
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        Log.d(TAG, "#onDestroy: cleaning up resources for adapter token")
        try {
            // super.onDestroy runs after the release attempt, whether or not it failed with
            // RemoteException.
            getServiceBinderFromPss().release(adapterToken)
        } catch (e: RemoteException) {
            Log.w(TAG, "Failed to release adapter resources on destroy", e)
        }
        super.onDestroy()
    }

    /**
     * Keeps injection from running twice if onCreate is reached again on this instance.
     */
    private var injected = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully constructed manager
     * published by another thread.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Creates the ServiceComponentManager at most once even with concurrent callers, then asks it
     * for the component on each call.
     */
    override fun generatedComponent(): Any {
        // Double-checked locking for thread safety
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this@PixelAudioHapticAdapter)
                }
            }
        }
        // Non-null here because both branches above either found an existing manager or assigned
        // one.
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Inject dependencies from the Hilt component once
        if (!injected) {
            injected = true
            // The cast needs the generated component to be this service's component
            // implementation; otherwise a ClassCastException aborts onCreate before
            // super.onCreate.
            val component: `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl` =
                generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
            val singletonCImpl: `DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl` =
                component.singletonCImpl
            // Pulls ServiceBinderManager from the singleton component's provider; this must finish
            // before any binder call reaches getServiceBinderFromPss.
            serviceBinderManager =
                singletonCImpl
                    .serviceBinderManagerProvider
                    .get() as @JvmSuppressWildcards ServiceBinderManager
        }
        super.onCreate()
    }

    companion object {
        private const val TAG = "PixelAudioHapticAdapter"
    }
}
