/*
 * Turns the system's task stack callbacks into app task state change events for listeners whose
 * filter names the packages they care about. The source builds one AppTaskPlatformConnection per
 * filter change, and each connection registers its own task stack listener when connected and
 * unregisters it when disconnected. All connections of a source share the source's
 * taskId-to-package map, which records tasks of watched packages on create, move to front and move
 * to back. That map lets a later removal, which reports only a task id, be matched back to a
 * package. Each move or removal is passed to the source's onStateChange with a timestamp from the
 * source's clock.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.app.ActivityManager.RunningTaskInfo
import android.app.ActivityTaskManager
import android.app.TaskStackListener
import android.app.impulse.AppTaskCallbackListenerFilter
import android.app.impulse.AppTaskImpulseEvent
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import java.time.Clock
import java.time.Instant

/** [ImpulseStateSource] for listening to app task state changes. */
class AppTaskStateSource(
    impulseLogger: ImpulseLoggerBase,
    stateSource: StateSource,
) : ImpulseStateSource(impulseLogger, stateSource) {
    /**
     * The lateinit fields must be assigned before a connection is built or a callback runs, since
     * reading one early throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var clock: Clock
    /**
     * Shared by every connection of this source, so an entry written by one connection's listener
     * can be read or removed by another's.
     */
    lateinit var taskIdToPackageNameMap: MutableMap<Int, String>
    /**
     * A connection passes this field, not the constructor argument, to ToPlatformConnection, so it
     * must be set before updateDataConnectionOnListenerFilterChange creates one.
     */
    lateinit var impulseLogger: ImpulseLoggerImpl

    override fun getListenerFilter(listener: PixelStateListener): Any? =
        listener.listenerConfig.appTaskFilter

    override fun updateDataConnectionOnListenerFilterChange(
        pid: Int,
        uid: String,
        oldListenerFilter: Any?,
        newListenerFilter: Any?,
    ) {
        // A null filter passes the cast, but any other type throws ClassCastException.
        var newListenerFilterCast = newListenerFilter as AppTaskCallbackListenerFilter?
        updateDataConnectionOnListenerFilterChangeInternal(
            pid,
            uid,
            oldListenerFilter as AppTaskCallbackListenerFilter?,
            newListenerFilterCast,
        ) {
            // The factory captures the new filter, so the connection it builds reports only
            // packages in that filter.
            AppTaskPlatformConnection(this, context, newListenerFilterCast)
        }
    }

    override fun getStateSelector(listener: PixelStateListener): Any? = listener.stateSelector.appTaskSelector

    override fun getPixelStateSource(): PixelStateSource = PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK

    override fun collectReplayObservation(stateConfig: Any, packageName: String): PixelStateChangeEvent.Builder {
        val stateConfigCasted = stateConfig as AppTaskCallbackListenerFilter

        val pixelState = PixelStateChangeEvent.newBuilder()

        // App task events carry no state to replay, so the builder stays empty.
        return pixelState
    }

    override fun needReplayObservation(stateConfig: Any, packageName: String): Boolean =
        // App task events are never replayed.
        false

    private class AppTaskPlatformConnection(
        val source: AppTaskStateSource,
        val context: Context,
        val listenerFilter: AppTaskCallbackListenerFilter?,
    ) : ToPlatformConnection(source.impulseLogger, StateSource.STATE_SOURCE_APP_TASK) {
        /**
         * Runs on the system's task stack callbacks and reaches shared state only through the
         * connection's source reference.
         */
        private class AppTaskListener(val connection: AppTaskPlatformConnection) : TaskStackListener() {
            /**
             * Creation sends no event and only records the task, so a later removal can be matched
             * to its package. A null filter or package list records nothing.
             */
            override fun onTaskCreated(taskId: Int, componentName: ComponentName) {
                connection.listenerFilter?.packagesList?.let { packagesList ->
                    if (packagesList.contains(componentName.packageName)) {
                        connection.source.taskIdToPackageNameMap[taskId] = componentName.packageName
                    }
                }
            }

            override fun onTaskRemoved(taskId: Int) {
                // Tasks never recorded, such as those of unwatched packages, are ignored here
                // because the callback supplies no package name.
                if (connection.source.taskIdToPackageNameMap.containsKey(taskId)) {
                    // The entry is removed only by a connection whose list contains the package,
                    // so it is kept for the connection that watches it.
                    val packageName = connection.source.taskIdToPackageNameMap[taskId]

                    connection.listenerFilter?.packagesList?.let { packagesList ->
                        if (packagesList.contains(packageName)) {
                            // For example, if task 7 was recorded as "a" and "a" is in the list,
                            // the entry {7: "a"} is dropped and a Removed event with package "a"
                            // and task id 7 is sent.
                            connection.source.taskIdToPackageNameMap.remove(taskId)
                            val impulseEvent =
                                AppTaskImpulseEvent.newBuilder()
                                    .apply {
                                        removed =
                                            AppTaskImpulseEvent.Removed.newBuilder()
                                                .setPackageName(packageName)
                                                .setTaskId(taskId)
                                                .build()
                                    }
                                    .build()
                            // The predicate accepts every state config, and the generator ignores
                            // its arguments, so each one receives the same prebuilt event.
                            connection.source.onStateChange(
                                stateConfigPredicate = { _, _, _, _ -> true },
                                generatePixelState = { _, _, _ ->
                                    PixelStateChangeEvent.newBuilder().apply {
                                        appTaskEvent = impulseEvent
                                    }
                                },
                                timestamp =
                                Instant.ofEpochMilli(connection.source.clock.millis()),
                            )
                            Log.d("AppTaskStateSource", "REMOVED: $taskId, $packageName")
                        }
                    }
                }
            }

            /**
             * Recording the task here as well lets a task created before this listener was
             * registered be known once it moves, so its later removal can still be reported.
             */
            override fun onTaskMovedToBack(taskInfo: RunningTaskInfo) {
                connection.listenerFilter?.packagesList?.let { packagesList ->
                    if (packagesList.contains(taskInfo.baseActivity?.packageName)) {
                        // A null baseActivity at this point stores an empty package name instead
                        // of null.
                        connection.source.taskIdToPackageNameMap[taskInfo.taskId] =
                            taskInfo.baseActivity?.packageName ?: ""

                        val impulseEvent =
                            AppTaskImpulseEvent.newBuilder()
                                .apply {
                                    movedToBack =
                                        AppTaskImpulseEvent.MovedToBack.newBuilder()
                                            .setPackageName(
                                                taskInfo.baseActivity?.packageName
                                                    ?: ""
                                            )
                                            .setTaskId(taskInfo.taskId)
                                            .build()
                                }
                                .build()
                        // The predicate and generator work as in onTaskRemoved, but wrap a
                        // MovedToBack event.
                        connection.source.onStateChange(
                            stateConfigPredicate = { _, _, _, _ -> true },
                            generatePixelState = { _, _, _ ->
                                PixelStateChangeEvent.newBuilder().apply {
                                    appTaskEvent = impulseEvent
                                }
                            },
                            timestamp = Instant.ofEpochMilli(connection.source.clock.millis()),
                        )
                        Log.d(
                            "AppTaskStateSource",
                            "Moved to BACK: ${taskInfo.taskId}, ${taskInfo.baseActivity?.packageName}",
                        )
                    }
                }
            }

            /**
             * Mirrors onTaskMovedToBack, but sends a MovedToFront event.
             */
            override fun onTaskMovedToFront(taskInfo: RunningTaskInfo) {
                connection.listenerFilter?.packagesList?.let { packagesList ->
                    if (packagesList.contains(taskInfo.baseActivity?.packageName)) {
                        connection.source.taskIdToPackageNameMap[taskInfo.taskId] =
                            taskInfo.baseActivity?.packageName ?: ""

                        val impulseEvent =
                            AppTaskImpulseEvent.newBuilder()
                                .apply {
                                    movedToFront =
                                        AppTaskImpulseEvent.MovedToFront.newBuilder()
                                            .setPackageName(
                                                taskInfo.baseActivity?.packageName
                                                    ?: ""
                                            )
                                            .setTaskId(taskInfo.taskId)
                                            .build()
                                }
                                .build()
                        // The predicate and generator work as in onTaskRemoved, but wrap a
                        // MovedToFront event.
                        connection.source.onStateChange(
                            stateConfigPredicate = { _, _, _, _ -> true },
                            generatePixelState = { _, _, _ ->
                                PixelStateChangeEvent.newBuilder().apply {
                                    appTaskEvent = impulseEvent
                                }
                            },
                            timestamp = Instant.ofEpochMilli(connection.source.clock.millis()),
                        )
                        Log.d(
                            "AppTaskStateSource",
                            "Moved to FRONT: ${taskInfo.taskId}, ${taskInfo.baseActivity?.packageName}",
                        )
                    }
                }
            }
        }

        /**
         * connect and disconnectAndClearCachedState use this one instance, so unregistering
         * removes exactly the listener that was registered.
         */
        private val appTaskListener = AppTaskListener(this)

        /**
         * The service is resolved once, on first use. If it is unavailable, the value is null and
         * both connect and disconnect do nothing.
         */
        private val activityTaskManager: ActivityTaskManager? by lazy {
            context.getSystemService(ActivityTaskManager::class.java)
        }

        /**
         * If registration throws, the error is logged and swallowed, so no listener is registered
         * and no events arrive for this connection.
         */
        override fun connect() {
            try {
                activityTaskManager?.registerTaskStackListener(appTaskListener)
                Log.d("AppTaskStateSource", "connected")
            } catch (e: Exception) {
                Log.e("AppTaskStateSource", "Failed to register task stack listener", e)
            }
        }

        /**
         * Unregistration errors are logged and swallowed in the same way as in connect.
         */
        override fun disconnectAndClearCachedState() {
            try {
                activityTaskManager?.unregisterTaskStackListener(appTaskListener)
                Log.d("AppTaskStateSource", "disconnected")
            } catch (e: Exception) {
                Log.e("AppTaskStateSource", "Failed to unregister task stack listener", e)
            }
        }
    }
}
