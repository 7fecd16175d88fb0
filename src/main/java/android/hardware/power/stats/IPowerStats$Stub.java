/*
 * Abstract Binder base that IPowerStats implementations extend; it holds one static flag set
 * false.
 */
package android.hardware.power.stats;

import android.os.Binder;

public abstract class IPowerStats$Stub extends Binder implements IPowerStats
{
  public static final boolean $r8$clinit;
  
  static
  {
    $r8$clinit = false;
  }
  
}
