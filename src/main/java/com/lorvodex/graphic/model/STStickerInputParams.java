/*
 * Bundles a camera quaternion, a front-camera flag and a custom event code in public fields.
 */
package com.lorvodex.graphic.model;

public class STStickerInputParams {
    public float[] cameraQuaternion;
    public boolean isFrontCamera;
    public int customEvent;
    public int quaternionLength;

    public STStickerInputParams(float[] cameraQuaternion, boolean isFrontCamera, int customEvent) {
        // Length is taken once here, for example 4 for a four-element array and 0 for null, so
        // later reassigning the public array leaves it unchanged.
        if (cameraQuaternion != null) {
            this.cameraQuaternion = cameraQuaternion;
            this.quaternionLength = cameraQuaternion.length;
        } else {
            this.cameraQuaternion = null;
            this.quaternionLength = 0;
        }

        this.isFrontCamera = isFrontCamera;
        this.customEvent = customEvent;
    }
}
