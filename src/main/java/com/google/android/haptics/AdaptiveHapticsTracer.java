/*
 * Keeps a bounded, oldest-first history of haptics state records, tracks when each sensor category
 * last changed, and forwards VendorAtoms to IStats. The constructor resolves IStats once; if the
 * service is undeclared, null or throws, the Optional stays empty and reportAtom does nothing.
 * onStateChanged compares the new state's capo, volume, light and pocket types with the newest
 * record, or a default record when the history is empty. It moves each changed category's
 * timestamp, then appends the new record and evicts the oldest past 30. dump and toString both
 * print the history from oldest to newest.
 */
package com.google.android.haptics;

import android.frameworks.stats.IStats;
import android.frameworks.stats.VendorAtom;
import android.frameworks.stats.VendorAtomValue;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.detector.State;
import com.google.android.haptics.detector.StateEnum$IntensityType;

import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * @hide
 * Class to track state transition and monitor state impression.
 */
public final class AdaptiveHapticsTracer {

  /**
   * @hide
   * Class to record state transition.
   */
  public static final class StateRecord {
    /**
     * Timestamp when the record is created.
     */
    public final long mTimeStamp;

    public final StateEnum$IntensityType mIntensity;

    public final State mState;

    /**
     * Constructor of {@link StateRecord}.
     */
    public StateRecord(long timeStamp, StateEnum$IntensityType intensity, State state) {
     mTimeStamp = timeStamp;
     mIntensity = intensity;
     mState = state;
    }

    /**
     * Returns string representing current state record.
     *
     * @return The state record in string format.
     */
    @Override
    public String toString() {
      String timestamp = "Timestamp=" + mTimeStamp;
      // Each separator is two spaces, for example "Timestamp=5  Intensity=...  State=...".
      String intensity = " " + " Intensity=" + mIntensity;
      String state = " " + " State=" + mState;
      return timestamp + intensity + state;
    }
  }

  /**
   * Baseline for the first onStateChanged, so the first comparison is against a freshly
   * constructed State, with timestamp -1 and intensity off.
   */
  public static final StateRecord DEFAULT_STATE_RECORD =
      new StateRecord(/* timeStamp= */ -1,
      StateEnum$IntensityType.INTENSITY_OFF, new State());

  /**
   * Upper bound on mStateHistory, enforced in onStateChanged by dropping the head before adding.
   */
  protected static final int MAX_STATE_HISTORY = 30;

  public static AdaptiveHapticsTracer sInstance;

  public final Optional<IStats> mStatsService;

  public final VendorAtom mAdjustedIntensityAtom;

  /**
   * Seconds stored as int. All four start at construction time and are later set from
   * lastStableTimeStamp divided by 1000.
   */
  public int mCapoEventChangedTimestampSec;
  public int mAmbientVolumeEventChangedTimestampSec;
  public int mAmbientLightEventChangedTimestampSec;
  public int mPocketEventChangedTimestampSec;

  protected final Deque<StateRecord> mStateHistory;

  public AdaptiveHapticsTracer() {
    Optional<IStats> statsService;
    try {
      // The instance name is the AIDL descriptor followed by "/default".
      String statsName = IStats.DESCRIPTOR + "/default";
      // Checking the declaration first means waitForDeclaredService is entered only for a service
      // the device declares.
      if (!ServiceManager.isDeclared(statsName)) {
        ProtoLog.e(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                "IStats is not registered",
                new Object[0]);
        statsService = Optional.empty();
      } else {
        // ofNullable turns a null binder or interface into an empty Optional instead of storing
        // null.
        statsService = Optional.ofNullable(
                IStats.Stub.asInterface(ServiceManager.waitForDeclaredService(statsName)));
      }
    } catch (Exception e) {
      ProtoLog.e(ProtoLogGroup.HAPTICS_DEBUG_STATE,
              "IStats has exception: %s",
              new Object[]{e});
      // Any failure during lookup leaves stats reporting off for the life of this object.
      statsService = Optional.empty();
    }
    mStatsService = statsService;
    mAdjustedIntensityAtom = new VendorAtom();
    mStateHistory = new ArrayDeque<>();
    // The atom gets 11 value slots, all null until filled.
    mAdjustedIntensityAtom.values = new VendorAtomValue[11];
    mAdjustedIntensityAtom.atomId = 100226;
    mAdjustedIntensityAtom.reverseDomainName = "";
    // Milliseconds divided by 1000 and cast to int.
    int nowSec = (int) (System.currentTimeMillis() / 1000);
    mCapoEventChangedTimestampSec = nowSec;
    mAmbientVolumeEventChangedTimestampSec = nowSec;
    mAmbientLightEventChangedTimestampSec = nowSec;
    mPocketEventChangedTimestampSec = nowSec;
  }

