/*
 * Passes each new-frame event from a camera SurfaceTexture to native code, tagged with the texture
 * id given at construction, so native code knows which texture to update.
 */
package com.lorvodex.library.videoedit.internal.camera;

import android.graphics.SurfaceTexture;

public class XavCameraSurfaceTextureListener implements SurfaceTexture.OnFrameAvailableListener
{
    private final int m_texId;

    public XavCameraSurfaceTextureListener(int texId)
    {
        m_texId = texId;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture)
    {
        nativeNotifyCameraFrameAvailable(m_texId);
    }

    private native static void nativeNotifyCameraFrameAvailable(int texId);
}
