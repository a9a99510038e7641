/*
 * Null-safe integer checks: each function returns true only when its argument is non-null and
 * equals one fixed value (1, 2 or 0), so a null input always yields false.
 */
package capa.camera.mode

/*
 * @Description 封装是否输出的逻辑，让调用地方不做逻辑控制
 */

fun isCurrentSliceTypeOne(currentSliceType: Int?) = currentSliceType != null && currentSliceType == 1

fun isCurrentCameraModeTwo(currentCameraMode: Int?) = currentCameraMode != null && currentCameraMode == 2

fun isCurrentSliceTypeTwo(currentSliceType: Int?) = currentSliceType != null && currentSliceType == 2


fun isRecordVideoRatioZero(recordVideoRatio: Int?) = recordVideoRatio != null && recordVideoRatio == 0

fun isTakePhotoRatioZero(takePhotoRatio: Int?) = takePhotoRatio != null && takePhotoRatio == 0

fun isCurrentCameraModeOne(currentCameraMode: Int?) = currentCameraMode != null && currentCameraMode == 1
