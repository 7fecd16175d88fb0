// Stand-in for the audio HAL's extension service
// (vendor.google.whitechapel.audio.extension.IAudioExtension/default) and its DC handler, which
// the host lacks; the start or a test adds it to the host's service manager before the app looks
// it up. It records, in order, each state the app tells it: any playback active, and on its DC
// handler enabled, any camera on and any track active.
package vendor.google.whitechapel.audio.extension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioExtensionStandIn extends IAudioExtension.Stub {
  public static final String NAME = DESCRIPTOR + "/default";

  public final List<Boolean> playbackActive = new CopyOnWriteArrayList<>();
  public final DcHandler dcHandler = new DcHandler();

  @Override
  public IDcHandler getDcHandler() {
    return dcHandler;
  }

  @Override
  public void setIsAnyPlaybackActive(boolean isAnyPlaybackActive) {
    playbackActive.add(isAnyPlaybackActive);
  }

  /** The HAL's DC handler. */
  public static final class DcHandler extends IDcHandler.Stub {
    public final List<Boolean> enabled = new CopyOnWriteArrayList<>();
    public final List<Boolean> cameraOn = new CopyOnWriteArrayList<>();
    public final List<Boolean> activeTrack = new CopyOnWriteArrayList<>();

    @Override
    public void setEnable(boolean enable) {
      enabled.add(enable);
    }

    @Override
    public void setIsAnyCameraOn(boolean isAnyCameraOn) {
      cameraOn.add(isAnyCameraOn);
    }

    @Override
    public void setIsAnyActiveTrack(boolean isAnyActiveTrack) {
      activeTrack.add(isAnyActiveTrack);
    }
  }
}