  /**
   * Prints all of the history states
   */
  public final void dump(PrintWriter writer) {
    for (StateRecord stateRecord : mStateHistory) {
      writer.print("        ");
      writer.print("Record: ");
      writer.print(stateRecord.toString());
      writer.println();
    }
  }

  public final void onStateChanged(
        long lastStableTimeStamp, StateEnum$IntensityType lastStableIntensity, State state) {
    // Converts milliseconds to whole seconds, for example 12345678 becomes 12345.
    int lastStableTimeStampSec = (int) (lastStableTimeStamp / 1000);
    // getLast is the newest record, because records are appended at the tail.
    StateRecord lastRecord =
        mStateHistory.isEmpty() ? DEFAULT_STATE_RECORD : mStateHistory.getLast();

    // A category's timestamp moves only when its type differs from the previous record; unchanged
    // categories keep their older time.
    if (state.mCapoType != lastRecord.mState.mCapoType) {
      mCapoEventChangedTimestampSec = lastStableTimeStampSec;
    }
    if (state.mVolumeType != lastRecord.mState.mVolumeType) {
      mAmbientVolumeEventChangedTimestampSec = lastStableTimeStampSec;
    }
    if (state.mLightType != lastRecord.mState.mLightType) {
      mAmbientLightEventChangedTimestampSec = lastStableTimeStampSec;
    }
    if (state.mPocketType != lastRecord.mState.mPocketType) {
      mPocketEventChangedTimestampSec = lastStableTimeStampSec;
    }

    // With 30 records already held, the head is dropped and one is added, so the size stays at 30.
    if (mStateHistory.size() >= MAX_STATE_HISTORY) {
      // remove() takes the head, which is the oldest record.
      mStateHistory.remove();
    }
    mStateHistory.add(new StateRecord(lastStableTimeStamp, lastStableIntensity, state));
  }

  public void reportAtom(VendorAtom vendorAtom) {
    try {
      // With an empty Optional the atom is dropped silently.
      if (mStatsService.isPresent()) {
        mStatsService.get().reportVendorAtom(vendorAtom);
      }
    } catch (NoSuchElementException e) {
      ProtoLog.e(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                "Unable to obtain IStats service.",
            new Object[0]);
    } catch (RemoteException | SecurityException e) {
      ProtoLog.e(ProtoLogGroup.HAPTICS_DEBUG_STATE,
              "Failed to connect to IStats service.",
              new Object[0]);
    } catch (Exception e) {
      ProtoLog.e(ProtoLogGroup.HAPTICS_DEBUG_STATE,
              "Failed to log atom to IStats service. %s",
              new Object[]{e});
    }
  }

  /**
   * Returns the state record in string format.
   *
   * @return The state record in string format.
   */
  @Override
  public String toString() {
    // Same records as dump, but built into one string with a "State history : " prefix and newline
    // separators.
    StringBuilder string = new StringBuilder("State history : ");
    for (StateRecord record : mStateHistory) {
      string.append("    Record: ").append(record.toString()).append("\n");
    }
    return string.toString();
  }
}
