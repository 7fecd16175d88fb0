// Stand-in for the framework's android.service.personalcontext.PersonalContextManager, which SDK
// 35 lacks. No SDK 35 service hands one out (getSystemService returns null for it), so callers
// take their "not available on this device" branch.
package android.service.personalcontext;

public final class PersonalContextManager {
  private PersonalContextManager() {}

  public void setPersonalContextModeEnabled(String packageName, boolean enabled) {
    throw new UnsupportedOperationException("No personal context service on this device");
  }
}
