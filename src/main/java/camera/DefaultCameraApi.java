/*
 * Implements CameraHelper.CameraApi on the static android.hardware.Camera calls. Facing lookups
 * scan ids from 0 and take the first match. The open methods log a RuntimeException from
 * Camera.open and return null, which CameraHelper treats as having no camera.
 */
package camera;

import android.annotation.TargetApi;
import android.hardware.Camera;

import app.capa.commons2.CapaLog;

/**
 * 2.3向上可用
 */
@TargetApi(9)
public class DefaultCameraApi implements CameraHelper.CameraApi {

	@Override
	public boolean hasCameraFacing(int facing) {
		return findCameraIdByFacing(facing) != -1;
	}
	
    /**
     * Returns the lowest id whose facing matches, or -1 when none does.
     */
    private int findCameraIdByFacing(int facing){
        int mainCameraId = -1;
		int cameraCount =  Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		
		for(int i = 0; i < cameraCount; ++i){
			android.hardware.Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == facing) {
                mainCameraId = i;
				break;
			}
		}
        return mainCameraId;
    }
    
	@Override
	public Camera openCameraByFacing(int facing) {
		try {
			// A -1 from the lookup is passed to Camera.open unchanged.
			int cameraId = findCameraIdByFacing(facing);
			return Camera.open(cameraId);
		} catch (RuntimeException e) {
			CapaLog.error(e);
		}
		return null;
	}

    @Override
    public void readCameraInfo(int cameraId, CameraHelper.OrientationInfo orientationInfo) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        orientationInfo.facing = cameraInfo.facing;
        orientationInfo.orientation = cameraInfo.orientation;
    }

    @Override
    public Camera openCameraById(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            CapaLog.error(e);
        }
        return null;
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Camera openDefaultCamera() {
        try {
            // Always opens id 0, whatever its facing.
            return Camera.open(0);
        } catch (RuntimeException e) {
            CapaLog.error(e);
            return null;
        }
    }

}
