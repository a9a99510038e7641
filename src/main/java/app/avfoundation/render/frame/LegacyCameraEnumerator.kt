/*
 * Queries the device's cameras once through the deprecated Camera API, records the lowest-indexed
 * back and front camera, and answers facing and orientation questions from that snapshot. The
 * factory reads every camera's info up front, so later calls never go back to the hardware. A
 * RuntimeException during that scan yields EmptyCameraEnumerator instead. Back cameras map to
 * FlipMode.Flipped and front cameras to FlipMode.Unflipped, and CameraIds.EMPTY stands for a
 * missing facing throughout.
 */
package app.avfoundation.render.frame

import android.content.Context
import android.hardware.Camera
import media.orientation.CameraEnumerator
import media.orientation.CameraId
import media.orientation.CameraIds
import media.orientation.CameraIndexId
import media.orientation.CameraInfo
import media.orientation.EmptyCameraEnumerator
import media.orientation.FlipMode
import media.orientation.Rotation
import app.avfoundation.render.frame.camera.toRotation
import app.filter.Logger

/**
 * Enumerates cameras using the deprecated [Camera] API.
 */
class LegacyCameraEnumerator private constructor(
    private val appContext: Context,
    private val firstBackCameraId: CameraId,
    private val firstFrontCameraId: CameraId,
    private val cameraInfos: Array<Camera.CameraInfo>
) : CameraEnumerator {
    companion object Factory {
        @JvmStatic
        fun createEnumerator(context: Context): CameraEnumerator {
            val numberOfCameras: Int
            val infos: Array<Camera.CameraInfo>
            try {
                numberOfCameras = Camera.getNumberOfCameras()
                // Infos are stored by camera index, so a CameraIndexId's index later selects its
                // entry directly.
                infos = (0 until numberOfCameras).map {
                    Camera.CameraInfo().apply { Camera.getCameraInfo(it, this) }
                }.toTypedArray()
            } catch (e: RuntimeException) {
                Logger.error("LegacyCameraEnumerator", "find cameras error", e)
                return EmptyCameraEnumerator
            }

            // -1 marks a facing not yet found, and only the first match is kept, so facings [back,
            // front, back] give backId 0 and frontId 1. Cameras with any other facing value are
            // ignored.
            var frontId = -1
            var backId = -1
            for (i in 0 until numberOfCameras) {
                if (infos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (backId < 0) backId = i
                } else if (infos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (frontId < 0) frontId = i
                }
            }
            val cameraFront = if (frontId >= 0) CameraIndexId(frontId) else CameraIds.EMPTY
            val cameraBack = if (backId >= 0) CameraIndexId(backId) else CameraIds.EMPTY
            return LegacyCameraEnumerator(
                context.applicationContext, cameraBack, cameraFront, infos
            )
        }
    }

    override fun backCameraId(): CameraId {
        return firstBackCameraId
    }

    override fun getCameraIdForFacing(facing: FlipMode): CameraId {
        return when (facing) {
            FlipMode.Unflipped -> firstFrontCameraId
            FlipMode.Flipped -> firstBackCameraId
        }
    }

    override fun hasCameraFacing(facing: FlipMode): Boolean {
        return getCameraIdForFacing(facing) != CameraIds.EMPTY
    }

    override fun hasAnyCamera(): Boolean {
        return firstBackCameraId != CameraIds.EMPTY || firstFrontCameraId != CameraIds.EMPTY
    }

    override fun describeCamera(cameraId: CameraId): CameraInfo {
        if (cameraId == CameraIds.EMPTY) {
            // EMPTY is described as an unrotated back-facing (Flipped) camera rather than failing.
            return CameraInfo(FlipMode.Flipped, Rotation.ROTATION_0)
        }
        // Any non-empty id must be a CameraIndexId produced by this enumerator, whose index lies
        // within cameraInfos.
        val index = (cameraId as CameraIndexId).index().toInt()
        val info = cameraInfos[index]
        return CameraInfo(
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) FlipMode.Flipped else FlipMode.Unflipped,
            info.orientation.toRotation()
        )
    }
}
