/*
 * Routes state-change events from a set of ImpulseStateSource objects to bound client apps, keyed
 * by client uid. Changes to listener state (register, unregister, destroy) go through
 * businessScope.enqueueOrRun, while binder calls to clients run as coroutines on nonBusinessScope.
 * toClientConnections is the state the two sides share: register and the server-start notification
 * add entries, notifyClients reads them to obtain IPC stubs, and unregisterUnsafe removes them.
 * Each outgoing client call is wrapped in impulseLogger.log, and a RemoteException clears the
 * broken binding of that uid's connection.
 */
package com.google.android.apps.pixel.impulse.business

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import android.os.UserHandle
import android.util.Log
import androidx.tracing.Trace
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient
import com.google.android.apps.pixel.impulse.gerrit.local.UserHandleProxy
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import com.google.android.apps.pixel.impulse.proto.PixelStateListenersPerClient
import com.google.android.apps.pixel.impulse.shared.BusinessScope
import com.google.android.apps.pixel.impulse.shared.IActivityManagerProxy
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl
import com.google.android.apps.pixel.impulse.shared.ImpulseConnection
import java.time.Clock
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ImpulseServer
constructor(
    val sources: Set<ImpulseStateSource>,
    val backgroundExecutor: Executor,
    val accessManager: ImpulseAccessManagerImpl,
    val context: Context,
    defaultDispatcher: CoroutineDispatcher,
    val impulseLogger: ImpulseLoggerBase,
    private val activityManagerProxy: IActivityManagerProxy,
    private val userHandleProxy: UserHandleProxy,
    private val clock: Clock,
    private val keepConnectionActiveMS: Long,
    private val maxBindServiceWaitTimeMS: Long,
    private val connectTimeoutOnStartMS: Long,
    businessScopeOptional: Optional<BusinessScope>,
    val optionalNonBusinessScope: Optional<CoroutineScope>
) {
  // When no scope is injected, a BusinessScope is built on the default dispatcher with both of its
  // optional arguments empty.
  val businessScope: BusinessScope = businessScopeOptional.orElseGet {
          BusinessScope(defaultDispatcher, Optional.empty(), Optional.empty()) }
  val nonBusinessScope: CoroutineScope =
      optionalNonBusinessScope.orElseGet { CoroutineScope(defaultDispatcher) }

  // One connection per client uid. Entries are added and removed from business-scope work but read
  // from nonBusinessScope coroutines, so a concurrent map is used.
  internal val toClientConnections = ConcurrentHashMap<Int, ToClientConnection>()

  // A binding to the client app running as uid. It takes its context, scope, access manager, clock
  // and timing limits from the owning server, so every client connection shares the server's
  // settings.
  internal class ToClientConnection(server: ImpulseServer, override val uid: Int) :
      ImpulseConnection<IPixelImpulseClient>() {
    override val intentSuffix = "PixelImpulseClient.BIND"
    override val context: Context = server.context
    override val scope: CoroutineScope = server.nonBusinessScope
    override val accessManager: ImpulseAccessManagerImpl = server.accessManager
    override val clock: Clock = server.clock
    override val keepConnectionActiveMS: Long = server.keepConnectionActiveMS
    override val maxBindServiceWaitTimeMS: Long = server.maxBindServiceWaitTimeMS
    // When a bound session ends, writes an API_SERVICE_BIND usage record from this process's uid
    // to the client uid, always marked as a success. The connection and client arguments are
    // ignored.
    override val onSessionEnd:
        (connection: ImpulseConnection<IPixelImpulseClient>, sessionStartsMS: Long, sessionEndsMS: Long,
            client: IPixelImpulseClient?) -> Unit =
        { _: ImpulseConnection<IPixelImpulseClient>, sessionStartsMS: Long, sessionEndsMS: Long, _: IPixelImpulseClient? ->
      val log =
          ImpulseUsageLog(
              Process.myUid(),
              uid,
              ApiName.API_SERVICE_BIND,
              usage_start_epoch_millis = sessionStartsMS,
              usage_start_uptime_millis = sessionEndsMS,
              usage_duration_millis = SystemClock.elapsedRealtime() - sessionEndsMS,
              success = true
          )
      server.impulseLogger.log(log)
    }
  }

  /**
   * Drops the connection to the client, its listeners in every state source and its cached access
   * decisions.
   */
  fun unregisterUnsafe(clientUid: Int) {
    // The work below is queued on the business scope, so this log line can appear before the
    // listeners are actually removed.
    Log.d(TAG, "Unregister all listeners of uid $clientUid.")
    businessScope.enqueueOrRun {
      val toClientConnection = toClientConnections.remove(clientUid)
      // The stub is released before any listeners are dropped. A uid with no connection skips this
      // step but still has its listeners and cache entries cleared.
      toClientConnection?.releaseIpcStub()
      for (source in sources) {
        source.removeAllListenersOfAClient(clientUid)
      }
      // NOTE: double check evict logic.
      synchronized(accessManager) {
        accessManager.allowedUids.remove(clientUid)
        accessManager.deniedUids.remove(clientUid)
        accessManager.packageNames.remove(clientUid)
      }
    }
  }

  // Only forwards destruction to each source. Client connections in toClientConnections are left
  // as they are.
  fun onDestroy() {
    businessScope.enqueueOrRun {
      for (source in sources) {
        source.onDestroy()
      }
    }
  }

  // Applies a client's full listener configuration to every source. A listener is matched to
  // sources by name, and sources that return no filter or selector for it drop any earlier one.
  fun register(clientUid: Int, clientConfig: PixelStateListenersPerClient) {
    businessScope.enqueueOrRun {
      // putIfAbsent keeps an existing connection, and its binding, when a client registers again.
      toClientConnections.putIfAbsent(clientUid, ToClientConnection(this@ImpulseServer, clientUid))
      for (listener in clientConfig.pixelStateListenersList) {
        for (source in sources) {
          val listenerUserFilters = source.listenerFilters.getOrPut(clientUid) { mutableMapOf() }
          val oldFilter = listenerUserFilters[listener.listenerName]
          val newFilter = source.getListenerFilter(listener)
          // Called before the map is updated, so the source receives both the old and the new
          // filter and can adjust its data connection for the change.
          source.updateDataConnectionOnListenerFilterChange(
              clientUid, listener.listenerName, oldFilter, newFilter)
          if (newFilter != null) {
            listenerUserFilters[listener.listenerName] = newFilter
            source.impulseLogger.log(
                clientUid,
                Process.myUid(),
                ApiName.INTERNAL_CLIENT_LISTENER_ADD,
                internalClientListenerCount = source.listenerFilters.values.sumOf { it.size },
                stateSource = source.stateSource) {}
          } else if (listenerUserFilters.remove(listener.listenerName) != null) {
            // A removal is logged only when this listener previously had a filter in this source.
            source.logListenerRemove(clientUid)
          }

          val listenerStateSelectors =
              source.stateSelectors.getOrPut(clientUid) { mutableMapOf() }
          val oldSelector = listenerStateSelectors[listener.listenerName]
          val newSelector = source.getStateSelector(listener)
          // As with filters, the source is told about the selector change before the stored
          // selector is replaced or removed.
          source.updateDataConnectionOnStateSelectorChange(
              listener.listenerName, oldSelector, newSelector)
          if (newSelector != null) {
            listenerStateSelectors[listener.listenerName] = newSelector
          } else {
            listenerStateSelectors.remove(listener.listenerName)
          }
        }
      }
      // Remove the listeners that are no longer in the client configuration.
      val validListenerNames =
          clientConfig.pixelStateListenersList.map { it.listenerName }.toSet()
      // Listeners stored under names that are absent from this configuration are handed to each
      // source for removal, so registering replaces the client's previous listener set.
      for (source in sources) {
        source.removeObsoleteListeners(clientUid, validListenerNames)
      }
    }
  }

  fun notifyClients(
      pixelStateChangeEventListPerClient: Map<Int, PixelStateChangeEventList>
  ) {
    // Returns right away. Delivery happens in a coroutine that opens a trace section around all
    // per-client sends.
    nonBusinessScope.launch {
      Trace.beginSection("Impulse notifyClients")
      try {
        val notifyJobs = mutableListOf<Job>()
        pixelStateChangeEventListPerClient.forEach { (uid, event) ->
          val currentUserId = ActivityManager.getCurrentUser()
          // The user id is derived from the uid's per-user range, for example uid 1010123 belongs
          // to user 10. Events for uids of a user other than the current foreground user are
          // dropped with a warning.
          val userIdFromUid = UserHandle.getUserId(uid)
          if (currentUserId != userIdFromUid) {
            Log.w(TAG, "UID $uid is associated with user $userIdFromUid. Current user is $currentUserId")
          } else {
            // Each client gets its own coroutine, so a slow binder call to one client does not
            // delay delivery to the others.
            val job = nonBusinessScope.launch {
              val pixelImpulseClientConnection = toClientConnections.get(uid)
              val pixelImpulseClient =
                  pixelImpulseClientConnection?.obtainIpcStub() as IPixelImpulseClient?
              val pixelStateChangeEventListSerialized = event.toByteArray()
              impulseLogger.log(
                      Process.myUid(),
                      uid,
                      ApiName.API_PIXEL_STATE_CHANGE,
                      requestSize = pixelStateChangeEventListSerialized.size) {
                        if (pixelImpulseClient != null) {
                          try {
                            pixelImpulseClient.onPixelStateChange(pixelStateChangeEventListSerialized)
                          } catch (ex: RemoteException) {
                            Log.e(TAG, "RemoteException occurred in onPixelStateChange: $ex")
                            // The map is read again instead of reusing the earlier connection, so
                            // a connection removed in the meantime is skipped.
                            toClientConnections.get(uid)?.clearBrokenBinding()
                          } catch (ex: Exception) {
                            Log.e(TAG, "Other Exception occurred in onPixelStateChange: $ex")
                          }
                        }
                      }
            }
            notifyJobs.add(job)
          }
        }
        // Waits for every send before leaving the try block, so the trace section spans all
        // deliveries.
        notifyJobs.joinAll()
      } finally {
        // The trace section is ended even if a send throws or the coroutine is cancelled.
        Trace.endSection()
      }
    }
  }

  /**
   * Returns the uid of [allowedPackage] on [userId], or on the current user when [userId] is null.
   * Returns null when the package is not installed there or the proxies are missing.
   */
  private fun findUid(allowedPackage: String, userId: Int?): Int? {
    try {
      // Without both proxies, no lookup is attempted.
      if (accessManager.packageManagerProxy == null || accessManager.activityManagerProxy == null) {
        Log.e(ACCESS_MANAGER_TAG, "Package manager proxy or activity manager proxy is null")
        return null
      }
      val targetUserId = userId ?: ActivityManager.getCurrentUser()
      return context.packageManager
              .getApplicationInfoAsUser(allowedPackage, 0, targetUserId)
              .uid
    } catch (ex: PackageManager.NameNotFoundException) {
      // Only a missing package is handled here. Other exceptions from the lookup reach the caller.
      Log.e(ACCESS_MANAGER_TAG, "$allowedPackage was not installed on user $userId.", ex)
    }
    return null
  }

  /**
   * Looks up the uid of every allowed client package, retrying with a randomized exponential
   * backoff until [connectTimeoutOnStartMS] would be exceeded, and tells each client found that the
   * server has started.
   *
   * @param userId the user to look the packages up on; null means the current foreground user.
   */
  fun notifyClientsOnServerStart(userId: Int?) {
    businessScope.enqueueOrRun {
      val notifyJobs = mutableListOf<Job>()
      // One coroutine is started for each package that has an expected fingerprint.
      for (allowedPackage in accessManager.expectedFingerprints.keys) {
        val job = nonBusinessScope.launch {
          val expectedMSDelay = 1000L
          var totalCostMS = 0L
          var actualDelayCostMS = expectedMSDelay
          var uid: Int? = null
          // The loop stops once a uid is found or once the next base delay would push the running
          // total past the timeout. The jitter is not part of this check. For example, with a 5000
          // ms timeout: the first wait is 1000 plus a jitter of 500, giving 1500. Then 1500 + 2000
          // ≤ 5000, so a second wait of 2000 plus a jitter of 1000 brings the total to 4500. Then
          // 4500 + 4000 > 5000, so the loop stops.
          while (uid == null && totalCostMS + actualDelayCostMS <= connectTimeoutOnStartMS) {
            // The jitter is drawn from 0 up to the current base delay, so each wait lasts between
            // one and two base delays.
            val jitter = (0L..actualDelayCostMS).random()
            delay(actualDelayCostMS + jitter)
            totalCostMS += jitter + actualDelayCostMS
            uid = findUid(allowedPackage, userId)
            if (uid == null) {
              Log.w(
                  TAG,
                  "Can not find package $allowedPackage. Will retry in about ${actualDelayCostMS}" +
                      "(ms) if timeout will not happen (It waited ${totalCostMS}(ms) already).")
              // Use exponential backoff to avoid frequent retry.
              actualDelayCostMS *= 2
            }
          }
          if (uid == null) {
            Log.w(TAG, "Can not find package $allowedPackage within $connectTimeoutOnStartMS.")
            return@launch
          } else if (toClientConnections.containsKey(uid)) {
            Log.i(TAG, "$uid already registered during server#start.")
            return@launch
          }
          // putIfAbsent followed by get uses whichever connection ends up in the map, even if
          // another coroutine inserted one after the containsKey check.
          toClientConnections.putIfAbsent(uid, ToClientConnection(this@ImpulseServer, uid))
          val toClientConnection = toClientConnections.get(uid)
          val pixelImpulseClient =
              toClientConnection?.obtainIpcStub() as IPixelImpulseClient?
          impulseLogger.log(
              Process.myUid(),
              uid,
              ApiName.API_SERVER_START) {
            if (pixelImpulseClient != null) {
              try {
                pixelImpulseClient.onServerStart()
              } catch (ex: RemoteException) {
                Log.e(TAG, "RemoteException occurred in onServerStart: $ex")
                // As in notifyClients, the binding is cleared through the current map entry after
                // a binder failure.
                toClientConnections.get(uid)?.clearBrokenBinding()
              } catch (ex: Exception) {
                Log.e(TAG, "Other Exception occurred in onServerStart: $ex")
              }
            }
          }
        }
        notifyJobs.add(job)
      }
    }
  }

  companion object {
    private const val TAG = "ImpulseServer"
    private const val ACCESS_MANAGER_TAG = "ImpulseAccessManager"
  }
}
