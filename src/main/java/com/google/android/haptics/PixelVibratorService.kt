/*
 * Hosts adaptive haptics as a restartable service. start builds an AdaptiveHapticsService around
 * vibratorController, then uses a coroutine on env.scope to add a state detector and a settings
 * observer for two settings URIs, and applies the current settings. onDestroy undoes that setup:
 * it stops the detector, closes the shared nano app client, unregisters the observer and clears
 * the service so a later start builds a new one. onDump prints two fixed flags, then either dumps
 * the detector or, on userdebug and eng builds, runs "--adaptive_haptics" commands. context,
 * vibratorController and env must be set before any of these run.
 */
package com.google.android.haptics

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.UserHandle
import android.util.IndentingPrintWriter
import android.util.Log
import com.android.internal.protolog.ProtoLog
import com.google.android.haptics.detector.CommandsHandler
import com.google.android.haptics.detector.NanoAppUtils
import com.google.android.haptics.detector.StateDetector
import com.google.android.haptics.detector.StateRules
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.Utils
import dagger.hilt.EntryPoints
import java.io.FileDescriptor
import java.util.Arrays
import kotlinx.coroutines.launch

/**
 * Restartable service that runs the [AdaptiveHapticsService] with the [PixelVibratorController].
 */
class PixelVibratorService : RestartableService {
    lateinit var context: Context
    lateinit var vibratorController: PixelVibratorController
    var adaptiveHapticsService: AdaptiveHapticsService? = null
    override lateinit var env: ManagedExecutionEnvironment

    /**
     * Finds the Application behind context, unwrapping ContextWrapper base contexts when the
     * application context is not one itself, and returns the entryService from that Application's
     * Hilt singleton entry point.
     */
    override fun newInstance(): RestartableService {
        val errorMessagePrefix = "Could not find an Application in the given context: "
        val applicationContext = context.applicationContext
        var ctx = applicationContext
        val app: Application
        if (ctx is Application) {
            app = ctx
        } else {
            // Walk down the ContextWrapper chain until an Application is found.
            while ((ctx is ContextWrapper) && ctx !is Application) {
                ctx = ctx.baseContext
            }
            if (ctx !is Application) {
                // The chain ended at a context that is not a ContextWrapper, so no Application
                // exists; the message names the starting application context.
                throw IllegalStateException(errorMessagePrefix + applicationContext)
            }
            app = ctx
        }
        val component =
            EntryPoints.get(app, `DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`::class.java)
        return component.entryService()
    }

    /**
     * Nothing after the two fixed lines runs unless a service exists, and that part runs
     * synchronously on env. With fewer than two args, or a first arg other than
     * "--adaptive_haptics", only the detector's own dump is written.
     */
    override fun onDump(
        fd: FileDescriptor , pw: IndentingPrintWriter, args: Array<String>) {
        pw.println("removedCapoInHal= true")
        pw.println("vendorVibrationControl= true")
        adaptiveHapticsService?.let {
            env.runSync {
                if (it.mDetector == null) {
                    ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "The detector is null")
                    return@runSync
                }
                if (args == null || args.size < 2 || !args[0].equals("--adaptive_haptics")) {
                    it.mDetector!!.dump(pw)
                    return@runSync
                }
                // Can use adaptive command only under user-debug or eng build.
                if (Build.IS_USERDEBUG || Build.IS_ENG) {
                    val handler = CommandsHandler()
                    val detector = it.mDetector
                    // subArgs drops the flag, so subArgs[0] is the command; the size check above
                    // guarantees it exists.
                    val subArgs = Arrays.copyOfRange(args, 1, args.size)
                    when (subArgs[0]) {
                        "--start" -> {
                            detector!!.start()
                        }
                        "--stop" -> {
                            detector!!.stop()
                        }
                        "--rules" -> {
                            run rules@{
                                // With fewer than three subArgs this only logs, but StateRules are
                                // still dumped after the block.
                                if (subArgs.size < 3) {
                                    ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "List rules")
                                } else if (subArgs[1].equals("add")) {
                                    try {
                                        val remains = Arrays.copyOfRange(subArgs, 2, subArgs.size)
                                        // For subArgs ["--rules", "add", "a", "b", "c"], remains
                                        // is ["a", "b", "c"], the rule is ["a", "b"] and "c" is
                                        // passed separately.
                                        val rule = Arrays.copyOfRange(remains, 0, remains.size - 1)
                                        StateRules.addRule(rule, remains[remains.size - 1])
                                    } catch (e: IllegalArgumentException) {
                                        handler.handleAddRuleError(e.message)
                                        // Leaving rules@ skips the detector restart, but the rules
                                        // dump below still runs.
                                        return@rules
                                    }
                                    // The detector is stopped and started again only after the
                                    // rule change succeeded.
                                    detector!!.stop()
                                    detector!!.start()
                                } else if (subArgs[1].equals("remove")){
                                    try {
                                        val remains = Arrays.copyOfRange(subArgs, 2, subArgs.size)
                                        StateRules.removeRule(remains)
                                    } catch (e: IllegalArgumentException) {
                                        handler.handleRemoveRuleError(e.message)
                                        return@rules
                                    }
                                    detector!!.stop()
                                    detector!!.start()
                                } else {
                                    ProtoLog.w(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Invalid command: %s", subArgs[1])
                                }
                            }
                            StateRules.dump(pw, "")
                        }
                        else -> {
                            ProtoLog.w(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Invalid command: %s", subArgs[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the service object is created here; the detector and observer are created later in a
     * coroutine, so adaptiveHapticsService is set before they exist.
     */
    override fun start() {
        val env = env
        if (Utils.DEBUG) {
            Log.i("AdaptiveHaptics", "Start AdaptiveHapticsService")
        }
        val service = AdaptiveHapticsService(context, env, vibratorController)
        adaptiveHapticsService = service
        env.scope.launch {
            val serviceEnv = service.mEnv
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Service started.")
            // These null checks mean a detector or observer that already exists is kept, not
            // replaced.
            if (service.mDetector == null) {
                service.mDetector = StateDetector(service.mContext, serviceEnv, service.mController)
            }
            if (service.mObserver == null) {
                val observer = AdaptiveHapticsService.SettingsObserver(
                    service, serviceEnv.getExecutor(serviceEnv.mainDispatcher))
                service.mObserver = observer
                val contentResolver = service.mContext.contentResolver
                contentResolver.registerContentObserver(
                    AdaptiveHapticsService.SettingsObserver.ADAPTIVE_HAPTICS_ENABLE_URI,
                    false, observer, UserHandle.USER_CURRENT)
                contentResolver.registerContentObserver(
                    AdaptiveHapticsService.SettingsObserver.VIBRATE_ON_URI,
                    false, observer, UserHandle.USER_CURRENT)
                // The current settings are read only after both observers are registered.
                service.updateSetting()
            }
        }
    }

    /**
     * Cleanup order: the detector is stopped before the shared NanoAppUtils client is closed and
     * cleared. The client is closed only when a detector existed.
     */
    override fun onDestroy() {
        adaptiveHapticsService?.let { service ->
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Service destroy.")
            service.mDetector?.let { detector ->
                detector.stop()
                NanoAppUtils.sClient?.let { client ->
                    ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Close the client %s", client)
                    client.close()
                    NanoAppUtils.sClient = null
                }
                service.mDetector = null
            }
            service.mObserver?.let { observer ->
                service.mContext.contentResolver.unregisterContentObserver(observer)
                service.mObserver = null
            }
        }
        // Cleared even when there was no service, so a repeated onDestroy does nothing.
        adaptiveHapticsService = null
    }
}
