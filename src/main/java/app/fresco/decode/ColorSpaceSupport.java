package app.fresco.decode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

/**
 * From API 26 on: whether a decode asks for a hardware bitmap, which is made immutable and whose
 * colour space the decoder picks.
 */
@TargetApi(26)
final class ColorSpaceSupport {
    boolean supportsConfig(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }
}
