/*
 * Throws ClassCastException when two int values differ, and returns normally when they match.
 */
package android.app.impulse;

public final class AppTaskImpulseEvent$Builder$$ExternalSyntheticThrowCCEIfNotEquals1
{

    public static void throwIfNotEqual(int a, int b)
    {
        if(b != a)
            throw new ClassCastException();
        else
            return;
    }
}
