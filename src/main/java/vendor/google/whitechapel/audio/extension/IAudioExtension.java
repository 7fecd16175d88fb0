package vendor.google.whitechapel.audio.extension;

import android.os.IInterface;

public interface IAudioExtension extends IInterface {
    /**
     * Must match what the remote expects in the interface token.
     */
    public static final String DESCRIPTOR = "vendor$google$whitechapel$audio$extension$IAudioExtension".replace('$', '.');
}
