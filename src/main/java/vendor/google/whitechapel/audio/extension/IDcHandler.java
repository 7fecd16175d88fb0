package vendor.google.whitechapel.audio.extension;

import android.os.IInterface;

public interface IDcHandler extends IInterface {
    /**
     * Used to look up an in-process implementation of this interface.
     */
    public static final String DESCRIPTOR = "vendor$google$whitechapel$audio$extension$IDcHandler".replace('$', '.');
}
