/*
 * Provides a static equality test for two int values.
 */
package android.app.impulse;

public final class AppTaskImpulseEvent$Builder$$ExternalSyntheticIsEqual0
{

    public static boolean isEqual(int a, int b)
    {
        return b == a;
    }
}
