/*
 * Callbacks around a timed photo capture, registered through XYBeautyEG.addListenerForOlympics,
 * which hands the listener to native code; cameraBeingShot receives the captured image as raw
 * bytes.
 */
package com.lorvodex.graphic;

public interface XYBeautyEGPropsListener {

    /**
     * 播放拍照音乐倒计时功能拍摄时候
     *
     */
    void playCountDownMusic(float timeInterval);

    /**
     * 拍照开始
     *
     */
    void cameraStartCapturing(float delta);

    /**
     * 拍照瞬间
     *
     */
    void cameraBeingShot(byte[] image);

    /**
     * 拍摄完成
     *
     */
    void cameraEndCapturing();

    /**
     * 播放拍照音乐
     *
     */
    void playCameraShutterMusic(float fileSize);

}
