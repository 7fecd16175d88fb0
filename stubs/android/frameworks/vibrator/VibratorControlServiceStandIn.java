// Stand-in for the framework's vibrator control service
// (android.frameworks.vibrator.IVibratorControlService/default), which the host lacks; the start
// or a test adds it to the host's service manager before the app looks it up. It keeps the
// controller registered last and the vibration parameters the controller sets (null once
// cleared), and records the parameters each vibration request is answered with.
package android.frameworks.vibrator;

import android.os.IBinder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VibratorControlServiceStandIn extends IVibratorControlService.Stub {
  public static final String NAME = DESCRIPTOR + "/default";

  public volatile IVibratorController controller;
  public volatile VibrationParam[] params;
  public final List<VibrationParam[]> requestAnswers = new CopyOnWriteArrayList<>();

  @Override
  public void registerVibratorController(IVibratorController controller) {
    this.controller = controller;
  }

  @Override
  public void unregisterVibratorController(IVibratorController controller) {
    if (this.controller == controller) {
      this.controller = null;
    }
  }

  @Override
  public void setVibrationParams(VibrationParam[] params, IVibratorController controller) {
    this.params = params;
  }

  @Override
  public void clearVibrationParams(int typesMask, IVibratorController controller) {
    params = null;
  }

  @Override
  public void onRequestVibrationParamsComplete(IBinder requestToken, VibrationParam[] result) {
    requestAnswers.add(result);
  }

  @Override
  public int getInterfaceVersion() {
    return VERSION;
  }

  @Override
  public String getInterfaceHash() {
    return HASH;
  }
}
