/*
 * Runs the adaptive haptics service as a restartable service. newInstance builds a fresh copy
 * wired to the Hilt singleton component's context and execution environment. start creates an
 * AdaptiveHapticsService and, on the environment's coroutine scope, creates its StateDetector and
 * a settings observer registered for two settings URIs. onDestroy undoes this setup, and onDump
 * prints two fixed flags, then either dumps the detector or, on userdebug or eng builds, runs
 * start, stop or rule commands. The service field is the state all of these share.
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
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.Utils

import dagger.hilt.EntryPoints

import java.io.FileDescriptor
import java.util.Arrays

import kotlinx.coroutines.launch

class AdaptiveHapticsEntryService : RestartableService {

  /**
   * Must be set before newInstance runs; reading this lateinit property earlier throws.
   */
  lateinit var context: Context

  override lateinit var env: ManagedExecutionEnvironment

  /**
   * Null until start runs and again after onDestroy.
   */
  var service: AdaptiveHapticsService? = null

  override fun newInstance(): RestartableService {
    // Unwraps the context chain until the Application is reached.
    val app =
      when (val applicationContext = context.applicationContext) {
        is Application -> applicationContext
        else -> {
          // Walks down the ContextWrapper base contexts; reaching a context that is neither an
          // Application nor a wrapper ends in an IllegalStateException from error.
          var ctx: Context = applicationContext
          while (ctx !is Application) {
            ctx = (ctx as? ContextWrapper)?.baseContext
              ?: error("Could not find an Application in the given context: $applicationContext")
          }
          ctx
        }
      }
    val component =
      EntryPoints.get(
        app,
        DaggerPersistentApplication_HiltComponents_SingletonC.SingletonCImpl::class.java,
      )
    // Returns a new instance rather than configuring this one, so the copy takes its context and
    // environment from the component, not from this object's fields.
    return AdaptiveHapticsEntryService().also {
      it.context = component.applicationContextModule.applicationContext
      it.env = component.managedExecutionEnvironment()
    }
  }

  override fun start() {
    val env = this.env
    if (Utils.DEBUG) {
      Log.i("AdaptiveHaptics", "Start AdaptiveHapticsService")
    }
    val service = AdaptiveHapticsService(context, env)
    this.service = service
    // Setup runs asynchronously, so start returns before the detector exists, and an onDump in
    // between logs that the detector is null.
    env.scope.launch {
      ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Service started.")
      service.apply {
        // The null checks keep a repeated setup on the same service from creating a second
        // detector or registering the observer twice.
        if (mDetector == null) {
          mDetector = StateDetector(this.mContext, mEnv)
        }
        if (mObserver == null) {
          val observer =
            AdaptiveHapticsService.SettingsObserver(this, mEnv.getExecutor(mEnv.mainDispatcher))
          mObserver = observer
          (mContext.contentResolver).also { resolver ->
            resolver.registerContentObserver(
              AdaptiveHapticsService.SettingsObserver.ADAPTIVE_HAPTICS_ENABLE_URI,
              false,
              observer,
              UserHandle.USER_CURRENT,
            )
            // One observer receives changes to both URIs for the current user, with descendant
            // URIs not reported.
            resolver.registerContentObserver(
              AdaptiveHapticsService.SettingsObserver.VIBRATE_ON_URI,
              false,
              observer,
              UserHandle.USER_CURRENT,
            )
          }
          // Applies the current setting values once, without waiting for the first change
          // notification.
          updateSetting()
        }
      }
    }
  }

  override fun onDestroy() {
    val service = this.service
    if (service != null) {
      ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Service destroy.")
      service.apply {
        if (mDetector != null) {
          mDetector!!.stop()
          // The client is held in a static field, so it is closed and cleared here along with the
          // detector.
          val client = NanoAppUtils.sClient
          client?.run {
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Close the client %s", client)
            client.close()
            NanoAppUtils.sClient = null
          }
          mDetector = null
        }
        if (mObserver != null) {
          mContext.contentResolver.unregisterContentObserver(mObserver)
          mObserver = null
        }
      }
    }
    // After this, onDump prints only the two fixed flags.
    this.service = null
  }

  override fun onDump(fd: FileDescriptor, pw: IndentingPrintWriter, args: Array<String>) {
    pw.println("removedCapoInHal= true")
    pw.println("vendorVibrationControl= true")
    val service = this.service
    if (service != null) {
      // Runs the block through the environment and returns only when it has finished.
      env.runSync {
        if (service.mDetector == null) {
          ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "The detector is null")
        } else if (args != null && args.size >= 2 && args[0].equals("--adaptive_haptics")) {
          // On other builds, the command is ignored and nothing more is printed.
          if (Build.IS_USERDEBUG || Build.IS_ENG) {
            val handler = CommandsHandler()
            val localDetector = service.mDetector!!
            // Drops the flag, so arguments[0] is the command. For example,
            // ["--adaptive_haptics","--rules","add","a","b","c"] becomes
            // ["--rules","add","a","b","c"].
            val arguments = Arrays.copyOfRange(args, 1, args.size)
            val command = arguments[0]
            if (command.equals("--start")) {
              localDetector.start()
            } else if (command.equals("--stop")) {
              localDetector.stop()
            } else if (command.equals("--rules")) {
              // A failed rule change skips the detector restart but still dumps the rules.
              run rules@{
                // "--rules" with at most one more word only lists the rules.
                if (arguments.size < 3) {
                  ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "List rules")
                } else if (arguments[1].equals("add")) {
                  val ruleArguments =
                    Arrays.copyOfRange(arguments, 2, arguments.size)
                  try {
                    // The last word is passed separately and the rest as an array. For
                    // ruleArguments ["a","b","c"], this calls addRule(["a","b"], "c"); with one
                    // word, the array is empty.
                    StateRules.addRule(
                      Arrays.copyOfRange(ruleArguments, 0, ruleArguments.size - 1),
                      ruleArguments[ruleArguments.size - 1],
                    )
                  } catch (e: IllegalArgumentException) {
                    handler.handleAddRuleError(e.message)
                    return@rules
                  }
                  // The detector is restarted only after a rule change succeeds.
                  localDetector.stop()
                  localDetector.start()
                } else if (arguments[1].equals("remove")) {
                  val ruleArguments =
                    Arrays.copyOfRange(arguments, 2, arguments.size)
                  try {
                    StateRules.removeRule(*ruleArguments)
                  } catch (e: IllegalArgumentException) {
                    handler.handleRemoveRuleError(e.message)
                    return@rules
                  }
                  localDetector.stop()
                  localDetector.start()
                } else {
                  ProtoLog.w(
                    ProtoLogGroup.HAPTICS_DEBUG_STATE,
                    "Invalid command: %s",
                    arguments[1],
                  )
                }
              }
              // Runs after every --rules command, including plain listing and a rejected change.
              StateRules.dump(pw, "")
            } else {
              ProtoLog.w(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Invalid command: %s", arguments[0])
            }
          }
        } else {
          service.mDetector?.dump(pw)
        }
      }
    }
  }
}
