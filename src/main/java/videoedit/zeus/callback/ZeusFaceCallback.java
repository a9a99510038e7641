/*
 * Receives face-detection updates: face count, per-face info with the frame size, and status
 * changes.
 */
package videoedit.zeus.callback;

import com.zeus.zeusengine.ZeusAIHelper;

public interface ZeusFaceCallback {
    void onFaceCountChanged(int count);

    void onFaceInfo(ZeusAIHelper.Zs_AiFaceInfo faceInfo, int width, int height);

    void onStatusChanged(int status);
}
