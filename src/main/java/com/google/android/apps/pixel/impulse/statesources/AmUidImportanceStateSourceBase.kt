/*
 * Turns per-UID importance changes reported by ActivityManager into per-package state-change
 * events for listeners whose filter matches. Each listener filter carries a cutpoint.
 * updateDataConnectionOnListenerFilterChange turns filter additions, removals and cutpoint changes
 * into ref-count changes in cutPointToListener. One platform listener is registered per distinct
 * cutpoint on first use and removed when its count reaches zero. Callbacks resolve the UID to
 * packages and report them, either right away or, for shared UIDs going foreground, after a
 * delayed usage-stats lookup. onDestroy unregisters every listener that still has clients and
 * empties the map.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.app.ActivityManager
import android.app.activitymanager.impulse.AmOnUidImportanceListenerFilter
import android.app.activitymanager.impulse.UidImportance
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ApiName
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A base class for impulse UID importance source.
 *
 * This class contains most of the UID importance implementation as well as mechanism for ref-count
 * [ActivityManager.OnUidImportanceListener] instances.
 */
internal abstract class AmUidImportanceStateSourceBase(
  logger: ImpulseLoggerBase,
  stateSource: StateSource
) : ImpulseStateSource(logger, stateSource) {
  /** Injected [Context] used to look up system services. */
  @Inject internal lateinit var context: Context

  /** Lazily resolved [ActivityManager] instance. */
  internal val activityManager: ActivityManager? by lazy {
    // getSystemService can return null, so this is nullable and callers reach it through safe
    // calls.
    context.getSystemService(ActivityManager::class.java)
  }

  /** Lazily resolved [PackageManager] instance. */
  internal val packageManager: PackageManager? by lazy { context.packageManager }

  /** Lazily resolved [UsageStatsManager] instance. */
  internal val usageStatsManager: UsageStatsManager? by lazy {
    context.getSystemService(UsageStatsManager::class.java)
  }

  /** Injected [Clock]. */
  @Inject internal lateinit var clock: Clock

  /** Injected [PhenotypeManager]. */
  @Inject internal lateinit var phenotypeManager: PhenotypeManager

  /**
   * A [Set] that records the packages already reported from
   * [UsageEvents.Event.ACTIVITY_RESUMED] events.
   */
  @Inject internal lateinit var reportedSharedUidApp: MutableSet<String>

  /** Supplies the current time in milliseconds. */
  internal var timestampGenerator: () -> Long = { clock.millis() }

  /**
   * A map from "cutpoint" to [AmOnUidImportanceListenerWrapper]. Records "cutpoint" values from
   * incoming [AmOnUidImportanceListenerFilter] messages, plus ref-count information for cleaning up
   * [ActivityManager.OnUidImportanceListener] when necessary.
   */
  private val cutPointToListener = mutableMapOf<Int, AmOnUidImportanceListenerWrapper>()

  override fun getPixelStateSource() = PixelStateSource.PIXEL_STATE_SOURCE_UID_IMPORTANCE

  /** [ImpulseStateSource.getListenerFilter] implementation that looks up UID importance filters. */
  override fun getListenerFilter(listener: PixelStateListener): Any? {
    // Only listeners whose config sets an importance filter get a non-null filter from this
    // source; every other listener gets null.
    return if (listener.listenerConfig.hasAmOnUidImportanceListenerFilter()) {
      listener.listenerConfig.amOnUidImportanceListenerFilter
    } else {
      null
    }
  }

  /** Removes cached [ActivityManager.OnUidImportanceListener] on [cutpoint]. */
  private fun decrementRefAndRemoveListenerIfNecessary(cutpoint: Int) {
    // A cutpoint with no entry is ignored, so an unmatched decrement does nothing.
    val cutpointMap = cutPointToListener[cutpoint] ?: return
    // The count is logged after decrementing, e.g. 2 becomes 1, which is logged and keeps the
    // platform listener registered.
    --cutpointMap.refCount
    logConnectionChange(cutpointMap.refCount, cutpoint)
    if (cutpointMap.refCount > 0) {
      // There are still clients using this cutpoint, so don't clean it up.
      return
    }
    impulseLogger.log(
      Process.myUid(),
      Process.SYSTEM_UID,
      apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_DISCONNECT,
      stateSource = StateSource.STATE_SOURCE_UID_IMPORTANCE,
      uidImportanceCutPoint = cutpoint
    ) {}
    // The listener is unregistered before the entry is dropped, so a later increment for the same
    // cutpoint registers a new listener.
    activityManager?.removeOnUidImportanceListener(cutpointMap.amOnUidImportanceListener)
    cutPointToListener.remove(cutpoint)
  }

  /** Adds and caches an [ActivityManager.OnUidImportanceListener]. */
  private fun incrementRefAndAddListenerIfNecessary(cutpoint: Int) {
    // The first client of a cutpoint logs a connect and registers a listener, while later clients
    // only raise the count.
    if (cutPointToListener[cutpoint] == null) {
      impulseLogger.log(
        Process.myUid(),
        Process.SYSTEM_UID,
        apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_CONNECT,
        stateSource = StateSource.STATE_SOURCE_UID_IMPORTANCE,
        uidImportanceCutPoint = cutpoint
      ) {}
      // With no ActivityManager nothing is registered and no entry is stored, so the log at the
      // end reports 0 and the next increment tries again.
      activityManager?.let {
        val onUidImportanceBlock: (Int, Int) -> Unit = { uid, newImportance ->
          Log.d(TAG, "onUidImportanceBlock: uid=$uid importance=$newImportance")
          val packages = packageManager?.getPackagesForUid(uid)?.let {
            // The package array becomes a list; a null array from getPackagesForUid leaves
            // packages null, and nothing is reported for that callback.
            when (it.size) {
              0 -> emptyList()
              1 -> listOf(it[0])
              else -> it.toList()
            }
          }
          if (packages != null) {
            Log.d(TAG, "onUidImportanceBlock: packages=$packages importance=$newImportance")
            // Add packages from usageStats to handle shared UID case where multiple app
            // may share the same UID.
            if (packages.size > 1 &&
                newImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
              // This runs only for a UID shared by several packages that reaches
              // IMPORTANCE_FOREGROUND, since the UID alone does not say which package came
              // forward. It waits usageStatsQueryDelayMillis and then scans a window ending now,
              // e.g. now 10000 with a period of 5000 queries 5000 to 10000.
              nonBusinessScope.launch {
                delay(phenotypeManager.usageStatsQueryDelayMillis)
                // Queries the usage events of the last usageStatsQueryPeriodMillis up to now.
                val startMs = (timestampGenerator()).toLong()
                val usageStats = usageStatsManager!!
                    .queryEvents(
                        startMs -
                            phenotypeManager.usageStatsQueryPeriodMillis,
                        startMs)
                // One Event object is reused and refilled by each getNextEvent call until the
                // events run out.
                val event = UsageEvents.Event()
                while (usageStats.getNextEvent(event)) {
                  // Find the app that is recently ACTIVITY_RESUMED.
                  if (event.packageName !in packages || event.eventType !=
                      UsageEvents.Event.ACTIVITY_RESUMED || event.packageName in
                      reportedSharedUidApp) {
                    // Events for other packages, events other than ACTIVITY_RESUMED, and packages
                    // already in reportedSharedUidApp are skipped.
                    continue
                  }
                  val packageName = event.packageName
                  // Avoids reporting the same package's state changes.
                  reportedSharedUidApp.add(packageName)
                  // The resume event's own timestamp is used, not the callback time, so the
                  // reported time matches when the package resumed.
                  val timeStampMs = event.timeStamp
                  onStateChange(
                      { _, _, filter ->
                        filter as AmOnUidImportanceListenerFilter
                        // A listener receives the event if its filter accepts all packages or
                        // names this one.
                        filter.allPackages || filter.interestedPackagesList.contains(packageName)
                      },
                      { _, _ ->
                        PixelStateChangeEvent.newBuilder().apply {
                          uidImportance = UidImportance.newBuilder().apply {
                            this.uid = uid
                            importance = newImportance
                            this.packageName = packageName
                            timestampMs = timeStampMs
                          }.build()
                        }
                      },
                      Instant.ofEpochMilli(timeStampMs))
                }
              }
            }

            // A single-package UID is reported at once, at any importance. Zero packages, or
            // several packages below foreground, produce no event from this branch.
            if (packages.size == 1) {
              val packageName = packages[0]
              Log.d(
                  TAG, "onUidImportanceBlock: packageName=$packageName "
                  + "importance=$newImportance")
              // The current clock time stamps the event, because no usage event supplies one here.
              val timeStampMs = (timestampGenerator()).toLong()
              onStateChange(
                  { _, _, filter ->
                    filter as AmOnUidImportanceListenerFilter
                    filter.allPackages || filter.interestedPackagesList.contains(packageName)
                  },
                  { _, _ ->
                    PixelStateChangeEvent.newBuilder().apply {
                      uidImportance = UidImportance.newBuilder().apply {
                        this.uid = uid
                        importance = newImportance
                        this.packageName = packageName
                        timestampMs = timeStampMs
                      }.build()
                    }
                  },
                  Instant.ofEpochMilli(timeStampMs))
            }
          }
        }
        // Forwards importance changes to the block above.
        val listener = object : ActivityManager.OnUidImportanceListener {
          override fun onUidImportance(uid: Int, importance: Int) {
            // The callback only forwards to the block above, which reads the surrounding source's
            // managers and state.
            onUidImportanceBlock(uid, importance)
          }
        }
        // The cutpoint is passed to the platform together with the listener, so each cutpoint has
        // its own registration.
        activityManager?.addOnUidImportanceListener(listener, cutpoint)

        val amOnUidImportanceListenerWrapper = AmOnUidImportanceListenerWrapper()
        amOnUidImportanceListenerWrapper.amOnUidImportanceListener = listener
        // The count starts at 1 for the client whose filter caused the registration.
        amOnUidImportanceListenerWrapper.refCount = 1
        cutPointToListener[cutpoint] = amOnUidImportanceListenerWrapper
      }
    } else {
      cutPointToListener.getValue(cutpoint).refCount += 1
    }
    // The resulting count is logged, or 0 when no entry exists because registration was skipped.
    logConnectionChange(cutPointToListener[cutpoint]?.refCount ?: 0, cutpoint)
  }

  /**
   * Records the current number of clients sharing a cutpoint's platform connection.
   */
  private fun logConnectionChange(refCount: Int, cutpoint: Int) {
    impulseLogger.log(
      Process.myUid(),
      Process.SYSTEM_UID,
      apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_CHANGE,
      stateSource = StateSource.STATE_SOURCE_UID_IMPORTANCE,
      internalPlatformConnectionCount = refCount,
      uidImportanceCutPoint = cutpoint
    ) {}
  }

  /**
   * The base teardown runs first, then every listener that still has clients is zeroed, logged as
   * disconnected and unregistered.
   */
  override fun onDestroy() {
    Log.d(TAG, "onDestroy")
    super.onDestroy()
    cutPointToListener.forEach { cutpoint, listener ->
      if (listener.refCount > 0) {
        if (listener.refCount != 0) {
          listener.refCount = 0
          logConnectionChange(listener.refCount, cutpoint)
        }
        impulseLogger.log(
          Process.myUid(),
          Process.SYSTEM_UID,
          apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_DISCONNECT,
          stateSource = StateSource.STATE_SOURCE_UID_IMPORTANCE,
          uidImportanceCutPoint = cutpoint
        ) {}
        activityManager?.removeOnUidImportanceListener(listener.amOnUidImportanceListener)
      }
    }
    // The map is emptied even for entries that had no clients, so a later increment starts from
    // scratch.
    cutPointToListener.clear()
  }

  /**
   * Only transitions between filters matter: none to some adds a client, some to none removes one,
   * and a changed cutpoint moves the client. Equal cutpoints, or both filters null, change
   * nothing.
   */
  override fun updateDataConnectionOnListenerFilterChange(
    listenerId: Int,
    filterFieldName: String,
    oldFilter: Any?,
    newFilter: Any?
  ) {
    @Suppress("UNCHECKED_CAST")
    val fooOldFilter = oldFilter as AmOnUidImportanceListenerFilter?
    @Suppress("UNCHECKED_CAST")
    val fooNewFilter = newFilter as AmOnUidImportanceListenerFilter?

    if (fooOldFilter == null && fooNewFilter != null) {
      incrementRefAndAddListenerIfNecessary(fooNewFilter.importanceCutpoint)
    } else if (fooOldFilter != null && fooNewFilter == null) {
      decrementRefAndRemoveListenerIfNecessary(fooOldFilter.importanceCutpoint)
    } else if (fooOldFilter != null && fooNewFilter != null &&
        fooNewFilter.importanceCutpoint != fooOldFilter.importanceCutpoint) {
      // The new cutpoint is counted before the old one is released, e.g. moving from 100 (count 1)
      // to 200 registers 200 and then removes 100.
      incrementRefAndAddListenerIfNecessary(fooNewFilter.importanceCutpoint)
      decrementRefAndRemoveListenerIfNecessary(fooOldFilter.importanceCutpoint)
    }
  }

  /**
   * Pairs the platform listener for one cutpoint with the number of filters using it.
   */
  private class AmOnUidImportanceListenerWrapper {
    internal lateinit var amOnUidImportanceListener: ActivityManager.OnUidImportanceListener
    internal var refCount: Int = 0
  }

  companion object {
    /**
     * Tag used for this source's debug log lines.
     */
    internal const val TAG = "UidImportanceSource"
  }
}
