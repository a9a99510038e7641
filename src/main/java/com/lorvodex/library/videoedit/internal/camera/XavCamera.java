/*
 * Wraps one legacy android.hardware.Camera and relays its events to native code, each tagged with
 * the camera id. Static open builds the instance and keeps the last one that opened for getCamera.
 * Error, autofocus and zoom callbacks, orientation changes, audio buffers and accelerometer focus
 * triggers all go to static native methods. A cached Camera.Parameters object is changed by the
 * setters and then pushed to the camera. startPreview turns on the orientation and accelerometer
 * listeners, and stopPreview turns them off and ends audio recording. takePicture starts a JPEG
 * capture whose callback restarts preview, writes the file, may mirror the image and passes the
 * result to native code.
 */
package com.lorvodex.library.videoedit.internal.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.util.Log;
import android.view.OrientationEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XavCamera implements Camera.ErrorCallback, Camera.AutoFocusCallback, Camera.OnZoomChangeListener,XavAudioRecorder.RecordDataCallback{
    private static final String TAG = "Camera";
    private int m_cameraId;
    private Camera.Parameters m_parameters = null;
    /**
     * Holds the last integer given to setFlashMode, while mFlashMode holds the matching Camera
     * flash string; the JPEG callback reads mFlashMode.
     */
    private int m_flashMode = 0;
    private String mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
    /**
     * Becomes true after a successful startPreview; takePicture clears it and the JPEG callback
     * sets it again, so only one capture runs at a time.
     */
    private boolean m_isPreviewEnable = false;

    private SurfaceTexture mSurfaceTexture = null;

    /**
     * Flags of the capture in progress; bit 0x20 is read as the mirror request, and the field goes
     * back to 0 after the native picture callback.
     */
    private int mFlags = 0;

    private Context m_context;
    private Camera m_camera = null;

    private OrientationEventListener m_orientationEventListener = null;
    private XavAudioRecorder m_audioRecorder = null;

    // 加速度传感器监听，设备移动时触发自动对焦
    private XveSensorEventLister mSensorEventLister = null;


    /**
     * Changed only when open succeeds, so a failed open leaves getCamera returning the previous
     * instance.
     */
    private static XavCamera m_avCamera;

    public static XavCamera getCamera() {
        return m_avCamera;
    }

    private XavCamera(int cameraId, Camera camera, Context context) {
        m_cameraId = cameraId;
        m_camera = camera;
        // This snapshot is read once; getParameters returns it rather than fresh values, and the
        // flash, capture and picture methods change it in place before pushing it.
        m_parameters = m_camera.getParameters();
        m_context = context;

        m_parameters.getSupportedFlashModes();

        camera.setErrorCallback(this);
        camera.setZoomChangeListener(this);
        // Forwards raw degrees, or ORIENTATION_UNKNOWN (-1) when the device lies flat, and runs
        // only between startPreview and stopPreview.
        m_orientationEventListener = new OrientationEventListener(m_context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                nativeNotifyOrientationChange(m_cameraId, orientation);
            }
        };

        mSensorEventLister = new XveSensorEventLister(context);
    }

    /**
     * Any exception from Camera.open or the constructor is logged, and the method returns null.
     */
    public static XavCamera open(int cameraId, Context context) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            m_avCamera = new XavCamera(cameraId, camera, context);
            return m_avCamera;
        } catch (Exception e) {
            Log.e(TAG, "Failed to open camera(index=" + cameraId + ")!");
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the camera's current parameters first, so that a rejected set can be rolled back to
     * them before returning false. m_parameters is not updated here; the callers in this class
     * pass m_parameters itself.
     */
    public boolean setParameters(Camera.Parameters parameters) {
        Camera.Parameters oldParam = null;
        try {
            oldParam = m_camera.getParameters();
        } catch (Exception e) {
            Log.e(TAG, "Get old param is failed! error message: " + e.getMessage());
        }
        try {
            m_camera.setParameters(parameters);
        } catch (Exception e) {
            Log.e(TAG, "Set param is failed! error message: " + e.getMessage());
            if (oldParam != null) {
                try {
                    m_camera.setParameters(oldParam);
                } catch (Exception er) {
                    Log.e(TAG, "set old param is failed! error message: " + er.getMessage());
                }
            }
            return false;
        }
        return true;
    }

    public Camera.Parameters getParameters() {
        return m_parameters;
    }

    public void setDisplayOrientation(int degrees) {
        m_camera.setDisplayOrientation(degrees);
    }

    public void lock() {
        try {
            m_camera.lock();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void unlock() {
        try {
            m_camera.unlock();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void reconnect() {
        try {
            m_camera.reconnect();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        try {
            m_camera.setPreviewTexture(surfaceTexture);
            mSurfaceTexture = surfaceTexture;
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * After this, setCaptureMode, setFlashMode and autoFocus see the null and do nothing.
     */
    public void release() {
        m_camera.release();
        m_camera = null;
    }

    /**
     * The accelerometer listener is enabled only after preview has really started, and only then
     * is the capture gate opened.
     */
    public boolean startPreview() {
        if (m_orientationEventListener.canDetectOrientation()) {
            m_orientationEventListener.enable();
        }
        try {
            m_camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "Camera start preview failed");
            return false;
        }

        // 注册加速度传感器监听
        if (mSensorEventLister != null) {
            mSensorEventLister.enableSensorListener();
        }

        m_isPreviewEnable = true;
        return true;
    }

    /**
     * Also ends any audio recording, and drops the sensor listener reference, so a later
     * startPreview on this instance has no accelerometer listener to enable.
     */
    public void stopPreview() {
        // 注销加速度传感器监听
        if (mSensorEventLister != null) {
            mSensorEventLister.disableSensorListener();
            mSensorEventLister = null;
        }

        stopRecording();

        if (m_orientationEventListener.canDetectOrientation()) {
            m_orientationEventListener.disable();
        }
        try {
            m_camera.stopPreview();
        }catch (Exception e){
            Log.e(TAG, "Camera stop preview failed");
        }
    }

    /**
     * Each call makes a new recorder and registers this object as its data callback, so buffers
     * arrive in onAudioRecordDataArrived; on failure the field is cleared so stopRecording does
     * nothing.
     */
    public boolean startRecording() {
        m_audioRecorder = new XavAudioRecorder();
        if (!m_audioRecorder.startRecord(this)) {
            m_audioRecorder = null;
            return false;
        }
        return true;
    }

    public void stopRecording() {
        if (m_audioRecorder != null) {
            m_audioRecorder.stopRecord();
            m_audioRecorder = null;
        }
    }

    @Override
    public void onAudioRecordDataArrived(ByteBuffer audioData, int dataLen) {
        nativeNotifyAudioRecordData(m_cameraId, audioData, dataLen);
    }

    @Override
    public void onError(int error, Camera camera) {
        nativeNotifyError(m_cameraId, error);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        nativeNotifyAutoFocusComplete(m_cameraId, success);
    }

    @Override
    public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
        nativeNotifyZoomChange(m_cameraId, zoomValue, stopped);
    }

    /**
     * Maps the cached flash string to an integer: torch or on gives 1, auto gives 2, and off,
     * red-eye or null gives 0.
     */
    public int getFlashMode() {
        String flashMode = m_parameters.getFlashMode();
        int returnFlashMode = 0;
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode) || Camera.Parameters.FLASH_MODE_ON.equals(flashMode)) {
            returnFlashMode = 1;
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode)) {
            returnFlashMode = 2;
        }
        return returnFlashMode;
    }

    private int m_captureMode = 0;

    public int getCaptureMode() {
        return m_captureMode;
    }

    /**
     * Any torch or on flash is switched off first. Mode 1 then sets the picture size to the
     * preview size, so a 1280x720 preview gives 1280x720 JPEGs. These setParameters calls are
     * direct, so a rejected set throws to the caller.
     */
    public boolean setCaptureMode(int captureMode) {
        if (m_camera == null) {
            return false;
        }
        m_captureMode = captureMode;

        String flash_mode = m_parameters.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flash_mode) || Camera.Parameters.FLASH_MODE_ON.equals(flash_mode)) {
            m_parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            m_camera.setParameters(m_parameters);
        }

        if (captureMode == 1) {
            m_parameters.setPictureSize(m_parameters.getPreviewSize().width, m_parameters.getPreviewSize().height);
            m_camera.setParameters(m_parameters);
        }
        return true;
    }


    /**
     * Example: 1 in capture mode 0 gives torch, 1 in mode 1 gives on, and 0 gives off. Any other
     * value leaves the flash string unchanged, but the parameters are still pushed and true is
     * returned.
     */
    public boolean setFlashMode(int flashMode) {
        if (m_camera == null) {
            return false;
        }
        m_flashMode = flashMode;
        if(m_flashMode == 1 && m_captureMode == 0){
            m_parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mFlashMode = Camera.Parameters.FLASH_MODE_TORCH;
        }
        else if(m_flashMode == 0){
            m_parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
        }
        else if(m_flashMode == 1 && m_captureMode == 1){
            m_parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            mFlashMode = Camera.Parameters.FLASH_MODE_ON;
        }
        setParameters(m_parameters);
        return true;
    }

    private void setPictureRotation(int orientation) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        try {
            android.hardware.Camera.getCameraInfo(m_cameraId, info);
        } catch (Exception e) {
            Log.e(TAG, "Camera get camera info failed," + e.getMessage());
        }
        orientation = (orientation + 45) / 90 * 90;
        int rotation = 0;
        boolean mirror = ((mFlags & 0x20) == 0x20);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation - orientation + 360) % 360;
            if (mirror) {
                rotation = 270;
            }
        } else {  // back-facing
            rotation = (info.orientation + orientation) % 360;
            if (mirror) {
                rotation = 90;
            }
        }

        m_parameters.setRotation(rotation);

        setParameters(m_parameters);
    }

    /**
     * Runs at the moment of exposure and turns on the system shutter sound for this capture.
     */
    private Camera.ShutterCallback mshutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
            // 开启快门声
            m_camera.enableShutterSound(true);
        }
    };

    /**
     * Receives the JPEG bytes from takePicture.
     */
    private Camera.PictureCallback mJpegPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] pData, Camera camera) {
            // Puts the on flash back into the cached parameters before they are pushed again with
            // the restored picture size.
            if (mFlashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                m_parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            }
            m_parameters.setPictureSize(m_parameters.getPreviewSize().width, m_parameters.getPreviewSize().height);
            m_camera.setParameters(m_parameters);
            // The camera stops preview after a capture, so it must be restarted here before
            // another takePicture can run.
            m_camera.startPreview();
            File pictureFile = getOutputMediaFile();
            // Returns before the native callback, so mFlags stays set; m_isPreviewEnable is
            // restored so later takePicture calls still run.
            if (pictureFile == null) {
                Log.d(TAG, "Error creating media file, check storage permissions: ");
                m_isPreviewEnable = true;
                return;
            }

            // Mirroring applies only when flag 0x20 is set and the camera id equals the
            // CAMERA_FACING_FRONT constant.
            Bitmap bBitmap = BitmapFactory.decodeByteArray(pData, 0, pData.length);
            boolean mirror = ((mFlags & 0x20) == 0x20);
            if(mirror && m_cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Matrix matrix = new Matrix();
                matrix.postScale(-1F, 1F); // 镜像水平翻转

                // A horizontal scale of -1 flips the bitmap left to right, and the true argument
                // turns on filtering.
                bBitmap = Bitmap.createBitmap(bBitmap, 0, 0, bBitmap.getWidth(), bBitmap.getHeight(), matrix, true);

                // 重新编码为JPEG，使保存的文件也是镜像后的图像
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                bBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                pData = outStream.toByteArray();
            }


            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(pData);
                fos.close();
            } catch (FileNotFoundException e) {
                Log.d(TAG, "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d(TAG, "Error accessing file: " + e.getMessage());
            }
            // Native code gets the flags of this capture, the saved path and the decoded bitmap,
            // mirrored if it was flipped. The flags are reset only after this call.
            nativeCameraTakePicture(mFlags, pictureFile.getPath(), bBitmap);
            mFlags = 0;
            m_isPreviewEnable = true;
        }
    };

    /**
     * Builds a path in the app-specific Pictures directory. The name has one-second resolution, so
     * two captures in the same second get the same name and the second file overwrites the first.
     */
    private File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = m_context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (mediaStorageDir == null) {
            Log.e(TAG, "External storage is not available.");
            return null;
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e(TAG, "Failed to create storage directory.");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyMMdd_HHmmss", Locale.UK).format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + "/" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * The flags are stored before the capture because the JPEG callback reads them later.
     */
    public void takePicture(int flag) {
        mFlags = flag;
        boolean mirror = ((mFlags & 0x20) == 0x20);

        // When the mirror bit is set, the JPEG rotation is fixed by camera id: 90 for the back id
        // and 270 for the front id.
        if(m_cameraId == Camera.CameraInfo.CAMERA_FACING_BACK && mirror){
            m_parameters.setRotation(90);
            setParameters(m_parameters);
        }
        if(m_cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT && mirror){
            m_parameters.setRotation(270);
            setParameters(m_parameters);
        }
        // If a capture is already running or preview is off, the flags and rotation are still set,
        // but no picture is taken.
        if (m_isPreviewEnable) {
            m_camera.takePicture(mshutterCallback, null, mJpegPicture);
            m_isPreviewEnable = false;
        }
    }

    /**
     * The result arrives later in onAutoFocus, which passes it to native code.
     */
    public void autoFocus() {
        if (m_camera != null) {
            try {
                m_camera.autoFocus(this);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    public void cancelAutoFocus() {
        try {
            m_camera.cancelAutoFocus();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * Each static notifier takes the camera id first, so native code can route the event to the
     * right camera.
     */
    private native static void nativeNotifyAudioRecordData(int cameraIndex, ByteBuffer audioData, int dataLen);

    private native static void nativeNotifyOrientationChange(int cameraIndex, int orientation);

    private native static void nativeNotifyError(int cameraIndex, int errCode);

    private native static void nativeNotifyAutoFocusComplete(int cameraIndex, boolean success);

    private native static void nativeNotifyZoomChange(int cameraIndex, int zoomValue, boolean stopped);

    private native static void nativeTriggerAutoFocus(int cameraIndex);

    /**
     * Instance method, unlike the other natives, so native code receives this object with the
     * picture.
     */
    private native void nativeCameraTakePicture(int flag, String filename, Bitmap bitmap);


    /**
     * Accelerometer listener that triggers auto focus when the device moves.
     */
    public class XveSensorEventLister implements SensorEventListener {
        /**
         * Stays null until enableSensorListener runs, and is reset to null on disable, so a
         * repeated disable does nothing.
         */
        private SensorManager mSensorManager;
        private Sensor mSensor;
        private Context mContext;
        //判断是否是第一次采集数据
        private boolean mInitialized;
        /*手机上一个位置时重力感应X,Y,Z轴的坐标*/
        private float mLastX;
        private float mLastY;
        private float mLastZ;

        public XveSensorEventLister(Context context) {
            mContext = context;
        }

        public void disableSensorListener() {
            if(mSensorManager != null) {
                mSensorManager.unregisterListener(this);
                mSensorManager = null;
            }
        }

        /**
         * Looks up the default accelerometer and registers at SENSOR_DELAY_NORMAL, the same rate
         * the orientation listener uses.
         */
        public void enableSensorListener() {
            mSensorManager = (SensorManager) mContext.getSystemService(mContext.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mSensorManager == null) {
                Log.v("sensor..", "Sensors not supported");
                return;
            }
            //注册相应的监听器SensorEventListenter(监听手机硬件数据改变).
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Skips events that lack a sensor, since only accelerometer readings are used.
            if (event == null || event.sensor == null ) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                 /*判断是否是第一次采集数据*/
                if (!mInitialized) {
                    //如果是第一次采集数据的话，把手机各轴上的重力感应器的坐标给记录下来
                    mLastX = x;
                    // On the first reading the baseline equals the reading, so every delta is 0
                    // and no focus is triggered.
                    mLastY = y;
                    mLastZ = z;
                    mInitialized = true;
                }

                //使用上次记录的坐标来求得坐标的差
                float deltaX = Math.abs(mLastX - x);
                float deltaY = Math.abs(mLastY - y);
                float deltaZ = Math.abs(mLastZ - z);

                // A change greater than 0.3 on any axis between two readings triggers focus. For
                // example, x going from 9.8 to 9.5 is 0.3 and does not trigger, but 9.8 to 9.4
                // does.
                if(deltaX > 0.3 || deltaY > 0.3 || deltaZ > 0.3){
                    nativeTriggerAutoFocus(m_cameraId);
                }

                // Compares each reading with the one just before it rather than with a fixed
                // baseline, so slow drift never triggers focus.
                mLastX = x;
                mLastY = y;
                mLastZ = z;

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

}
