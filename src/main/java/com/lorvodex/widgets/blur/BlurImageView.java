/*
 * Shows a blurred copy of an image loaded by uri through Fresco's image pipeline, and can size
 * itself to a fixed aspect ratio. setImageUri submits a pipeline request, and its subscriber
 * stores the decoded bitmap in sourceBitmap. The subscriber then calls loadImage, which has Blurry
 * draw a blurred version into this view. The blur settings are read only when loadImage runs, so
 * changing them does not re-blur an image already shown. Detaching from the window recycles both
 * the stored bitmap and the displayed one.
 */
package com.lorvodex.widgets.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import jp.wasabeef.blurry.Blurry;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.AspectRatioMeasure;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class BlurImageView extends AppCompatImageView {
    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reused on every measure pass to carry the width and height specs into and out of
     * AspectRatioMeasure.
     */
    private final AspectRatioMeasure.Spec measureHolder = new AspectRatioMeasure.Spec();
    /**
     * The default of 0 leaves the incoming measure specs unchanged.
     */
    private float aspectRatio = 0f;

    private static int defaultRadius = 25;

    private int radius = defaultRadius;
    private int maskColor = 0x0;
    /**
     * Downsampling factor Blurry applies before blurring, so a larger value is cheaper and
     * coarser.
     */
    private int sampling = 8;

    /**
     * Obtained when the view is constructed, so Fresco must be initialized before this view is
     * created.
     */
    private ImagePipeline requestOptions = Fresco.getImagePipeline();

    private Uri imageUri = Uri.EMPTY;
    private Bitmap sourceBitmap;
    private DataSource<CloseableReference<CloseableImage>> pendingRequest;

    private BaseBitmapDataSubscriber loadCallback = new BaseBitmapDataSubscriber() {
        @Override
        public void onNewResultImpl(@Nullable Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) return;
            // Keeps the result of Bitmap.createBitmap rather than the callback's own reference,
            // then blurs it.
            sourceBitmap = Bitmap.createBitmap(bitmap);
            loadImage();
        }

        @Override
        public void onFailureImpl(DataSource error) {
            // a failed load leaves the current image as it is
        }
    };

    /**
     * The callback runs on the main thread, and a newer request closes the one before it.
     */
    private void submitRequest(ImageRequest requestBuilder) {
        if (pendingRequest != null) {
            // Closing the older data source cancels it, so a slow earlier uri cannot replace a
            // newer image.
            pendingRequest.close();
        }
        pendingRequest = requestOptions.fetchDecodedImage(requestBuilder, "");
        pendingRequest.subscribe(loadCallback, UiThreadImmediateExecutorService.getInstance());
    }

    // Blurs the loaded bitmap into this view, or falls back to the current uri when it is gone.
    private void loadImage() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            setImageUri(imageUri);
        } else {
            Blurry.with(getContext())
                    .sampling(sampling)
                    .color(maskColor)
                    .radius(radius)
                    .from(sourceBitmap)
                    .into(this);
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any later loadImage sees the recycled bitmap and takes its fallback branch instead of
        // blurring.
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (getDrawable() == null) {
            return;
        }
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        // The drawable is cleared after recycling so the view never tries to draw a recycled
        // bitmap.
        if ((null != bitmap) && (!bitmap.isRecycled())) {
            bitmap.recycle();
            setImageDrawable(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHolder.width = widthMeasureSpec;
        measureHolder.height = heightMeasureSpec;
        // Rewrites one of the two specs from the other using aspectRatio, allowing for padding.
        AspectRatioMeasure.updateMeasureSpec(measureHolder,
                aspectRatio,
                getLayoutParams(),
                getPaddingLeft() + getPaddingRight(),
                getPaddingTop() + getPaddingBottom()
        );

        super.onMeasure(measureHolder.width, measureHolder.height);
    }

    public void setAspectRatio(float aspectRatio) {
        // Exact float comparison, so only a changed ratio triggers a new layout pass.
        if (aspectRatio == this.aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setImageUri(Uri uri) {
        // This is a reference comparison, so calling setImageUrl twice with the same string parses
        // two distinct Uri objects and submits a second request.
        if (uri == imageUri) {
            return;
        }
        imageUri = uri;
        submitRequest(ImageRequest.fromUri(uri));
    }

    public void setImageUrl(String url) {
        setImageUri(Uri.parse(url));
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setRadius(int radius) {
        // Zero, negative or unchanged values are ignored, so setRadius(0) keeps the radius at 25.
        if (radius > 0 && radius != this.radius) {
            this.radius = radius;
        }
    }

    public void setSampling(int sampling) {
        // Not validated here, and takes effect only on the next blur.
        this.sampling = sampling;
    }
}
