/*
 * Owns one legacy android.hardware.Camera at a time and wraps its preview, flash, zoom, focus and
 * capture calls. Most of these calls first check for a null camera, so they do nothing after a
 * release or a failed open. Finding and opening cameras goes through a CameraApi, fixed to
 * DefaultCameraApi. Supported preview and picture sizes are grouped by AspectRatio into maps that
 * applySize rebuilds and applies. configureAndStartPreview sets size, rotation and focus and
 * starts the preview on the holder kept by setPreviewHolder, so that holder should be set first;
 * takePhoto crops, rotates and saves the JPEG bytes a capture returns.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lorvodex.capa.lib.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.capa.commons2.CapaLog;
import app.capa.filter2.BitmapSaver;
import ui.toast.ToastUtils;
import xy.utils.device.DisplayUtils;

public class CameraHelper {

    /**
     * Mutable holder that CameraApi.readCameraInfo fills with a camera's facing constant and its
     * sensor orientation in degrees.
     */
    public static class OrientationInfo {
        public int facing;
        public int orientation;
    }

    private static final String TAG = "CameraHelper";

    /**
     * Starts as the back-facing constant and is overwritten by the open methods. openCamera stores
     * a camera id here, so toggleCamera reads it as an id while takePhoto and decodeRegionCrop
     * compare it with facing constants.
     */
    private int cameraFacing = CameraInfo.CAMERA_FACING_BACK;


    /**
     * Zoom bounds and current step all stay 0 until configureAndStartPreview reads the camera's
     * maximum, so before that zoomIn and zoomOut clamp to 0.
     */
    private int minZoom;
    private int maxZoom;
    private int zoom;

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Null until updateSupportedSizes runs; every applySize rebuilds both maps from the camera
     * that is open at the time.
     */
    private Map<AspectRatio, Size> previewSizes;
    private Map<AspectRatio, Map<PictureQuality, Size>> pictureSizes;

    /**
     * Wraps the platform's static camera calls. In DefaultCameraApi the open methods return null
     * instead of throwing when opening fails.
     */
    public interface CameraApi {
        boolean hasCameraFacing(int facing);
        Camera openCameraByFacing(int facing);
        Camera openCameraById(int cameraId);
        Camera openDefaultCamera();
        int getCameraCount();
        void readCameraInfo(int cameraId, OrientationInfo orientationInfo);
    }

    private final CameraApi cameraApi = new DefaultCameraApi();
    private Context context;


    /**
     * Opens the back camera when one exists, otherwise the front one; if that open fails, camera
     * stays null and the guarded methods become no-ops.
     */
    public CameraHelper(Context context) {
        this.context = context;
        if (hasBackCamera()) {
            camera = openBackCamera();
        } else {
            camera = openFrontCamera();
        }
    }

    /**
     * Rebuilds the size maps, then writes the preview size for ratio and the picture size for
     * ratio and quality in one setParameters call. The ratio must appear among the preview sizes,
     * since setPreviewSizeFor reads that map entry without a check.
     */
    public void applySize(PictureQuality pictureQuality, AspectRatio ratio) {
        if(camera == null){
            return;
        }
        updateSupportedSizes();
        Camera.Parameters parameters = camera.getParameters();
        setPreviewSizeFor(parameters, ratio);
        setPictureSizeFor(parameters, pictureQuality, ratio);
        camera.setParameters(parameters);
    }

    public void setPreviewHolder(SurfaceHolder holder) {
        if(camera == null){
            return;
        }
        // The holder is stored only while a camera is open; configureAndStartPreview and
        // switchCamera attach it again later, and an IOException from attaching it here is only
        // logged.
        this.surfaceHolder = holder;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            CapaLog.error(e);
        }
    }

    public void startPreview() {
        if(camera == null){
            return;
        }
        camera.startPreview();
    }

    public void stopPreview() {
        if(camera == null){
            return;
        }
        camera.stopPreview();
    }

    /**
     * The camera is released before the next one is opened. The next id is (facing + 1) % count:
     * with two cameras and facing 0 it opens id 1, and with facing 1 it wraps to id 0.
     */
    public void toggleCamera() {
        releaseCamera();
        switchCamera((getCameraFacing() + 1) % getCameraCount());
    }

    /**
     * Steps the flash from off to on to auto and back to off, skipping a mode the camera does not
     * list, and returns the mode it set. Off with on supported gives on; on without auto gives
     * off; auto gives off. Any other starting mode, or a step that cannot be taken, changes
     * nothing but still returns off; with no camera it returns an empty string.
     */
    public String toggleFlashMode() {
        if(camera == null){
            return"";
        }
        if(camera.getParameters()==null || camera.getParameters().getSupportedFlashModes() ==null){
            return Camera.Parameters.FLASH_MODE_OFF;
        }
        Camera.Parameters params = camera.getParameters();
        String mode = camera.getParameters().getFlashMode();
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(mode) && modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            camera.setParameters(params);
            return Camera.Parameters.FLASH_MODE_ON;
        } else {
            if (Camera.Parameters.FLASH_MODE_ON.equals(mode)) {
                if (modes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    camera.setParameters(params);
                    return Camera.Parameters.FLASH_MODE_AUTO;
                } else {
                    if (modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(params);
                        return Camera.Parameters.FLASH_MODE_OFF;
                    }
                }
            } else {
                if (Camera.Parameters.FLASH_MODE_AUTO.equals(mode) && modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(params);
                }
            }
        }
        return Camera.Parameters.FLASH_MODE_OFF;
    }

    public void takePicture(ShutterCallback shutterCallback, PictureCallback rawCallback, PictureCallback jpegCallback) {
        if(camera == null){
            return;
        }
        camera.takePicture(shutterCallback, rawCallback, jpegCallback);
    }

    public void zoomIn() {
        if(camera == null){
            return;
        }
        // Moves one step and clamps at maxZoom, so a step past the end writes the same value
        // again.
        this.zoom++;
        if (zoom > maxZoom) {
            zoom = maxZoom;
        }
        applyZoom(zoom);
    }

    public void zoomOut() {
        if(camera == null){
            return;
        }
        this.zoom--;
        if (zoom < minZoom) {
            zoom = minZoom;
        }
        applyZoom(zoom);
    }

    public void autoFocus(AutoFocusCallback autoFocusCallback) {
        if(camera == null){
            return;
        }
        camera.autoFocus(autoFocusCallback);
    }

    public boolean isCameraOpen() {
        return camera != null;
    }

    public void cancelAutoFocus() {
        if(camera == null){
            return;
        }
        camera.cancelAutoFocus();
    }

    /**
     * Converts a tap in screen pixels to a metering rectangle in the camera's -1000..1000 area
     * space, then runs one auto focus pass whose result is ignored. Below API 14 metering areas do
     * not exist, so it returns without focusing.
     */
    public void focusAt(int x, int y){
        if(camera == null){
            return;
        }
        if (Build.VERSION.SDK_INT < 14) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        int maxArea = params.getMaxNumMeteringAreas();
        if (maxArea > 0) {
            // Screen x becomes the area's top, with its sign flipped, and screen y becomes its
            // left, matching the fixed 90-degree display rotation set by setCameraRotation.
            // Integer division truncates. On a 1080x1920 screen a tap at (540, 960) gives top 0
            // and left 0, and the padding below widens this to (-100, -100, 100, 100).
            List<Area> areas = new ArrayList<>();
            // 视图坐标是以左上角为(0,0)，影像坐标是以中心点为(0,0)，所以视图xy坐标系 != 影像xy坐标系，视图y轴正方向是向下，影像y轴正方向是向上
            int top = 2000 * -x / DisplayUtils.getScreenWidth(context) + 1000;
            int left = 2000 * y / DisplayUtils.getScreenHeight(context) - 1000;
            int right = left;
            int bottom = top;
            // Each side moves 100 units outward, but a side that would cross -1000 or 1000 snaps
            // to that edge instead. For example, a tap at x = 0 gives top 1000, so top becomes 900
            // and bottom snaps to 1000.
            if (left < -900) {
                left = -1000;
            } else {
                left -= 100;
            }

            if (top < -900) {
                top = -1000;
            } else {
                top -= 100;
            }

            if (right > 900) {
                right = 1000;
            } else {
                right += 100;
            }
            if (bottom > 900) {
                bottom = 1000;
            } else {
                bottom += 100;
            }

            Rect rect = new Rect(left, top, right, bottom);
            // The weight 800 is on the 1..1000 scale. When maxArea is 0, no area is set and the
            // focus pass below still runs.
            areas.add(new Area(rect, 800));
            params.setMeteringAreas(areas);
        }
        AutoFocusCallback focusCallback = new AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {

            }
        };
        // Auto mode is chosen only when the camera lists it; otherwise the current focus mode
        // stays.
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(params);
        camera.autoFocus(focusCallback);
    }

    /**
     * 取得相机在当前摄影角度中，需要调整的角度
     */
    public int getDisplayOrientation(Activity activity, int cameraId) {
        // Turns the display's rotation constant into degrees; an unexpected constant leaves 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        OrientationInfo info = new OrientationInfo();
        readCameraInfo(cameraId, info);
        int result;
        // Front cameras are mirrored, so the sum is inverted: orientation 270 at rotation 0 gives
        // (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90. Back cameras subtract: orientation
        // 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0, and the + 360 keeps the result
        // non-negative.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public void readCameraInfo(int cameraId, OrientationInfo info) {
        cameraApi.readCameraInfo(cameraId, info);
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public int getCameraCount() {
        return cameraApi.getCameraCount();
    }

    public boolean hasBackCamera() {
        return cameraApi.hasCameraFacing(CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFlash() {
        if (camera == null) {
            return false;
        }
        // Any failure while querying parameters releases the camera, which turns every later call
        // into a no-op.
        try {
            List<String> flashModes = camera.getParameters().getSupportedFlashModes();
            return flashModes != null && flashModes.size() > 0;
        } catch (Exception e) {
            releaseCamera();
            return false;
        }
    }

    public boolean hasFrontCamera() {
        return cameraApi.hasCameraFacing(CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Always applies the LOW quality and 4:3 sizes. LOW maps to the third-largest picture size for
     * that ratio, or leaves the picture size unchanged when fewer than three exist. It then
     * attaches the stored holder, sets JPEG output and the fixed rotation, and starts the preview.
     * Sizes are written while the preview is stopped, because the platform expects preview size
     * changes only then; any exception along the way is only logged, which can leave the preview
     * unstarted.
     */
    public void configureAndStartPreview() {
        if(camera == null){
            return;
        }
        applySize(PictureQuality.LOW, AspectRatio.R_4x3);
        try {
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Resets the zoom counter and reads this camera's maximum, so after a switch zoomIn
            // and zoomOut clamp to the new camera's range.
            minZoom = 0;
            maxZoom = parameters.getMaxZoom();
            zoom = 0;
            setCameraRotation(parameters, camera);
            camera.setParameters(parameters);
            camera.startPreview();
            // Cancels any running focus pass before switching to continuous-picture mode. A camera
            // that rejects that mode throws from setParameters, and the catch below logs it.
            camera.cancelAutoFocus();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
            AutoFocusCallback focusCallback = new AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {

                }
            };
            camera.autoFocus(focusCallback);
            CapaLog.debug(TAG, "mCamera Parameters:" + parameters.flatten());
        } catch (Exception e) {
            CapaLog.error(e);
        }
    }

    /**
     * Needs an open camera. Re-reads both supported lists and replaces the maps, so sizes from a
     * camera that was open before do not remain.
     */
    public void updateSupportedSizes() {
        previewSizes = buildPreviewSizeMap(camera.getParameters().getSupportedPreviewSizes());
        pictureSizes = buildPictureSizeMap(camera.getParameters().getSupportedPictureSizes());
    }

    /**
     * Records the facing before opening, so it changes even when the open fails and null is
     * returned.
     */
    public Camera openBackCamera() {
        cameraFacing = CameraInfo.CAMERA_FACING_BACK;
        return cameraApi.openCameraByFacing(CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Stores cameraId itself in cameraFacing, so later facing checks compare this id with the
     * facing constants.
     */
    public Camera openCamera(int cameraId) {
        this.cameraFacing = cameraId;
        return cameraApi.openCameraById(cameraId);
    }

    /**
     * Opens id 0 and leaves cameraFacing unchanged.
     */
    public Camera openDefaultCamera() {
        return cameraApi.openDefaultCamera();
    }

    public Camera openFrontCamera() {
        cameraFacing = CameraInfo.CAMERA_FACING_FRONT;
        return cameraApi.openCameraByFacing(CameraInfo.CAMERA_FACING_FRONT);
    }

    /** The open camera, lent to the recorder while a clip is recorded; null when closed. */
    public Camera getCamera() {
        return camera;
    }

    /**
     * Calls Camera.reconnect on the open camera, which passes its IOException on; does nothing
     * when no camera is open.
     */
    public void reconnectCamera() throws IOException {
        if(camera != null){
            camera.reconnect();
        }

    }

    /**
     * Clears the preview callback before release so no frame is delivered for a released camera,
     * then nulls the field, which makes the guarded methods no-ops.
     */
    public void releaseCamera() {
        if(camera != null){
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * 拍照片
     */
    public boolean takePhoto(byte[] cameraData, Uri photoFileUri, int maskLeft, int cropTargetAreaHeightRatio,int cropTargetAreaWidthRatio,int previewWidth) throws IOException {
        // The two ratio arguments are used directly as the crop's width and height in pixels of
        // the JPEG. A back camera crops from maskLeft, and a front camera's crop is measured from
        // the right edge instead. With previewWidth 1920, width 1000 and maskLeft 100, the back
        // crop spans x 100..1100 and the front crop 820..1820, both from row 0 down to the height.
        int cropBitmapWidth = cropTargetAreaWidthRatio;
        int cropBitmapHeight = cropTargetAreaHeightRatio;
        Rect region;
        if (getCameraFacing() == CameraInfo.CAMERA_FACING_FRONT) {
            region = new Rect(previewWidth-cropBitmapWidth-maskLeft,0,previewWidth-maskLeft,cropBitmapHeight);
        }else{
            region = new Rect(maskLeft,0, cropBitmapWidth+maskLeft,cropBitmapHeight);
        }
        CapaLog.debug(TAG, "TakePhoto:" + region.toString());
        Bitmap bitmap;
        try {
            bitmap = decodeRegionCrop(cameraData, region);
        } catch (Exception e) {
            CapaLog.error(e);
            return false;
        }
        // Returns false without saving when decoding throws or gives no bitmap; it returns true
        // only after saveBitmap returns.
        if (bitmap == null) {
            return false;
        }
        BitmapSaver.saveBitmap(context, bitmap, photoFileUri);
        return true;
    }

    /**
     * Calls setDisplayOrientation through reflection; any failure, such as the method being
     * absent, is logged and the orientation stays as it was.
     */
    private void setCameraOrientation(Camera camera, int degrees) {
        try {
            Method method = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (method != null) {
                method.invoke(camera, new Object[]{Integer.valueOf(degrees)});
            }
        } catch (Exception e) {
            CapaLog.debug(TAG, "图像出错");
        }
    }

    /**
     * A quality with no size for this ratio leaves the current picture size in place.
     */
    private void setPictureSizeFor(Camera.Parameters parameters, PictureQuality pictureQuality, AspectRatio ratio) {
        Size size = pictureSizes.get(ratio).get(pictureQuality);
        if(size != null) {
            parameters.setPictureSize(size.width, size.height);
        }
    }

    private void setPreviewSizeFor(Camera.Parameters parameters, AspectRatio ratio) {
        Size size = previewSizes.get(ratio);
        parameters.setPreviewSize(size.width, size.height);
    }

    /**
     * Applies the rotation from getDisplayOrientation to the camera passed in, not to the field.
     */
    public void setOrientationForActivity(Activity activity, int cameraId, Camera camera) {
        int rotation = getDisplayOrientation(activity, cameraId);
        camera.setDisplayOrientation(rotation);
    }

    /**
     * Stores the opened camera in the field even when it is null, so a failed switch leaves no
     * camera and shows a toast. On success it attaches the stored holder and runs the full
     * configuration.
     */
    private void switchCamera(int cameraId) throws RuntimeException {
        camera = openCamera(cameraId);
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                configureAndStartPreview();
                camera.startPreview();
            } catch (IOException e) {
                CapaLog.error(e);
            }
        } else {
            ToastUtils.showNormalCenterRes(R.string.capa_camera_switch_failure);
        }
    }

    private void applyZoom(int zoom) {
        if(camera == null){
            return;
        }
        // Reads the parameters, changes the zoom and writes them back; zoomIn and zoomOut have
        // already clamped the value.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    /**
     * An in-place bubble sort that returns the same list. A pair is swapped when the right size is
     * wider or taller, so the largest sizes end up first; for example, [640x480, 1280x960] becomes
     * [1280x960, 640x480].
     */
    private List<Size> sortSizesDescending(List<Size> sizes) {
        int i = sizes.size();
        while (i > 1) {
            int j = 0;
            while (j < i - 1) {
                Size leftSize = sizes.get(j);
                Size rightSize = sizes.get(j + 1);
                if (leftSize.width < rightSize.width || leftSize.height < rightSize.height) {
                    sizes.set(j, rightSize);
                    sizes.set(j + 1, leftSize);
                }
                j++;
            }
            i--;
        }
        return sizes;
    }

    /**
     * Groups sizes by AspectRatio, dropping those that pickRatio rejects, sorts each group largest
     * first and gives out sizes in PictureQuality declaration order. A group of 4000x3000 and
     * 2048x1536 gives HIGH the larger, MEDIUM the smaller and LOW null; a group with more than
     * three sizes keeps only the first three.
     */
    private Map<AspectRatio, Map<PictureQuality, Size>> buildPictureSizeMap(List<Size> pictureSizes) {
        Map<AspectRatio, Map<PictureQuality, Size>> resultMap = new HashMap<>();
        Map<AspectRatio, List<Size>> tempSizeMap = new HashMap<>();
        for (Size size : pictureSizes) {
            AspectRatio ratio = AspectRatio.pickRatio(size.width, size.height);
            if (ratio != null) {
                List<Size> tempSizes = tempSizeMap.get(ratio);
                if (tempSizes == null) {
                    tempSizes = new ArrayList<>();
                    tempSizeMap.put(ratio, tempSizes);
                }
                tempSizes.add(size);
            }
        }

        Set<AspectRatio> ratioSet = tempSizeMap.keySet();
        for (AspectRatio ratio : ratioSet) {
            List<Size> sizes = tempSizeMap.get(ratio);
            sizes = sortSizesDescending(sizes);
            tempSizeMap.put(ratio, sizes);

            Map<PictureQuality, Size> qualitySizeMap = new HashMap<>();
            int index = 0;
            for (PictureQuality quality : PictureQuality.values()) {
                Size size = null;
                if (index < sizes.size()) {
                    size = sizes.get(index);
                    index++;
                }
                qualitySizeMap.put(quality, size);
            }
            resultMap.put(ratio, qualitySizeMap);
        }
        return resultMap;
    }

    /**
     * 生成预取大小列表
     */
    private Map<AspectRatio, Size> buildPreviewSizeMap(List<Size> previewSizes) {
        // Keeps one preview size per ratio, and the first size seen for a ratio is always taken.
        Map<AspectRatio, Size> resultMap = new HashMap<>();
        for (Size size : previewSizes) {
            AspectRatio ratio = AspectRatio.pickRatio(size.width, size.height);
            CapaLog.debug("buildPreview", size.width + "  " + size.height);
            if (ratio != null) {
                Size currentSize = resultMap.get(ratio);
                // A later size replaces the kept one unless the kept one is at least as large in
                // both dimensions, or the new width exceeds the display height. With display
                // height 1920 and 1280x960 kept, 1440x1080 replaces it, while 2560x1920 is
                // skipped.
                if (currentSize != null && (currentSize.width >= size.width && currentSize.height >= size.height ||
                        size.width > DisplayUtils.getDisplayHeight())) {
                    continue;
                }
                resultMap.put(ratio, size);
            }

        }
        return resultMap;
    }

    /**
     * Decodes only rect from the JPEG, downsampled, then rotates it a quarter turn clockwise and,
     * for the front camera, flips it vertically. Any Throwable, including running out of memory,
     * gives null.
     */
    private Bitmap decodeRegionCrop(byte[] data, Rect rect) {
        long s = System.currentTimeMillis();
        Bitmap croppedImage = null;
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(data);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size comes from the full image height compared with 1280. For height 3000
            // it goes 1, 2, then 4, because 3000 / 4 = 750 is the first quotient below 1280.
            int sampleSize = calculateSampleSize( decoder.getHeight(), 1280);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;

            Matrix matrix = new Matrix();
            // The pivot is the centre of the decoded region, whose sides are rect's sides divided
            // by the sample size.
            matrix.setRotate(90,rect.width()/sampleSize/2,rect.height()/sampleSize/2);
            if (getCameraFacing() == CameraInfo.CAMERA_FACING_FRONT){//前置摄像头需要翻转
                matrix.postScale(1,-1);
            }

            Bitmap targetBitmap = null;
            try {
                // If decodeRegion rejects the rect, targetBitmap stays null, so createBitmap
                // throws and the outer catch returns null.
                targetBitmap = decoder.decodeRegion(rect, options);
            } catch (IllegalArgumentException e) {
                CapaLog.error(e);
            }
            croppedImage =Bitmap.createBitmap(targetBitmap,0,0,targetBitmap.getWidth(),targetBitmap.getHeight(),
                    matrix,true);
            // createBitmap can return its input, so the source is recycled only when a new bitmap
            // was made.
            if (croppedImage != targetBitmap){
                targetBitmap.recycle();
            }
            CapaLog.debug("BitmapUtils", "decodeRegionCrop use:" + (System.currentTimeMillis() - s) + "ms");
        } catch (Throwable e) {
            CapaLog.error(e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                CapaLog.error(e);
            }
        }
        return croppedImage;
    }

    /**
     * 计算bitmap的压缩比例
     */
    private int calculateSampleSize(int width, int height) {
        // Doubles sampleSize, keeping it a power of two, until width / sampleSize drops below
        // height; for example, 1000 against 1280 stays at 1.
        int sampleSize = 1;
        while (width / sampleSize >= height) {
            sampleSize <<= 1;
        }
        CapaLog.debug("BitmapUtils", "width:" + width + " height:" + height + " sampleSize:" + sampleSize);
        return sampleSize;
    }

    /**
     * Both branches use a fixed 90 degrees: from FROYO on, the preview display is rotated through
     * reflection, and older versions set only the rotation parameter.
     */
    private void setCameraRotation(Camera.Parameters parameters, Camera camera) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setCameraOrientation(camera, 90);
        } else {
            parameters.setRotation(90);
        }
    }
}
