/*
 * Declares an empty sealed base type for camera state variants.
 */
package app.brirerex.camera

sealed class CameraState {    
}
