/*
 * Runs a full-screen camera screen that shoots one photo and returns where it was saved. The
 * caller supplies the destination through launch or the path extra, and initViews wires the
 * controls. The preview starts once the surface exists, and a tap focuses at the touched point.
 * The shutter button or camera key takes the picture, and PictureCallback hands the JPEG bytes to
 * SaveImageTask, which writes them off the main thread. On success the activity finishes with the
 * Uri; on failure it shows a toast and restarts the preview. Because cameraManager is cleared when
 * the surface dies and rebuilt in onResume, handlers check it for null.
 */
package com.lorvodex.capa.lib.post.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvodex.capa.lib.R;
import com.lorvodex.widgets.ScaleLayout;
import com.lorvodex.widgets.crop.HighlightLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.statusbar.StatusBarHelper;
import app.capa.videotemplate.toolbar.CapaBaseActivity;
import app.capa.commons2.CapaLog;
import app.capa.commons2.SilentShutter;
import camera.CameraHelper;
import xy.utils.device.DisplayUtils;
import app.util.thread.ThreadUtils;
import threadpool.ThreadPriority2;
import xy.utils.thread.task.PriorityRunnable;
import ui.toast.ToastUtils;

/**
 * Handles clicks for the shutter, flash and switch-camera buttons itself, telling them apart by
 * view id in onClick.
 */
public class TakePictureActivity extends CapaBaseActivity implements OnClickListener {

    private static final String TAG = "TackPictureActivity";

    /**
     * Set to null by surfaceDestroyed and recreated in onResume, so onClick, onKeyDown, autoFocus
     * and the save task each test it before use.
     */
    private CameraHelper cameraManager;
    private ImageView flashButton;
    private SurfaceView surfaceView;
    /**
     * Destination of the photo, also handed back in the result intent under EXTRA_OUTPUT.
     */
    private Uri outputUri;
    private String outputPath;
    public static final String OUTPUT_FILE_PATH = "OutputFilePath";
    /**
     * Coordinates of the last ACTION_DOWN on the surface, in view pixels; the surface's click
     * listener reads them because a click event carries no position.
     */
    private float touchX;
    private float touchY;
    private View focusIndexView;

    @SuppressLint("CheckResult")
    private void autoFocus() {
        ThreadUtils.runDelayed(new PriorityRunnable("autoFocus", ThreadPriority2.NORMAL) {
            @Override
            public void execute() {
                if (cameraManager == null) {
                    return;
                }
                cameraManager.autoFocus((success, camera1) -> {
                    if (success) {
                        cameraManager.updateCameraParameters();
                    }
                });
            }
        }, 100);
    }

