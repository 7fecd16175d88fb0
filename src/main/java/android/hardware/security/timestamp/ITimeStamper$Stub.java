/*
 * Abstract Binder base that ITimeStamper implementations extend; it holds one static flag set
 * false.
 */
package android.hardware.security.timestamp;

import android.os.Binder;

public abstract class ITimeStamper$Stub extends Binder implements ITimeStamper
{
  public static final boolean $r8$clinit;
  
  static
  {
    $r8$clinit = false;
  }
  
}
