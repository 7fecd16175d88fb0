package com.google.android.apps.pixel.vibrator

import android.content.Context
import android.media.AudioFormat
import android.os.Binder
import android.os.IBinder
import android.os.IVibratorManagerService
import android.os.Parcel
import android.os.RemoteException
import android.os.ServiceManager
import android.os.Trace
import android.os.vibrator.HapticGeneratorSession
import android.os.vibrator.IHapticChannelStream
import android.os.vibrator.IHapticGeneratorSession
import android.os.vibrator.IHapticGeneratorSessionCallback
import android.util.Log
import com.google.android.vibrator.IPixelAudioHapticController
import com.google.android.vibrator.IPixelAudioHapticStateListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PixelAudioHapticPlayer {
  /**
   * Set to true when an effect starts playing and back to false by stop, unload, release,
   * stopAllPlaybacks and the completion callback.
   */
  @JvmField var mIsEngineStarted = false

  /**
   * True from setClosedLoopEnabled(true) until the listener reports onSetExternalControl(true);
   * while it is set, an onSetExternalControl(false) is ignored instead of stopping all playbacks.
   * Every failed enable attempt resets it to false.
   */
  private var mExpectingExternalControlTrue = false

  /**
   * Resolved on first access by ServiceLookup class 0; a null result is cached by lazy as well, so
   * a missing service is not looked up again.
   */
  private val mVibratorManagerService: Any? by
    lazy(ServiceLookup(classId = 0)) // VIBRATOR_MANAGER_SERVICE_CLASS_ID
  /**
   * Unlike the lazy field above, this lookup runs again each time the controller getter has no
   * live cached proxy, and it blocks in ServiceManager.waitForService until the service is
   * registered.
   */
  private val pixelAudioHapticControllerServiceProvider:
    () -> Any? =
    ServiceLookup(classId = 1) // PIXEL_AUDIO_HAPTIC_CONTROLLER_SERVICE_CLASS_ID

  /**
   * Handle for the play request that currently owns the player; playWithStreamId cancels the
   * previous one before starting another.
   */
  interface PlaybackSession {
    val streamId: Int

    fun cancel()
  }

  /**
   * Runs when a playback finishes. It takes the stream id of the current mActiveSession, removes
   * that stream and, if the session is still the same, clears it, marks the engine stopped and
   * disables closed loop. With no active session it does nothing, so a completion arriving after
   * stop has already cleared the session changes no state.
   */
  @JvmField val playbackCompleteCallback = {
    mActiveSession?.streamId?.let { idx ->
      Log.i(TAG, "Playback complete callback for stream $idx")

      synchronized(mLock) {
        mActiveStreams.remove(idx)

        // Rechecked under mLock because another play may have replaced mActiveSession after the
        // unlocked read above.
        mActiveSession?.let { session ->
          if (session.streamId == idx) {
            mActiveSession = null
            mIsEngineStarted = false
            setClosedLoopEnabled(false)
          }
        }
      }
    }
    Unit
  }

  /**
   * Session created by playWithStreamId; cancelling only removes its stream from mActiveStreams
   * and does not stop the player itself.
   */
  private inner class AsyncPlaybackSession(override val streamId: Int) : PlaybackSession {
    override fun cancel() {
      Log.i(TAG, "Cancelling AsyncPlaybackSession for stream $streamId")
      mActiveStreams.remove(streamId)
    }
  }

  /**
   * Session for the queued fast path; PlayFastRunnable checks isCancelled just before playing, so
   * a cancel that arrives while the effect is still loading keeps it from starting.
   */
  inner class FastPlaybackSession(override val streamId: Int) : PlaybackSession {
    @Volatile
    var isCancelled = false

    override fun cancel() {
      synchronized(this) {
        Log.i(TAG, "Cancelling FastPlaybackSession for stream $streamId")
        isCancelled = true
        mActiveStreams.remove(streamId)
      }
    }
  }

  /**
   * Pushes the close back to mCloseDelayMs from now, so sessions close only after that long
   * without a new load; e.g. with a delay of 500, loads at 0 ms and 300 ms move the close to 800
   * ms. Both session getters cancel this task when they run.
   */
  fun scheduleSessionClose() {
    synchronized(mSessionLock) {
      mCloseSessionTask?.cancel(false)
      mCloseSessionTask =
        mScheduledExecutor.schedule(SessionCloseTask(), mCloseDelayMs.toLong(), TimeUnit.MILLISECONDS)
      Log.i(TAG, "Scheduled haptic generator session close in ${mCloseDelayMs} ms")
    }
  }

  /**
   * Pending SessionCloseTask or null; read and written only under mSessionLock.
   */
  private var mCloseSessionTask: ScheduledFuture<*>? = null

  /**
   * Maps each client token that loaded an effect to the effect indices and stream ids it owns, so
   * releaseClient, whether called directly or on the token's death, cleans up exactly those.
   */
  @JvmField var mClientTokens = mutableMapOf<IBinder, ClientHandle>()

  /**
   * Closes both generator sessions and nulls them so the next getter requests fresh ones; each
   * close has its own try, so a failure on the first still releases the second.
   */
  private inner class SessionCloseTask : Runnable {
    override fun run() {
      synchronized(mSessionLock) {
        Log.i(TAG, "Closing haptic generator sessions due to inactivity")
        try {
          mHapticGeneratorSession?.close()
        } catch (e: Exception) {
          Log.e(TAG, "Failed to close haptic generator session", e)
        }
        mHapticGeneratorSession = null

        try {
          mAEHHapticGeneratorSession?.close()
        } catch (e: Exception) {
          Log.e(TAG, "Failed to close AEH haptic generator session", e)
        }
        mAEHHapticGeneratorSession = null
      }
    }
  }

  /**
   * Death recipient linked in load the first time a token is seen; its sets are updated by load,
   * playWithStreamId, stop and unload.
   */
  inner class ClientHandle : IBinder.DeathRecipient {
    lateinit var token: IBinder
    lateinit var effectIndices: MutableSet<Int>
    lateinit var streamIds: MutableSet<Int>

    override fun binderDied() {
      Log.w(
        TAG,
        "Client token died: $token. Cleaning up associated effects and streams.",
      )
      releaseClient(token)
    }
  }

  /**
   * Queued task for asynchronous play: plays the loaded effect on the requested stream and reports
   * to playCallback with a one-way transaction carrying the callback's interface token and the
   * resulting stream id.
   */
  inner class PlayAsyncRunnable(
    private val effectIndex: Int,
    private val streamId: Int,
    private val playbackConfig: AudioHapticPlaybackConfig,
    private val playCallback: AudioHapticPlayCallback?,
  ) : Runnable {
    override fun run() {
      Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#playAsync")
      try {
        val resultStreamId = playWithStreamId(streamId, effectIndex, playbackConfig)
        // playWithStreamId returns the stream id on success and -1 when the index is not loaded,
        // so a negative value selects transaction code 4 below instead of code 1.
        if (resultStreamId >= 0) {
          playCallback?.let { callback ->
            val data: Parcel = Parcel.obtain(callback.asBinder())
            try {
              data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.AudioHapticPlayCallback")
              data.writeInt(resultStreamId)
              // One-way, so the call does not wait for the client and takes no reply. Code 1
              // reports success with the stream id.
              callback.asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY)
            } finally {
              data.recycle()
            }
          }
        } else {
          playCallback?.let { callback ->
            val data: Parcel = Parcel.obtain(callback.asBinder())
            try {
              data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.AudioHapticPlayCallback")
              data.writeInt(resultStreamId)
              callback.asBinder().transact(4, data, null, IBinder.FLAG_ONEWAY)
            } finally {
              data.recycle()
            }
          }
        }
      } finally {
        Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
      }
    }
  }

  /**
   * The task playFast queues: it loads the effect without a client token, drops it from the cache
   * again, and plays it on the track captured at the call, unless a newer play cancelled the
   * session meanwhile.
   */
  inner class PlayFastRunnable(
    private val streamId: Int,
    private val player: AudioTrackStatic,
    private val effectData: AudioHapticEffectData,
    private val playbackConfig: AudioHapticPlaybackConfig,
    private val session: FastPlaybackSession,
  ) : Runnable {
    override fun run() {
      Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#playFast")
      try {
        val effectIndex = load(effectData, null)
        // If load failed it returned -1, no entry exists, and the task returns without playing or
        // reporting anything.
        val loaded = synchronized(mLock) { mLoadedEffects.remove(effectIndex) } ?: return
        // Checking isCancelled and starting playback inside one mLock block means
        // playWithStreamId, which cancels the previous session under mLock, runs wholly before or
        // wholly after this block.
        synchronized(mLock) {
          if (session.isCancelled) {
            Log.i(TAG, "playFast for stream $streamId cancelled before playing")
            return
          }
          val attributesMap = mutableMapOf<String, Any?>()
          // hapticVolume is passed only for effects loaded with mApplyAeh; audioAttributes is
          // passed in every case.
          if (loaded.mIsAeh) {
            attributesMap["hapticVolume"] = playbackConfig.mAehVolume
          }
          attributesMap["audioAttributes"] = playbackConfig.mAudioAttributes
          mIsEngineStarted = true
          setClosedLoopEnabled(true)
          mActiveStreams[streamId] =
            StreamData().apply {
              mEffectData = loaded
              mPlaybackInterface = player
            }
          player.playEffect(mAudioHapticUtils.toShortArray(loaded.mPcmData), attributesMap)
        }
      } finally {
        Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
      }
    }
  }

  /**
   * Queued task for asynchronous load: loads the effect for token and reports to loadCallback
   * one-way, with code 1 carrying callbackData and the new index, or code 2 carrying callbackData
   * and -1.
   */
  inner class LoadAsyncRunnable(
    private val callbackData: Int,
    private val effectData: AudioHapticEffectData,
    private val loadCallback: AudioHapticLoadCallback?,
    private val token: IBinder?,
  ) : Runnable {
    override fun run() {
      Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#loadAsync")
      try {
        Log.i(TAG, "Load Async Called")
        val resultLoadId = load(effectData, token)
        if (resultLoadId >= 0) {
          loadCallback?.let { callback ->
            val data: Parcel = Parcel.obtain(callback.asBinder())
            try {
              data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.AudioHapticLoadCallback")
              data.writeInt(callbackData)
              data.writeInt(resultLoadId)
              callback.asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY)
            } finally {
              data.recycle()
            }
          }
        } else {
          loadCallback?.let { callback ->
            val data: Parcel = Parcel.obtain(callback.asBinder())
            try {
              data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.AudioHapticLoadCallback")
              data.writeInt(callbackData)
              data.writeInt(-1)
              callback.asBinder().transact(2, data, null, IBinder.FLAG_ONEWAY)
            } finally {
              data.recycle()
            }
          }
        }
      } finally {
        Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
      }
    }
  }

  /**
   * Callback passed when starting a generator session: classId 0 stores the session in
   * mHapticGeneratorSession, any other value in mAEHHapticGeneratorSession. Errors are only
   * logged, leaving the field unchanged.
   */
  inner class HapticGeneratorSessionCallback(
    private val classId: Int = 0,
  ) : IHapticGeneratorSessionCallback.Stub() {
    override fun onSessionStarted(session: IHapticGeneratorSession) {
      when (classId) {
        0 -> {
          Log.i(TAG, "Haptic generator session started")
          mHapticGeneratorSession = session
        }

        else -> {
          Log.i(TAG, "AEH Haptic generator session started")
          mAEHHapticGeneratorSession = session
        }
      }
    }

    override fun onError(errorCode: Int) {
      when (classId) {
        0 -> Log.e(TAG, "Haptic session error: $errorCode")
        else -> Log.e(TAG, "AEH Haptic session error: $errorCode")
      }
    }
  }

  lateinit var mAudioHapticUtils: AudioHapticUtils

  /**
   * Set by HapticGeneratorSessionCallback and cleared by SessionCloseTask; load uses whatever
   * value is present right after getHapticGeneratorSessionHandle returns.
   */
  private var mHapticGeneratorSession: IHapticGeneratorSession? = null
  private var mAEHHapticGeneratorSession: IHapticGeneratorSession? = null

  /**
   * Proxy kept by the mPixelAudioHapticController getter once the listener was registered on it;
   * setting it to null forces the next access to look the service up again.
   */
  @JvmField var mCachedController: IPixelAudioHapticController? = null

  /**
   * Listener handed to the controller on each fresh attach; it implements the AIDL stub by hand,
   * answering version and hash queries and dispatching code 1 to onSetExternalControl.
   */
  private val mStateListener =
    object :
      Binder(),
      IPixelAudioHapticStateListener {
      override fun asBinder(): IBinder = this

      init {
        // Marks the binder VINTF-stable, as a stable AIDL interface across the vendor boundary
        // needs, and attachInterface makes queryLocalInterface return this object to in-process
        // callers.
        this.markVintfStability()
        this.attachInterface(
          this,
          IPixelAudioHapticStateListener.DESCRIPTOR,
        )
      }

      override fun getInterfaceVersion(): Int = 1

      override fun getInterfaceHash(): String = "dd986c2cdae0951b9daa0f5a9055209f80795da4"

      // Enable clears the pending flag. Disable stops everything, unless
      // setClosedLoopEnabled(true) is still waiting for its matching enable, in which case the
      // disable is taken as part of that switch and ignored.
      override fun onSetExternalControl(isEnabled: Boolean) {
        Log.i(TAG, "onSetExternalControl received: isEnabled=$isEnabled")

        synchronized(mLock) {
          if (isEnabled) {
            mExpectingExternalControlTrue = false
          } else {
            if (mExpectingExternalControlTrue) {
              Log.i(TAG, "Ignoring onSetExternalControl(false) during transition")
            } else {
              stopAllPlaybacks()
            }
          }
        }
      }

      // Every code from 1 to 0xFFFFFF must carry the descriptor; the two top codes answer the
      // version and hash queries, code 1 reads one boolean and must have no trailing data, and any
      // other code goes to Binder.onTransact.
      override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code in 1..0xFFFFFF) {
          data.enforceInterface(IPixelAudioHapticStateListener.DESCRIPTOR)
        }
        // Interface version query
        if (code == 0xFFFFFF) {
          reply?.writeNoException()
          reply?.writeInt(interfaceVersion)
          return true
        }
        // Interface hash query
        if (code == 0xFFFFFE) {
          reply?.writeNoException()
          reply?.writeString(interfaceHash)
          return true
        }
        when (code) {
          1 ->
            {
              val isEnabled = data.readBoolean()
              data.enforceNoDataAvail()
              onSetExternalControl(isEnabled)
              return true
            }
        }
        return super.onTransact(code, data, reply, flags)
      }
    }

  /**
   * Returns the cached proxy while its binder is alive; otherwise drops it, blocks for the
   * service, wraps the binder and registers mStateListener, caching the proxy only if registration
   * succeeds. So each fresh attach registers the listener again, and a failed registration returns
   * null and is retried on the next access.
   */
  val mPixelAudioHapticController: IPixelAudioHapticController?
    get() {
      mCachedController?.let { cached ->
        if (cached.asBinder().isBinderAlive) {
          try {
            cached.asBinder().pingBinder()
            return cached
          } catch (e: Exception) {
            Log.w(TAG, "Cached binder ping failed, clearing reference")
          }
        }
      }
      mCachedController = null
      val binder = pixelAudioHapticControllerServiceProvider() as IBinder?
      if (binder == null) {
        Log.e(TAG, "Failed to get PixelAudioHapticController binder from provider")
        return null
      }
      if (!binder.isBinderAlive) {
        return null
      }
      Log.i(TAG, "Attached to fresh PixelAudioHapticController")
      val newController = IPixelAudioHapticController.Stub.asInterface(binder)
      return try {
        newController.registerStateListener(mStateListener)
        mCachedController = newController
        newController
      } catch (e: Exception) {
        Log.e(TAG, "Failed to register state listener on fresh proxy", e)
        null
      }
    }

  /**
   * The flag is set before calling the controller so that an onSetExternalControl(false) arriving
   * during the call is ignored when enabling. On failure the cached proxy is dropped and the call
   * retried once through a fresh lookup; if the retry throws too, the flag ends false so later
   * disable notifications are acted on.
   */
  fun setClosedLoopEnabled(enabled: Boolean) {
    synchronized(mLock) {
      mExpectingExternalControlTrue = enabled
    }
    try {
      mPixelAudioHapticController?.enableClosedLoop(enabled)
    } catch (e: Exception) {
      synchronized(mLock) {
        mExpectingExternalControlTrue = false
      }
      Log.w(TAG, "enableClosedLoop failed, invalidating cache and retrying", e)
      // Clearing the cache makes the getter attach a new proxy and register the listener again
      // before the retry.
      mCachedController = null
      try {
        mPixelAudioHapticController?.enableClosedLoop(enabled)
        synchronized(mLock) {
          mExpectingExternalControlTrue = enabled
        }
      } catch (e2: Exception) {
        synchronized(mLock) {
          mExpectingExternalControlTrue = false
        }
        Log.e(TAG, "Failed to enableClosedLoop after retry", e2)
      }
    }
  }

  /**
   * Stops each stream in mActiveStreams, then the active session's stream if it was not among
   * them, then the shared player, and leaves closed loop disabled. The keys are copied first
   * because stop removes entries from mActiveStreams during the loop.
   */
  fun stopAllPlaybacks() {
    synchronized(mLock) {
      Log.i(TAG, "Stopping all active playbacks due to external control disabled")
      val activeStreamIds = mActiveStreams.keys.toList()
      activeStreamIds.forEach { streamId -> stop(streamId) }

      mActiveSession?.let { session ->
        if (!activeStreamIds.contains(session.streamId)) {
          stop(session.streamId)
        }
      }

      // Stopping mPlayer directly also ends a playback that has no entry in mActiveStreams.
      mPlayer.stop()
      mIsEngineStarted = false
      setClosedLoopEnabled(false)
    }
  }

  lateinit var appContext: Context

  lateinit var mPlayer: AudioTrackStatic
  /**
   * Effects by index; filled by load, emptied by unload and release, and entries added for
   * PlayFastRunnable are removed again at once.
   */
  lateinit var mLoadedEffects: MutableMap<Int, EffectData>
  /**
   * Streams currently playing, keyed by stream id; each StreamData points to its effect and to the
   * player it runs on.
   */
  lateinit var mActiveStreams: MutableMap<Int, StreamData>
  /**
   * Guards the effect, stream and client maps together with mActiveSession and mIsEngineStarted.
   */
  lateinit var mLock: Any
  lateinit var mPlaybackExecutor: SerialExecutor
  /**
   * Next effect index; each successful load takes the current value and increments it under mLock,
   * giving 0, 1, 2 and so on.
   */
  private var mCurrentEffectIndex: Int = 0
  @JvmField var mCurrentStreamIndex: Int = 0
  /**
   * Session that currently owns the player, or null when nothing is playing.
   */
  @JvmField var mActiveSession: PlaybackSession? = null

  lateinit var mSessionLock: Any
  lateinit var mScheduledExecutor: ScheduledExecutorService
  /**
   * Delay before idle generator sessions are closed; scheduleSessionClose widens it to a Long in
   * milliseconds.
   */
  @JvmField var mCloseDelayMs: Short = 0
  /**
   * Haptic lead-in in milliseconds; when positive, load prefixes generated haptic PCM with the
   * number of zero bytes getHapticDelayBytes returns for it.
   */
  @JvmField var mHapticDelayMs: Int = 0

  lateinit var hapticGeneratorSessionCallback: HapticGeneratorSessionCallback
  lateinit var aehHapticGeneratorSessionCallback: HapticGeneratorSessionCallback

  /**
   * Cancels any pending close first so the session is not closed during a load, then, if no plain
   * haptic session exists, asks the vibrator manager to start one with a single haptic channel of
   * 16-bit PCM at 48000 Hz. The session is delivered through hapticGeneratorSessionCallback.
   */
  fun getHapticGeneratorSessionHandle() {
    synchronized(mSessionLock) {
      mCloseSessionTask?.cancel(false)
      mCloseSessionTask = null
      Trace.traceBegin(
        Trace.TRACE_TAG_VIBRATOR,
        "PixelAudioHapticPlayer#getHapticGeneratorSessionHandle",
      )
      try {
        if (mHapticGeneratorSession == null) {
          val config =
            HapticGeneratorSession.Config(
              AudioFormat.Builder()
                .setSampleRate(48000)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(
                  AudioFormat.CHANNEL_OUT_HAPTIC_A,
                )
                .build(),
              null,
            )
          // A null here means the lazy lookup found no HapticGeneratorSessionStarter; no session
          // is requested and the field stays null.
          val vibratorManager = mVibratorManagerService as HapticGeneratorSessionStarter?
          if (vibratorManager != null) {
            Log.i(TAG, "Starting vibration generation session...")
            vibratorManager.startHapticGeneratorSession(0, config, hapticGeneratorSessionCallback)
          } else {
            Log.e(TAG, "Cannot start haptic generation session")
          }
          Log.i(TAG, "Got haptic generator session")
        }
      } finally {
        Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
      }
    }
  }

  /**
   * Same steps as getHapticGeneratorSessionHandle, but the format has stereo audio channels
   * alongside the haptic channel, and the result goes through aehHapticGeneratorSessionCallback
   * into mAEHHapticGeneratorSession.
   */
  fun getAehHapticGeneratorSessionHandle() {
    synchronized(mSessionLock) {
      mCloseSessionTask?.cancel(false)
      mCloseSessionTask = null
      Trace.traceBegin(
        Trace.TRACE_TAG_VIBRATOR,
        "PixelAudioHapticPlayer#getAehHapticGeneratorSessionHandle",
      )
      try {
        if (mAEHHapticGeneratorSession == null) {
          val config =
            HapticGeneratorSession.Config(
              AudioFormat.Builder()
                .setSampleRate(48000)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(
                  AudioFormat.CHANNEL_OUT_STEREO or
                    AudioFormat.CHANNEL_OUT_HAPTIC_A,
                )
                .build(),
              null,
            )
          val vibratorManager = mVibratorManagerService as HapticGeneratorSessionStarter?
          if (vibratorManager != null) {
            Log.i(TAG, "Starting vibration generation session...")
            vibratorManager.startHapticGeneratorSession(0, config, aehHapticGeneratorSessionCallback)
          } else {
            Log.e(TAG, "Cannot start haptic generation session")
          }
          Log.i(TAG, "Got haptic generator session")
        }
      } finally {
        Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
      }
    }
  }

  // Loads the given effect's PCM data into the haptic player and returns its effect index, or -1
  // on failure.
  fun load(data: AudioHapticEffectData, token: IBinder?): Int {
    // Raw format reads finished PCM from a path, or from a URI when the path is empty; otherwise
    // haptics are generated from mVibrationEffect and stitched with optional audio. A non-empty
    // result gets the next index under mLock and is recorded against token.
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#load")
    try {
      val haptic_pcm_with_audio: ByteArray?

      if (data.mUseRawFormat) {
        // An empty path selects the URI; if the URI is also null the result is null and load
        // returns -1.
        if (data.mRawAudioHapticPath != "") {
          haptic_pcm_with_audio =
            data.mRawAudioHapticPath.let { wavPath ->
              Log.i(TAG, "Converting WAV file to PCM from Path: $wavPath")
              val pcmData: ByteArray =
                mAudioHapticUtils.getRawPcm(appContext, wavPath)
              pcmData
            }
        } else {
          haptic_pcm_with_audio =
            data.mRawAudioHapticUri?.let { audioUri ->
              Log.i(TAG, "Converting WAV file to PCM from URI: $audioUri")
              val pcmData: ByteArray =
                mAudioHapticUtils.convertWavToPcm(appContext, audioUri)
              pcmData
            }
              ?: run {
                Log.w(
                  TAG,
                  "No audio/haptic URI provided, and not using raw format.",
                )
                null
              }
        }
      } else {
        // Called before generation so any pending close is cancelled and a session is requested if
        // none exists; the close is rescheduled at the end of load.
        getHapticGeneratorSessionHandle()

        // Audio is optional; with no URI, null audio is passed to stitchAudioAndHaptic.
        val audioPcm: ByteArray? =
          data.mAudioUri?.let { audioUri ->
            val pcmData: ByteArray =
              mAudioHapticUtils.convertWavToPcm(appContext, audioUri)
            pcmData
          }

        Log.i(TAG, "Generating Haptic PCM...")
        val startTimeMs: Long = System.currentTimeMillis()

        val hapticStream: IHapticChannelStream? =
          mHapticGeneratorSession?.generateHapticChannelStream(data.mVibrationEffect)

        Log.i(TAG, "Reading PCM...")
        val hapticPcm: ByteArray? =
          if (hapticStream != null) {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var bytesRead: Int
            try {
              Log.i(TAG, "Reading haptic data stream...")

              // Reads chunks of up to 4096 bytes and appends each until read returns 0 or a
              // negative count.
              bytesRead = hapticStream.read(buffer)
              while (bytesRead > 0) {
                Log.i(TAG, "Read $bytesRead from inputstream")
                output.write(buffer, 0, bytesRead)
                bytesRead = hapticStream.read(buffer)
              }

              Log.i(TAG, "Finished generating, returned $bytesRead")

              Log.i(TAG, "Converting to byte array, size: ${output.size()}")
              output.toByteArray()
            } catch (e: IOException) {
              Log.e(TAG, "Failed to read haptic stream", e)
              null
            } finally {
              try {
                hapticStream.close()
                output.close()
              } catch (e: IOException) {
                Log.w(TAG, "Error closing haptic stream", e)
              }
            }
          } else {
            Log.e(TAG, "Failed to generate haptic stream, session is null.")
            null
          }

        // Padding shifts the haptics later; e.g. 4000 bytes of haptic PCM with delayBytes 960
        // becomes a 4960-byte array whose first 960 bytes are zero and whose rest is the original
        // data.
        val paddedHapticPcm =
          if (hapticPcm != null && mHapticDelayMs > 0) {
            val delayBytes = mAudioHapticUtils.getHapticDelayBytes(mHapticDelayMs)
            if (delayBytes > 0) {
              val padded = ByteArray(hapticPcm.size + delayBytes)
              System.arraycopy(hapticPcm, 0, padded, delayBytes, hapticPcm.size)
              padded
            } else {
              hapticPcm
            }
          } else {
            hapticPcm
          }

        Log.i(TAG, "Stitching audio (size: ${audioPcm?.size}) and haptic data (size: ${paddedHapticPcm?.size})")
        haptic_pcm_with_audio = mAudioHapticUtils.stitchAudioAndHaptic(audioPcm, paddedHapticPcm)
      }

      val effectIndex: Int
      // An empty result fails like a null one, returning -1 without touching the maps.
      if (haptic_pcm_with_audio != null && haptic_pcm_with_audio.size != 0) {
        Log.i(
          TAG,
          "Successfully loaded PCM data. Size: ${haptic_pcm_with_audio.size} bytes",
        )
        synchronized(mLock) {
          // Index and map entry are assigned in one mLock block, so concurrent loads always get
          // distinct indices.
          effectIndex = mCurrentEffectIndex++

          mLoadedEffects[effectIndex] =
            EffectData().apply {
              mPcmData = haptic_pcm_with_audio
              mEffectIndex = effectIndex
              mIsAeh = data.mApplyAeh
              mOwnerToken = token
            }

          // The first load for a token creates its ClientHandle and links it to death; later loads
          // reuse it. If linking fails the handle is still stored and only an explicit release
          // cleans it up.
          token?.let { t ->
            val handle =
              mClientTokens.getOrPut(t) {
                ClientHandle().apply {
                  this.token = t
                  this.effectIndices = mutableSetOf()
                  this.streamIds = mutableSetOf()
                  try {
                    t.linkToDeath(this, 0)
                  } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to link to death on client token", e)
                  }
                }
              }
            handle.effectIndices.add(effectIndex)
          }
        }
      } else {
        Log.e(TAG, "Failed to load PCM data (null or empty).")
        effectIndex = -1
      }

      // Only the generated path requests sessions, so only it schedules their close; this also
      // runs when the load failed.
      if (!data.mUseRawFormat) {
        scheduleSessionClose()
      }
      return effectIndex
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * Plays an already loaded effect on streamId and returns streamId, or -1 if the index is
   * unknown. The stream is recorded and, for an effect with an owner, added to that client's
   * stream set, so stop and releaseClient can find it.
   */
  fun playWithStreamId(
    streamId: Int,
    loadLoadedIndex: Int,
    playbackConfig: AudioHapticPlaybackConfig,
  ): Int {
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#play")
    try {
      Log.i(TAG, "Play Called for stream $streamId")
      val effectData = synchronized(mLock) { mLoadedEffects[loadLoadedIndex] }
      if (effectData == null) {
        Log.e(TAG, "No effect loaded for index $loadLoadedIndex")
        return -1
      }
      synchronized(mLock) {
        // Cancelling the previous session removes its stream from mActiveStreams before the new
        // stream is added.
        mActiveSession?.cancel()

        val attributesMap = mutableMapOf<String, Any?>()
        if (effectData.mIsAeh) {
          attributesMap["hapticVolume"] = playbackConfig.mAehVolume
        }
        attributesMap["audioAttributes"] = playbackConfig.mAudioAttributes

        val player = mPlayer
        mIsEngineStarted = true
        setClosedLoopEnabled(true)
        mActiveStreams[streamId] =
          StreamData().apply {
            mEffectData = effectData
            mPlaybackInterface = player
          }

        effectData.mOwnerToken?.let { ownerToken ->
          mClientTokens[ownerToken]?.streamIds?.add(streamId)
        }

        mActiveSession = AsyncPlaybackSession(streamId)

        player.playEffect(
          mAudioHapticUtils.toShortArray(effectData.mPcmData),
          attributesMap,
        )
      }
      return streamId
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * Stops and forgets the stream if it is still active and removes it from its owner's set. Closed
   * loop is then disabled when the stream belongs to the active session or no session is active at
   * all; e.g. stopping stream 3 while stream 5 is the active session leaves the engine running.
   */
  fun stop(streamId: Int) {
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#stop")
    try {
      Log.i(TAG, "Stop Called for stream $streamId")
      synchronized(mLock) {
        mActiveStreams[streamId]?.let { stream ->
          stream.mPlaybackInterface!!.stop()
          mActiveStreams.remove(streamId)

          stream.mEffectData!!.mOwnerToken?.let { ownerToken ->
            synchronized(mClientTokens) {
              mClientTokens[ownerToken]?.streamIds?.remove(streamId)
            }
          }
        }
        if (mActiveSession?.streamId == streamId || mActiveSession == null) {
          mActiveSession?.cancel()
          mActiveSession = null
          mIsEngineStarted = false
          setClosedLoopEnabled(false)
        }
      }
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * Stops every active stream playing this effect, removes those streams and the effect, and drops
   * both from the owner's client handle. An unknown index does nothing.
   */
  fun unload(effectIndex: Int) {
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#unload")
    try {
      Log.i(TAG, "Unload Called")
      synchronized(mLock) {
        // Closed loop is disabled only when the active stream plays this effect.
        mLoadedEffects[effectIndex]?.let { effectData ->
          mActiveStreams
            .filterValues { it.mEffectData!!.mEffectIndex == effectIndex }
            .forEach { (streamId, streamData) ->
              streamData.mPlaybackInterface!!.stop()
              if (mActiveSession?.streamId == streamId) {
                mIsEngineStarted = false
                setClosedLoopEnabled(false)
              }
              mActiveStreams.remove(streamId)
              effectData.mOwnerToken?.let { ownerToken ->
                mClientTokens[ownerToken]?.streamIds?.remove(streamId)
              }
            }
          mLoadedEffects.remove(effectIndex)

          effectData.mOwnerToken?.let { ownerToken ->
            mClientTokens[ownerToken]?.effectIndices?.remove(effectIndex)
          }
        }
      }
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * A non-null token releases only that client's effects and streams. Null releases everything:
   * the active session, the executor's queue, the pending session close, the player's current
   * playback and attributes, every death link and all three maps.
   */
  fun release(clientToken: IBinder?) {
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#release")
    try {
      Log.i(TAG, "Release Called")

      if (clientToken != null) {
        releaseClient(clientToken)
      } else {
        synchronized(mLock) {
          mActiveSession?.cancel()
          mActiveSession = null
          mIsEngineStarted = false
          setClosedLoopEnabled(false)

          synchronized(mPlaybackExecutor) {
            mPlaybackExecutor.tasks.clear()
            mPlaybackExecutor.active = null
          }

          synchronized(mSessionLock) {
            mCloseSessionTask?.cancel(false)
            mCloseSessionTask = null
          }

          val player = mPlayer
          player.mOngoingPlayback?.stop()
          player.mOngoingPlayback = null
          player.mAudioAttributes = null

          // Unlinking keeps binderDied from calling releaseClient later for tokens whose state is
          // cleared here.
          for (handle in mClientTokens.values) {
            try {
              handle.token.unlinkToDeath(handle, 0)
            } catch (e: Exception) {
              // Ignore
            }
          }
          mClientTokens.clear()
          mLoadedEffects.clear()
          mActiveStreams.clear()
        }
      }
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * The handle is removed first, so a second call or a later binderDied finds nothing. Streams are
   * stopped before effects are unloaded, and both sets are copied because stop and unload remove
   * from them during the loop.
   */
  fun releaseClient(clientToken: IBinder) {
    Trace.traceBegin(Trace.TRACE_TAG_VIBRATOR, "PixelAudioHapticPlayer#releaseClient")
    try {
      Log.i(TAG, "releaseClient called for token: $clientToken")

      synchronized(mLock) {
        mClientTokens.remove(clientToken)?.let { handle ->
          try {
            handle.token.unlinkToDeath(handle, 0)
          } catch (e: NoSuchElementException) {
            Log.w(TAG, "Token death recipient already unlinked: ${handle.token}")
          }

          handle.streamIds.toList().forEach { streamId ->
            Log.i(TAG, "Stopping active stream $streamId for releasing client")
            stop(streamId)
          }

          handle.effectIndices.toList().forEach { index ->
            Log.i(TAG, "Unloading cached effect $index for releasing client")
            unload(index)
          }
        }
      }
    } finally {
      Trace.traceEnd(Trace.TRACE_TAG_VIBRATOR)
    }
  }

  /**
   * Service lookup as a function: classId 0 returns the vibrator manager's in-process interface
   * when it implements HapticGeneratorSessionStarter, otherwise null; any other value blocks until
   * the controller service is registered and returns its binder.
   */
  private class ServiceLookup(private val classId: Int = -1) : () -> Any? {
    override fun invoke(): Any? {
      return when (classId) {
        0 -> { // VIBRATOR_MANAGER_SERVICE_CLASS_ID
          ServiceManager.getService(Context.VIBRATOR_MANAGER_SERVICE)?.let {
            // queryLocalInterface returns an object only when the service lives in this process,
            // so a remote vibrator manager yields null here.
            Log.i(TAG, "Attached to Vibrator Manager Service")
            (it.queryLocalInterface(IVibratorManagerService.DESCRIPTOR) as? HapticGeneratorSessionStarter)?.let { service -> return service }
          }
          Log.e(TAG, "Failed to get Vibrator Manager Service")
          null
        }
        else -> { // PIXEL_AUDIO_HAPTIC_CONTROLLER_SERVICE_CLASS_ID
          ServiceManager.waitForService(
            "com.google.android.vibrator.IPixelAudioHapticController/default",
          )
        }
      }
    }
  }

  companion object {
    private const val TAG = "PixelAudioHapticPlayer"
  }
}