    private void initViews() {
        // A non-empty OUTPUT_FILE_PATH overrides the EXTRA_OUTPUT Uri; for example a path of
        // /a/b.jpg becomes a file Uri for that file.
        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String outputFilePath = getIntent().getStringExtra(OUTPUT_FILE_PATH);
        if (!TextUtils.isEmpty(outputFilePath)) {
            outputUri = Uri.fromFile(new File(outputFilePath));
        }
        focusIndexView = findViewById(R.id.focus_index);
        flashButton = findViewById(R.id.flashBtn);
        ImageView switchCameraButton = findViewById(R.id.switchCameraBtn);
 		Button button = findViewById(R.id.takepicture);
        surfaceView = findViewById(R.id.surfaceView);
        final HighlightLayout masking = findViewById(R.id.masking);
        final ScaleLayout rl = findViewById(R.id.surfaceViewParent);
        // If CameraHelper's constructor throws, none of the listeners below are set and only the
        // error view is shown.
        try {
            cameraManager = new CameraHelper(this);
            button.setOnClickListener(this);
            // With one camera or none there is nothing to switch to, so the button is hidden.
            if (cameraManager.getCameraCount() <= 1) {
                switchCameraButton.setVisibility(View.GONE);
            }
            if (!cameraManager.isFlashSupported()) {
                flashButton.setVisibility(View.GONE);


            }
            flashButton.setOnClickListener(this);
            switchCameraButton.setOnClickListener(this);
            // The preview is started from surfaceCreated, not here, because the camera needs a
            // ready surface.
            surfaceView.getHolder().addCallback(new SurfaceCallback());
            surfaceView.setOnClickListener(new OnClickListener() {
                // The touch listener has already stored touchX and touchY from ACTION_DOWN before
                // this click fires.
                public void onClick(View v) {
                    try {
 						restartPreview((int) touchX, (int) touchY);
                    } catch (Exception exception) {
                        CapaLog.logThrowable(exception);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(focusIndexView.getLayoutParams());
                    // Places the indicator 60 px up and left of the touch; a tap at (200, 300)
                    // gives margins (140, 240).
                    layoutParams.setMargins((int) touchX - 60, (int) touchY - 60, 0, 0);
                    focusIndexView.setLayoutParams(layoutParams);
                    focusIndexView.setVisibility(View.VISIBLE);
                    // Shrinks the indicator from 3x to 1x about its own centre over 800 ms, and it
                    // is hidden after the same 800 ms.
                    ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    sa.setDuration(800);
                    focusIndexView.startAnimation(sa);
                    focusIndexView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusIndexView.setVisibility(View.INVISIBLE);
                        }
                    }, 800);
                }
            });
            surfaceView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = event.getAction();
                    // Masking with ACTION_MASK drops the pointer-index bits so multi-touch events
                    // still match the plain action codes.
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {
                            touchX = event.getX();
                            touchY = event.getY();
                            masking.showHighlight();
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            masking.hideHighlight();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's click listener
                    // still runs.
                    return false;
                }
            });
            findViewById(R.id.closeTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            CapaLog.logThrowable(e);
            // The error view is shown with an empty click listener, which makes it clickable and
            // keeps taps on it from reaching the views beneath.
            findViewById(R.id.error).setVisibility(View.VISIBLE);
            findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Cancels any focus in progress before setting the new point, then schedules the delayed
     * autofocus.
     */
    private void restartPreview(final int x, final int y) {
        cameraManager.cancelFocus();
        cameraManager.setFocusPoint(x, y);
        autoFocus();
    }

    private void releaseCamera() {
        if (cameraManager != null) {
            cameraManager.release();
        }
    }

    /**
     * Starts this screen for a result; the saved photo's Uri comes back under
     * MediaStore.EXTRA_OUTPUT.
     */
    public static void launch(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, TakePictureActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    private void takePicture() {
        try {
            // Uses the silent shutter callback and no raw callback; only the JPEG callback
            // receives data.
            cameraManager.takePicture(SilentShutter.getSilentShutterCallback(), null,
                    new PictureCallback());
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.showNormalCenter(getString(R.string.capa_tack_photo_failure));
            // After a failed capture the preview is restarted so the user can try again; a second
            // failure is ignored.
            try {
                cameraManager.startPreview();
            } catch (Throwable e2) {
                // ignore
            }
        }
    }

    public final class PictureCallback implements android.hardware.Camera.PictureCallback {

        @SuppressLint("AsyncTaskExecAssign")
        @Override
        public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
            // Passes the surface's measured height so the task can relate preview pixels to image
            // pixels.
            new TakePictureActivity.SaveImageTask(TakePictureActivity.this, data,
                    surfaceView.getMeasuredHeight()).execute();
        }
    }

    /**
     * Holds the activity through a WeakReference so a running save does not keep a closed activity
     * in memory, and each step re-checks that it is still there.
     */
    public static class SaveImageTask extends AsyncTask<Void, Bitmap, String> {
        private final WeakReference<TakePictureActivity> activityRef;
        private byte[] imageData;
        private int previewHeight;
        private ProgressDialog progressDialog;

        public SaveImageTask(TakePictureActivity activity, byte[] data, int previewHeight) {
            this.imageData = data;
            this.previewHeight = previewHeight;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds only the image dimensions are read; no bitmap is
                // allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int min = Math.min(width, height);
                int max = Math.max(width, height);
                // Scales 40 dp of preview height up to image pixels: with dp2px(40) = 120, max =
                // 4000 and previewHeight = 1600, the result is 120 * 4000 / 1600 = 300. A
                // previewHeight of 0 gives float infinity, which the int cast turns into
                // Integer.MAX_VALUE.
                int screenHeight = (int) (DisplayUtils.dp2px(40.0f) * max * 1.0f
                        / (float) previewHeight);


                if (activityRef.get() != null && activityRef.get().cameraManager != null) {
                    // Passes the shorter image side twice and the longer side once, and the path
                    // is returned only when saveImage reports true.
                    boolean r = activityRef.get().cameraManager.saveImage(imageData, activityRef.get().outputUri, screenHeight, min, min, max);
                    if (r) {
                        return activityRef.get().outputUri.getPath();
                    }
                }
            } catch (IOException e) {
                CapaLog.logThrowable(e);
            }

            // Null tells onPostExecute the save failed, whether from a false result, a missing
            // activity or camera, or an IOException.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // If the activity is gone there is no dialog to dismiss or result to set.
            if (activityRef.get() == null) {
                return;
            }
            // The dialog may never have been created, since onPreExecute skips it for a finishing
            // or destroyed activity.
            if (!activityRef.get().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty or null path counts as failure; on success the result carries outputUri,
            // not the returned path string.
            if (!TextUtils.isEmpty(s)) {
                Intent outData = new Intent();
                outData.putExtra(MediaStore.EXTRA_OUTPUT, activityRef.get().outputUri);
                activityRef.get().setResult(RESULT_OK, outData);
                activityRef.get().finish();
            } else {
                ToastUtils.showNormalCenter(activityRef.get().getString(R.string.capa_tack_photo_failure));
                // Restarts the preview only if the camera has not been released meanwhile.
                if (activityRef.get().cameraManager != null) {
                    activityRef.get().cameraManager.startPreview();
                }

            }

        }

        @Override
        public void onPreExecute() {
            // Skips the dialog when the activity cannot host one; onPostExecute's null check on
            // progressDialog covers that case.
            if (activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed()) {
                return;
            }
            // The dialog is indeterminate and cannot be cancelled, so it stays up until
            // onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(activityRef.get(), null,
                    activityRef.get().getString(R.string.capa_save_imge), true, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (cameraManager == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.takepicture) {
            takePicture();
        } else if (id == R.id.flashBtn) {
            // toggleFlash returns the new mode name; only "on" and "off" change the icon, and any
            // other value leaves it as it was.
            String f = cameraManager.toggleFlash();
            switch (f) {
                case "on":
                    flashButton.setImageResource(R.drawable.capa_camera_flash_on);
                    break;
                case "off":
                    flashButton.setImageResource(R.drawable.capa_camera_flash_off);
                    break;
            }
        } else if (id == R.id.switchCameraBtn) {
            cameraManager.switchCamera();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(this).inflate(R.layout.capa_activity_take_picture, null);
        // Content is laid out inside the system bars only on devices without a notch.
        contentView.setFitsSystemWindows(!StatusBarHelper.instance.hasNotch(this));
        setContentView(contentView);

        initViews();
    }

    public final class SurfaceCallback implements SurfaceHolder.Callback {

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        /**
         * Attaches the display, applies parameters and starts the preview in that order; any
         * failure is logged and leaves the preview blank.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                cameraManager.setPreviewDisplay(holder);
                cameraManager.updateCameraParameters();
                cameraManager.startPreview();
            } catch (Throwable e) {
                CapaLog.logThrowable(e);
            }
        }

        /**
         * Releases the camera and nulls the field whenever the surface goes away, so onResume must
         * build a new helper.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            try {
                if (cameraManager != null) {
                    cameraManager.stopPreview();
                    cameraManager.release();
                    cameraManager = null;
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (cameraManager == null) {
            return false;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                takePicture();
                return true;
            // Volume keys zoom instead of changing the volume, and returning true consumes them.
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.zoomIn();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.zoomOut();
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (cameraManager == null) {
                cameraManager = new CameraHelper(this);
            } else {
                cameraManager.reopenCamera();
            }
 			if (!cameraManager.isCameraAvailable()) {
                ToastUtils.showNormalCenterRes(R.string.capa_camera_can_not_use);
                finish();
            }
        } catch (IOException e) {
            CapaLog.logThrowable(e);
        }
    }
}
