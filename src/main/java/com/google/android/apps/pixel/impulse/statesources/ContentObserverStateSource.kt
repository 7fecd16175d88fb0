/*
 * Watches content URIs through the platform ContentResolver and turns each change into a
 * state-change event for listeners. When a listener's filter changes, the outer class compares the
 * filter's URI list with the observers already registered. It stages URIs to drop in invalidUris
 * and URIs to add in newUris. The inner platform connection then registers or unregisters
 * observers from those staged sets and clears them. The three collections are shared by the outer
 * class and its inner classes, so staging must finish before the connection applies it.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.ContentResolver
import android.content.Context
import android.content.impulse.ContentObserverImpulseEvent
import android.content.impulse.ContentObserverListenerFilter
import android.database.ContentObserver
import android.net.Uri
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
import javax.inject.Inject

/**
 * ContentResolver based state source.
 * This class accepts the starting Uris of interest and register a contentObserver to
 * listen for changes. After getting an update, it notifies the corresponding callback
 * with the observed Uri prefix and the changed Uri.
 */
class ContentObserverStateSource(
  baseImpl: ImpulseLoggerBase,
  source: StateSource,
) : ImpulseStateSource(baseImpl, source) {
  @Inject lateinit var clock: Clock
  @Inject lateinit var context: Context
  @Inject lateinit var impulseLogger: ImpulseLoggerImpl

  /**
   * Keys are exactly the URI prefixes currently registered with the ContentResolver, each mapped
   * to its observer; the filter diff compares against these keys.
   */
  var registeredUrisAndObserversMap: MutableMap<String, ContentObserver> = mutableMapOf()
  /**
   * Registered URIs that are absent from the latest filter; updateObserverInternal unregisters
   * them and empties this set.
   */
  var invalidUris: MutableSet<String> = mutableSetOf()
  /**
   * Filter URIs not yet registered; connect or updateObserverInternal registers them and empties
   * this set.
   */
  var newUris: MutableSet<String> = mutableSetOf()

  override fun getPixelStateSource(): PixelStateSource {
    return PixelStateSource.PIXEL_STATE_SOURCE_CONTENT_OBSERVER
  }

  override fun getListenerFilter(listener: PixelStateListener): Any {
    return listener.listenerConfig.contentObserverFilter
  }

  override fun getStateSelector(listener: PixelStateListener): Any {
    return listener.stateSelector.contentObserverSelector
  }

  override fun collectReplayObservation(
    selector: Any,
    keyInKeyedSelector: String
  ): PixelStateChangeEvent.Builder {
    val contentObserverFilter = selector as ContentObserverListenerFilter
    val pixelStateChangeEventBuilder = PixelStateChangeEvent.newBuilder()
    return pixelStateChangeEventBuilder
  }

  /**
   * Returns false for every selector, so this source never asks for a replayed observation.
   */
  override fun needReplayObservation(selector: Any, keyInKeyedSelector: String): Boolean {
    val contentObserverFilter = selector as ContentObserverListenerFilter
    return false
  }

  override fun updateDataConnectionOnListenerFilterChange(
    listenerKey: Int,
    observingKey: String,
    observingListenerFilter: Any?,
    newListenerFilter: Any?
  ) {
    val contentObserverFilter = observingListenerFilter as ContentObserverListenerFilter?
    val newContentObserverFilter = newListenerFilter as ContentObserverListenerFilter?
    if (newContentObserverFilter != null) {
      // Example: registered {a, b} with a new filter [b, c] stages a in invalidUris and c in
      // newUris, while b stays untouched; a null new filter stages nothing.
      for (uri in registeredUrisAndObserversMap.keys) {
        if (!newContentObserverFilter.urisList.contains(uri)) {
          invalidUris.add(uri)
        }
      }
      for (newUri in newContentObserverFilter.urisList) {
        if (!registeredUrisAndObserversMap.containsKey(newUri)) {
          newUris.add(newUri)
        }
      }
    }

    // The staging above must happen before this call, because the connection built by the lambda
    // reads newUris and invalidUris rather than the filters.
    updateDataConnectionOnListenerFilterChangeInternal(
      listenerKey,
      observingKey,
      contentObserverFilter,
      newContentObserverFilter,
      { ContentObserverPlatformConnection(context) }
    )
  }

  inner class ContriContentObserver(val uriPrefix: String) :
    ContentObserver(/* handler= */ null) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
      val nowMs = clock.millis()
      val now = Instant.ofEpochMilli(nowMs)
      // The first lambda accepts every listener, and the procedure builds an event holding this
      // observer's prefix and the changed URI. The event is stamped with the clock time read when
      // onChange began.
      onStateChange(
        { key, selector, listenerFilter ->
          // Every change is accepted; no filtering is applied.
          true
        },
        /* procedure= */ { key, keyInKeyedSelector ->
          val pixelStateChangeEventBuilder = PixelStateChangeEvent.newBuilder()
          val observedResultBuilder = ContentObserverImpulseEvent.newBuilder()
          observedResultBuilder.setObservingUriPrefix(uriPrefix)
          observedResultBuilder.setChangedUri(uri.toString())
          pixelStateChangeEventBuilder.contentObserverEvent = observedResultBuilder.build()
          pixelStateChangeEventBuilder
        },
        now
      )
    }
  }

  inner class ContentObserverPlatformConnection(
    context: Context
  ) : ToPlatformConnection(impulseLogger, StateSource.STATE_SOURCE_CONTENT_OBSERVER) {
    /**
     * The resolver is taken once from the context the connection was built with and used for every
     * register and unregister call.
     */
    private val contentResolver: ContentResolver = context.contentResolver

    override fun updateObserverInternal(listenerKey: Int, observingListenerFilter: Any?) {
      val contentObserverFilter = observingListenerFilter as ContentObserverListenerFilter
      for (newUri in newUris) {
        val observer = ContriContentObserver(newUri)
        contentResolver.registerContentObserver(Uri.parse(newUri), true, observer)
        registeredUrisAndObserversMap.put(newUri, observer)
      }
      for (invalidUri in invalidUris) {
        // remove returns null for a URI that was never registered, and in that case the unregister
        // call is skipped.
        val contentObserver = registeredUrisAndObserversMap.remove(invalidUri)
        if (contentObserver != null) {
          contentResolver.unregisterContentObserver(contentObserver)
        }
      }
      // Emptying both sets after applying them means the next filter change stages only its own
      // differences.
      newUris.clear()
      invalidUris.clear()
      Log.d(TAG, "observers updated")
      Log.d(TAG, "observer URIS: ${registeredUrisAndObserversMap.keys}")
    }

    override fun connect() {
      // Only staged additions are registered here; invalidUris is left for updateObserverInternal.
      for (newUri in newUris) {
        val observer = ContriContentObserver(newUri)
        contentResolver.registerContentObserver(Uri.parse(newUri), true, observer)
        registeredUrisAndObserversMap.put(newUri, observer)
      }
      newUris.clear()
      Log.d(TAG, "connected")
      Log.d(TAG, "observer URIS: ${registeredUrisAndObserversMap.keys}")
    }

    override fun disconnectAndClearCachedState() {
      // Unregisters every observer and then empties all three collections, so a later connect
      // starts from nothing registered.
      for (observer in registeredUrisAndObserversMap) {
        contentResolver.unregisterContentObserver(observer.value)
      }
      newUris.clear()
      invalidUris.clear()
      registeredUrisAndObserversMap.clear()
      Log.d(TAG, "disconnected")
    }
  }

  companion object {
    private const val TAG = "ContentObserverStateSource"
  }
}
