// Stand-in for R8's string outline in the android.frameworks.stats AIDL library, which no
// registry serves: the message followed by the number.
package android.frameworks.stats;

public final class AnnotationValue$1$$ExternalSyntheticOutline0 {
    public static String m(int value, String message) {
        return message + value;
    }
}
