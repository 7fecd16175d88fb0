/*
 * Tracks, per client uid and listener name, the filters and state selectors each client registers
 * for one kind of state. It turns those registrations into ToPlatformConnection objects keyed by
 * joiningKey, so listeners whose filters share a key reuse one reference-counted connection.
 * Subclasses supply the filters, keys and replay data. onStateChange walks every registered
 * listener on the business scope, builds an event for each match, and lets each source in sources
 * decorate it through its own state selector. It then hands the per-uid batches to notifyClients.
 * The lateinit fields must be assigned before any listener removal or state change runs.
 */
package com.google.android.apps.pixel.impulse.business

import android.os.Process
import android.util.Log

import androidx.annotation.VisibleForTesting

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.apps.pixel.impulse.shared.BusinessScope

import java.time.Instant
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope

/** This class handles an specific kind of states or events. */
abstract class ImpulseStateSource(
  val impulseLogger: ImpulseLoggerBase,
  val stateSource: StateSource,
) {
  /**
   * These are the sources consulted in onStateChange; each may add fields to an event through the
   * state selector it holds for the same uid and listener.
   */
  lateinit var sources: Set<ImpulseStateSource>
  lateinit var businessScope: BusinessScope
  lateinit var nonBusinessScope: CoroutineScope @VisibleForTesting set
  lateinit var backgroundExecutor: Executor
  /**
   * Receives one map per state change, keyed by client uid; uids without matching events are
   * absent, so the map may be empty.
   */
  lateinit var notifyClients: (Map<Int, PixelStateChangeEventList>) -> Unit

  internal val listenerFilters:
    MutableMap<
      Int,
      MutableMap<String, Any>
    > = mutableMapOf() // Map<pkgUid, <clientListenerName, ListenerFilter>>
  internal val stateSelectors: MutableMap<Int, MutableMap<String, Any>> =
    mutableMapOf() // Map<pkgUid, <clientListenerName, stateSelector>>
  /**
   * Holds one connection per joining key, shared by all listeners whose filters produce that key;
   * the internal update drops an entry once its refCount reaches zero or less.
   */
  private val connections =
    mutableMapOf<String, ToPlatformConnection>() // Map<JoiningKey, ToPlatformConnection>

  open fun getStateSelector(listener: PixelStateListener): Any? = null

  abstract fun getListenerFilter(listener: PixelStateListener): Any?

  abstract fun updateDataConnectionOnListenerFilterChange(
    clientUid: Int,
    listenerName: String,
    oldListenerFilter: Any?,
    newListenerFilter: Any?,
  )

  /**
   * @param oldStateSelector if non-null, the type of it must be the return type of getStateSelector
   * @param newStateSelector if non-null, the type of it must be the return type of getStateSelector
   */
  open fun updateDataConnectionOnStateSelectorChange(
    listenerName: String,
    oldStateSelector: Any?,
    newStateSelector: Any?,
  ) {}

  /**
   * Called before this callback is invoked.
   *
   * @param reportedEvent the event or state to send to clients Impulse is interested in.
   * @param stateSelector the stateSelector of the update, which is returned by getStateSelector().
   */
  open fun updateStateChangeEvent(stateSelector: Any?, reportedEvent: PixelStateChangeEvent.Builder) {}

  abstract fun getPixelStateSource(): PixelStateSource

  /**
   * With this default, every listener filter maps to the same single connection.
   */
  open fun joiningKey(listenerFilter: Any?): String =
    "SINGLETON"

  open fun needReplayObservation(listenerFilter: Any?, listenerName: String): Boolean = false

  /**
   * The internal update calls this only after needReplayObservation returns true, so overriding
   * that without overriding this throws.
   */
  open fun collectReplayObservation(listenerFilter: Any?, listenerName: String): PixelStateChangeEvent.Builder {
    throw UnsupportedOperationException()
  }

  internal fun logListenerRemove(clientUid: Int) {
    val uid = Process.myUid()
    val logApiName = ApiName.INTERNAL_CLIENT_LISTENER_REMOVE
    // Counts the listeners left across all clients; callers remove the entry before logging, so
    // the removed one is not included.
    val numberOfListeners = listenerFilters.values.sumOf { map -> map.size }
    impulseLogger.log(
      clientUid,
      uid,
      logApiName,
      0,
      0,
      numberOfListeners,
      stateSource,
      0,
    ) {
      // Passes the shared counter that onStateChange increments once per notification batch.
      notifyClientsSequenceNumber
    }
  }

  fun removeObsoleteListeners(clientUid: Int, listenerNamesToKeep: Set<String>) {
    // getOrPut stores an empty entry for a uid that had none, so calling this for an unknown
    // client still adds a key to listenerFilters.
    val listenerFiltersOfClient = listenerFilters.getOrPut(clientUid) { mutableMapOf() }

    val staleListenerFilters =
      mutableListOf<
        String
      >() // collected first to avoid java.util.ConcurrentModificationException while removing below
    listenerFiltersOfClient.forEach { (listenerName, _) ->
      if (!(listenerName in listenerNamesToKeep)) {
        staleListenerFilters.add(listenerName)
      }
    }
    // The hook sees the old filter before the entry is removed, and a null new filter tells it the
    // listener is going away.
    staleListenerFilters.forEach { listenerName ->
      updateDataConnectionOnListenerFilterChange(
        clientUid,
        listenerName,
        listenerFiltersOfClient[listenerName],
        null,
      )
      val oldFilter = listenerFiltersOfClient.remove(listenerName)
      // Logs once per removed listener here, whereas removeAllListenersOfAClient logs once per
      // client.
      if (oldFilter != null) {
        logListenerRemove(clientUid)
      }
    }

    val stateSelectorsOfClient = stateSelectors.getOrPut(clientUid) { mutableMapOf() }
    val staleStateSelectors = mutableListOf<String>()
    stateSelectorsOfClient.forEach { (listenerName, _) ->
      if (!(listenerName in listenerNamesToKeep)) {
        staleStateSelectors.add(listenerName)
      }
    }
    staleStateSelectors.forEach { listenerName ->
      updateDataConnectionOnStateSelectorChange(
        listenerName,
        stateSelectorsOfClient[listenerName],
        null,
      )
      stateSelectorsOfClient.remove(listenerName)
    }
  }

  fun removeAllListenersOfAClient(clientUid: Int) {
    val listenerFiltersOfClient = listenerFilters.getOrPut(clientUid) { mutableMapOf() }
    // Every filter of the client is released through the hook before the whole uid entry is
    // dropped, so shared connections lose this client's references.
    listenerFiltersOfClient.forEach { (clientListenerName, oldListenerFilter) ->
      updateDataConnectionOnListenerFilterChange(
        clientUid,
        clientListenerName,
        oldListenerFilter,
        null,
      )
    }

    // The getOrPut above guarantees an entry exists, so logging depends only on whether it held
    // any filters.
    val oldListenerFilters = listenerFilters.remove(clientUid)
    if (!oldListenerFilters.isNullOrEmpty()) {
      logListenerRemove(clientUid)
    }

    val stateSelectorsOfClient = stateSelectors.getOrPut(clientUid) { mutableMapOf() }
    stateSelectorsOfClient.forEach { (listenerName, stateSelector) ->
      updateDataConnectionOnStateSelectorChange(listenerName, stateSelector, null)
    }
    stateSelectors.remove(clientUid)
  }

  @VisibleForTesting
  fun updateDataConnectionOnListenerFilterChangeInternal(
    clientUid: Int,
    clientListenerName: String,
    oldListenerFilter: Any?,
    newListenerFilter: Any?,
    createToPlatformConnection: (listenerFilter: Any?) -> ToPlatformConnection,
  ) {
    // A null filter means no connection on that side: a null old filter is an addition and a null
    // new filter is a removal.
    val oldJoiningKey = oldListenerFilter?.let { joiningKey(it) }
    val oldToPlatformConnection = oldJoiningKey?.let { connections.get(key = it) }

    val newJoiningKey = newListenerFilter?.let { joiningKey(it) }
    var needReplayObservation = false
    // If a connection already exists for the new key, another listener may already be receiving
    // data, so a replay is considered for this one; otherwise a fresh connection is created and
    // stored.
    newJoiningKey?.let {
      if (it in connections) {
        Log.d(
          TAG,
          "May need to replay ${newJoiningKey?.javaClass?.name} for " +
            "$clientUid:$clientListenerName",
        )
        needReplayObservation = true
      } else {
        connections[it] = createToPlatformConnection(newListenerFilter)
      }
    }
    val newToPlatformConnection = newJoiningKey?.let { connections.get(key = it) }

    // For example, moving from key A to key B removes this uid from A and decrements A, then adds
    // it to B and increments B; with the same key, only the observer's filter is updated and
    // counts stay unchanged.
    if (oldToPlatformConnection != null || newToPlatformConnection != null) {
      if (oldToPlatformConnection == null && newToPlatformConnection != null) {
        newToPlatformConnection.addObserverInternal(clientUid, newListenerFilter)
        newToPlatformConnection.increaseCountRefAndConnectIfNecessary()
      } else if (oldToPlatformConnection != null && newToPlatformConnection == null) {
        oldToPlatformConnection.removeObserverInternal(clientUid)
        oldToPlatformConnection.decreaseRefAndDisconnectIfNecessary()
      } else if (oldToPlatformConnection != null && newToPlatformConnection != null) {
        val oldJoiningKey = joiningKey(oldListenerFilter!!)
        val newJoiningKey = joiningKey(newListenerFilter!!)
        if (oldJoiningKey == newJoiningKey) {
          newToPlatformConnection.updateObserverInternal(clientUid, newListenerFilter)
        } else {
          oldToPlatformConnection.removeObserverInternal(clientUid)
          oldToPlatformConnection.decreaseRefAndDisconnectIfNecessary()
          newToPlatformConnection.addObserverInternal(clientUid, newListenerFilter)
          newToPlatformConnection.increaseCountRefAndConnectIfNecessary()
        }
      }
    }

    // Drops the old connection once no listener references it, so a later filter with that key
    // gets a new connection.
    if (oldToPlatformConnection != null && oldToPlatformConnection.refCount <= 0) {
      connections.remove(oldToPlatformConnection.key())
    }

    if (
      newListenerFilter != null &&
        needReplayObservation &&
        needReplayObservation(newListenerFilter, clientListenerName)
    )
      // The replay goes through the normal delivery path but matches only this uid and listener
      // name, so other listeners receive no duplicate event.
      onStateChange(
        { uid, listenerName, _ ->
          uid == clientUid && listenerName == clientListenerName
        },
        { _, _ -> collectReplayObservation(newListenerFilter, clientListenerName) },
        Instant.now(),
      )
  }

  /**
   * Destroys every connection regardless of refCount; the listener and selector maps are left as
   * they are.
   */
  open fun onDestroy() {
    for (connectionToPlatform in connections.values) {
      connectionToPlatform.onDestroy()
    }
    connections.clear()
  }

  fun onStateChange(
    listenerFilter: suspend (Int, String, Any?) -> Boolean,
    changeCollector:
      suspend CoroutineScope.(Int, String) -> PixelStateChangeEvent.Builder,
    stateChangeTime: Instant,
  ) {
    // Matching and building happen in the block handed to businessScope.enqueueOrRun, where the
    // filter and collector may suspend.
    businessScope.enqueueOrRun {
      val packageToChangeDataMap = mutableMapOf<Int, PixelStateChangeEventList>()
      listenerFilters.forEach listenerFilters@{ pkg2LfEntry ->
        val clientUid = pkg2LfEntry.key
        val lfOfAPackage = pkg2LfEntry.value
        val eventsToSendBuilder = PixelStateChangeEventList.newBuilder()
        lfOfAPackage.forEach listener@{ lfOfAListener ->
          val listenerName = lfOfAListener.key
          val lf = lfOfAListener.value

          // The predicate receives the uid, listener name and that listener's stored filter; only
          // listeners it accepts get an event.
          if (listenerFilter(clientUid, listenerName, lf)) {
            val eventToSendBuilder = changeCollector(this, clientUid, listenerName)
            // These assignments run after changeCollector returns, so they override any listener
            // name, source or timestamp it set.
            eventToSendBuilder.listenerName = listenerName

            eventToSendBuilder.pixelStateSource = getPixelStateSource()
            eventToSendBuilder.timestampMs = stateChangeTime.toEpochMilli()

            // Every source, this one included, can decorate the event, but only if it holds a
            // state selector for this same uid and listener.
            sources.forEach { source ->
              val stateSelector : Any? = source.stateSelectors[clientUid]?.get(listenerName)
              stateSelector?.let {
                source.updateStateChangeEvent(stateSelector, eventToSendBuilder)
              }
            }
            eventsToSendBuilder.addPixelStateChangeEvents(eventToSendBuilder.build())
          }
        }

        // Clients with no matching listener are left out, so notifyClients only sees uids that
        // have events.
        if (eventsToSendBuilder.pixelStateChangeEventsList.isNotEmpty()) {
          packageToChangeDataMap.put(clientUid, eventsToSendBuilder.build())
        }
      }
      // The counter lives in the companion, so it is shared by every source instance; it is
      // incremented even when the map is empty.
      val seq = notifyClientsSequenceNumber.incrementAndGet()
      notifyClients(packageToChangeDataMap)
      Log.d(TAG, "Notify clients: $seq")
    }
  }

  companion object {
    private const val TAG = "ImpulseStateSource"
    private val notifyClientsSequenceNumber = AtomicInteger(0)
  }
}
