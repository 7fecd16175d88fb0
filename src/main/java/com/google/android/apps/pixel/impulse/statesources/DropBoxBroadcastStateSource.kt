/*
 * Turns DropBox "entry added" broadcasts into state change events for listeners whose config
 * carries a DropBox broadcast receiver filter. When a listener's filter goes between null and
 * non-null, the inner platform connection is asked to raise or lower its reference count, and it
 * registers or unregisters a broadcast receiver. For each broadcast, the receiver reads the
 * entry's text in the background to find a process name. It then hands onStateChange a predicate
 * that waits for that name and tests it against each filter, plus a builder that turns the tag,
 * time and name into an event.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.DropBoxManager
import android.os.dropboxmanager.impulse.DropBoxBroadcastReceiverFilter
import android.os.dropboxmanager.impulse.DropBoxEntry
import android.util.Log

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource

import java.time.Instant
import java.util.regex.Pattern

import kotlinx.coroutines.async

/** DropBox broadcast state source implementation. */
class DropBoxBroadcastStateSource(
  context: Context,
  impulseLogger: ImpulseLoggerBase
) : ImpulseStateSource(impulseLogger, StateSource.STATE_SOURCE_DROPBOX_BROADCAST) {
  override fun getPixelStateSource() = PixelStateSource.PIXEL_STATE_SOURCE_DROPBOX_BROADCAST

  private val connection = DropBoxBroadCastPlatformConnection(this, context)

  override fun updateDataConnectionOnListenerFilterChange(
    listenerCount: Int,
    listenerId: String,
    oldFilter: Any?,
    newFilter: Any?
  ) {
    // Only changes between no filter and some filter touch the connection; swapping one filter for
    // another leaves the reference count unchanged.
    val oldDropBoxFilter = oldFilter as DropBoxBroadcastReceiverFilter?
    val newDropBoxFilter = newFilter as DropBoxBroadcastReceiverFilter?
    if (oldDropBoxFilter == null && newDropBoxFilter != null) {
      connection.increaseCountRefAndConnectIfNecessary()
    } else if (oldDropBoxFilter != null && newDropBoxFilter == null) {
      connection.decreaseRefAndDisconnectIfNecessary()
    }
  }

  override fun getListenerFilter(listener: PixelStateListener): Any? {
    // A null result marks a listener with no DropBox filter.
    return if (listener.listenerConfig.hasDropBoxBroadcastReceiverFilter())
      listener.listenerConfig.dropBoxBroadcastReceiverFilter
    else null
  }

  override fun onDestroy() {
    super.onDestroy()

    connection.onDestroy()
  }

  private class DropBoxBroadCastPlatformConnection(
    private val source: DropBoxBroadcastStateSource,
    private val context: Context
  ) : ToPlatformConnection(source.impulseLogger, StateSource.STATE_SOURCE_DROPBOX_BROADCAST) {
    override fun connect() {
      context.registerReceiver(
        localBroadCastReceiver,
        IntentFilter(DropBoxManager.ACTION_DROPBOX_ENTRY_ADDED)
      )
    }

    /** Unregisters the DropBox broadcast receiver. */
    override fun disconnectAndClearCachedState() {
      context.unregisterReceiver(localBroadCastReceiver)
    }

    private class LocalBroadCastReceiver(private val connection: DropBoxBroadCastPlatformConnection) :
      BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        val tag = intent.getStringExtra(DropBoxManager.EXTRA_TAG)
        // A missing time extra defaults to 0, which the non-positive check below rejects.
        val timeMillis = intent.getLongExtra(DropBoxManager.EXTRA_TIME, 0)
        Log.d(TAG, "onReceive: tag=$tag time=$timeMillis")
        if (tag == null) {
          Log.e(TAG, "This entry has no tag!")
          return
        }
        if (timeMillis <= 0) {
          Log.e(TAG, "Received a non-positive timestamp!")
          return
        }
        // The parse is started once per broadcast in nonBusinessScope and shared through await, so
        // the entry text is read at most once however many listeners' filters are checked.
        val packageNameParseResult =
          connection.source.nonBusinessScope.async {
            var packageName: String? = null
            // getNextEntry returns the first entry with this tag strictly after the given time, so
            // timeMillis - 1 also admits an entry stamped exactly at timeMillis.
            connection.dropBoxManager
              ?.getNextEntry(tag, timeMillis - 1)
              ?.let {
                // Only the first ENTRY_TEXT_LENGTH characters are read, so the "Process:" line
                // must fall inside them to be found.
                val text = it.getText(ENTRY_TEXT_LENGTH)
                it.close()

                // The process name is read from the "Process:" line of the entry's text.
                val processNameMatcher = text?.let { PROCESS_MATCHER.matcher(text) }
                if (processNameMatcher != null && processNameMatcher.find()) {
                  packageName = processNameMatcher.group(1)
                }
              }
            if (packageName == null) {
              Log.e(TAG, "DropBox entry does not have process name.")
            }
            Log.d(TAG, "onReceive: tag=$tag time=$timeMillis packageName=$packageName")
            packageName
          }
        // The filter predicate writes this and the event builder reads it, so the !! below depends
        // on a predicate having run and returned true, which needs a non-null name.
        var processName: String? = null
        connection.source.onStateChange(
          { _: Int, _: String, filter ->
            filter as DropBoxBroadcastReceiverFilter
            processName = packageNameParseResult.await()
            // For example, allPackages false with interested package com.example.app and allTags
            // true matches an entry from process com.example.app with any tag.
            processName != null &&
              (filter.allPackages || filter.interestedPackagesList.contains(processName)) &&
              (filter.allTags || filter.interestedTagsList.contains(tag))
          },
          { _, _ ->
            val pixelStateChangeEvent = PixelStateChangeEvent.newBuilder()
            val dropBoxEntry = DropBoxEntry.newBuilder()
            dropBoxEntry.tag = tag
            dropBoxEntry.time = timeMillis
            dropBoxEntry.packageName = processName!!
            pixelStateChangeEvent.dropBoxEntry = dropBoxEntry.build()
            Log.d(TAG, "State change event builds successfully.")
            pixelStateChangeEvent
          },
          Instant.ofEpochMilli(timeMillis),
        )
      }
    }

    private val localBroadCastReceiver = LocalBroadCastReceiver(this)

    /**
     * The lookup is deferred until the first parse; if it yields null, no name is found and no
     * filter matches.
     */
    private val dropBoxManager by lazy { context.getSystemService(DropBoxManager::class.java) }
  }

  companion object {
    private const val TAG = "DropBoxStateSource"

    /**
     * Group 1 captures a dotted identifier: "Process: com.android.phone" gives com.android.phone,
     * and since \w covers underscores, "Process: system_server" gives system_server.
     */
    private val PROCESS_MATCHER =
      Pattern.compile("Process: ((?:\\w+\\.)*\\w+)")
    private const val ENTRY_TEXT_LENGTH = 4096
  }
}
