package okio;

/**
 * R8's outline of a throw that several classes share; the callers name it, so it stands here with
 * the members they call. Each throws the exception that the code it replaced threw.
 */
public final class Buffer$$ExternalSyntheticBUOutline0 {
    private Buffer$$ExternalSyntheticBUOutline0() {
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }
}
