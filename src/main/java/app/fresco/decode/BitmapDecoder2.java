/*
 * Decodes an encoded image into a bitmap, either the whole image through BitmapFactory or a
 * sub-rectangle through BitmapRegionDecoder, and returns it wrapped in a CloseableReference tied
 * to the bitmap pool. decode and decodeJpegFromEncodedImage both get sample options and an
 * optional region from BitmapDecoder.getDecodeOptionsAndRegion, then call decodeAndRotate, which
 * calls decodeFromStream and then optionally enlarges and rotates the result. Region decodes
 * borrow a 16 KB temp buffer from byteBufferPool and return it afterwards. Each decoded bitmap is
 * recorded through CacheConfig.saveBitmap together with its sample size, mime type and region.
 */
package app.fresco.decode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;

import app.image.CacheConfig;
import image.log.Logger;
import bitmap.request.DecodeInfo;
import bitmap.request.ImageRequestParams;
import app.fresco.cache3.BitmapUtils;
import app.fresco.cache3.CropMode;
import app.fresco.cache3.ImageTypes;
import app.fresco.cache3.UriUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.facebook.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.facebook.common.references.CloseableReference;

import kotlin.Triple;

@TargetApi(11)
public abstract class BitmapDecoder2 {

    private static final Class<?> CLASS_TAG = com.facebook.imagepipeline.platform.DefaultDecoder.class;
    /**
     * Appended after the readable bytes by decodeJpegFromEncodedImage when the image is not
     * complete at the requested length.
     */
    private static final byte[] JPEG_EOI = {(byte) -1, (byte) -39};

    /**
     * Size of each pooled temp-storage buffer, 16 * 1024 = 16384 bytes, handed to the decoder
     * through inTempStorage during region decodes.
     */
    private static final int BUFFER_SIZE = 16 * 1024;

    /**
     * Pre-fills byteBufferPool with poolSize freshly allocated buffers so early region decodes
     * need not allocate; releaser becomes the recycler for every bitmap this decoder wraps.
     */
    public BitmapDecoder2(com.facebook.imagepipeline.memory.BitmapPool releaser, int poolSize, Pools.SynchronizedPool byteBufferPool) {
        this.releaser = releaser;
        this.byteBufferPool = byteBufferPool;
        for (int i = 0; i < poolSize; i++) {
            this.byteBufferPool.release(ByteBuffer.allocate(BUFFER_SIZE));
        }
    }

    @VisibleForTesting
    public final Pools.SynchronizedPool<ByteBuffer> byteBufferPool;

    public abstract int computeSampleSize(int width, int height, BitmapFactory.Options options);

    private final com.facebook.imagepipeline.core.ImagePipelineConfigInterface pool = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().getConfig();

    /**
     * Null below Android O, so decodeFromStream checks both the SDK level and null before asking
     * it about a config.
     */
    @Nullable
    private final ColorSpaceSupport colorSpaceHelper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ? new ColorSpaceSupport()
            : null;

    /**
     * Bitmap pool that receives a bitmap once the last CloseableReference returned by
     * decodeAndRotate is closed.
     */
    private final com.facebook.imagepipeline.memory.BitmapPool releaser;

    private CloseableReference<Bitmap> decodeAndRotate(
            com.facebook.imagepipeline.image.EncodedImage encodedImage, InputStream is, ImageRequestParams requiredParams, BitmapFactory.Options bitmapOptions, Rect decodeRegion, @Nullable ColorSpace colorSpace) {
        Bitmap bitmap = decodeFromStream(is, requiredParams, bitmapOptions, decodeRegion, colorSpace);
        // Enlarging happens only when the caller asks for more width than the source has and the
        // extension info allows it; for example, a required width of 1080 on a 720-wide image is
        // scaled to fill the width, and the height is cropped.
        if (requiredParams.getRequiredWidth() > encodedImage.getWidth()) {
            if (requiredParams.getExtensionInfo() != null) {
                if (requiredParams.getExtensionInfo().getCanEnlarge()) {
                    // 当显示宽度大于图片原始宽度的时候，固定显示宽度，裁剪显示高度
                    bitmap = BitmapUtils.scaleBitmap(bitmap, requiredParams.getRequiredWidth(), requiredParams.getRequiredHeight(), CropMode.FIT_X, true, true);
                }
            }
        }
        Logger.logDebug("doDecodeBitmap(), requiredParams.getRotationAngle() = " + requiredParams.getRotationAngle());
        // Rotation runs after any enlarging, so the angle applies to the already scaled bitmap; an
        // angle of 0 skips the extra bitmap.
        if (requiredParams.getRotationAngle() != 0) {
            bitmap = BitmapDecoder.rotateBitmap(bitmap, requiredParams.getRotationAngle());
        }
        // The bitmap is handed to releaser when the reference is closed, so callers must close it
        // rather than recycle the bitmap themselves.
        return CloseableReference.of(bitmap, releaser);
    }

    /**
     * @param encodedImage the encoded image to decode
     */
    public CloseableReference<Bitmap> decode(
            com.facebook.imagepipeline.image.EncodedImage encodedImage,
            Bitmap.Config bitmapConfig, ImageRequestParams requiredParams,
            @Nullable ColorSpace colorSpace) {

        // Only the options and the region from the triple are used here; the Integer is ignored.
        final Triple<BitmapFactory.Options, Rect, Integer> optionTriple = BitmapDecoder.getDecodeOptionsAndRegion(requiredParams, encodedImage.getWidth(), encodedImage.getHeight(), ImageTypes.getImageType(encodedImage));

        BitmapFactory.Options bitmapOptions = optionTriple.getFirst();
        Rect decodeRegion = optionTriple.getSecond();

        // Any exception, including the IllegalStateException that decodeFromStream throws for a
        // null bitmap, is logged and turned into a null return, unlike decodeJpegFromEncodedImage,
        // which rethrows.
        try {
            return decodeAndRotate(encodedImage, encodedImage.getInputStream(), requiredParams, bitmapOptions, decodeRegion, colorSpace);
        } catch (Exception error) {
            Logger.logErrorWithTag("FasterFresco-Exception", error.getMessage(), error);
        }
        return null;
    }

    /**
     * Mutates options in place, so the caller's BitmapFactory.Options carry the adjusted sample
     * size, config and color space afterwards; it throws IllegalStateException when neither decode
     * path yields a bitmap.
     */
    public Bitmap decodeFromStream(
            InputStream inputStream,
            ImageRequestParams requiredParams,
            BitmapFactory.Options options,
            @Nullable Rect decodeRegion,
            @Nullable final ColorSpace colorSpace) {
        Preconditions.checkNotNull(inputStream);

        // A sample size of 0 or less is normalised to 1, meaning full resolution, before it is
        // recorded in DecodeInfo.
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }

        //配置位图属性
        final boolean configSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (colorSpaceHelper != null)
                && colorSpaceHelper.supportsConfig(options.inPreferredConfig);
        // With a supported config, whole-image decodes are made immutable, while region decodes
        // are forced to ARGB_8888.
        if (decodeRegion == null && configSupported) {
            options.inMutable = false;
        } else if (decodeRegion != null && configSupported) {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        // A null colorSpace falls back to sRGB, so inPreferredColorSpace is always set on O and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //为位图选择颜色配置文件
            options.inPreferredColorSpace = (colorSpace == null)
                    ? ColorSpace.get(ColorSpace.Named.SRGB)
                    : colorSpace;
        }

        Bitmap regionBitmap = null;
        Bitmap bitmap = null;
        ByteBuffer byteBuffer = null;

        try {
            // Region decoding is attempted only when a region was computed and the device is
            // KitKat or later; otherwise control goes straight to the whole-stream decode.
            if (decodeRegion != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //设置inTempStorage 使用ByteBuffer池
                byteBuffer = byteBufferPool.acquire();
                // An empty pool does not block the decode; a new buffer is allocated and is
                // offered to the pool in the finally block like a pooled one.
                if ((byteBuffer == null)) {
                    byteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
                }
                options.inTempStorage = byteBuffer.array();

                BitmapRegionDecoder regionDecoder = null;
                try {
                    // Marking before the region decoder reads lets the stream be rewound for the
                    // full-decode fallback if the region decode fails.
                    if (inputStream.markSupported()) inputStream.mark(Integer.MAX_VALUE);
                    regionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
                    regionBitmap = regionDecoder.decodeRegion(decodeRegion, options);
                } catch (Throwable error) {
                    Logger.logException("FasterFresco-Exception", error);
                } finally {
                    // The region decoder is recycled whether or not decodeRegion succeeded, so its
                    // native resources are freed before the fallback runs.
                    if (regionDecoder != null) regionDecoder.recycle();
                }
                // Without mark support the stream is not rewound, and the fallback decode reads
                // from wherever the region decoder stopped.
                if (regionBitmap == null && inputStream.markSupported()) inputStream.reset();
            }
            // A null regionBitmap covers both the no-region case and a failed region decode, so
            // both fall back to decoding the whole stream.
            if (regionBitmap == null) {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } else {
                bitmap = regionBitmap;
                Logger.logDebugWithTag("FasterFresco-Debug", "XhsDefaultDecoder.decodeFromStream, decodedBitmapWidth = " + regionBitmap.getWidth() + ", decodedBitmapHeight = " + regionBitmap.getHeight());
            }
        } catch (Throwable error) {
            Logger.logException("FasterFresco-Exception", error);
            // Last-chance path: if anything above threw, the stream is reset and decoded whole,
            // and the result is returned directly without the null check or the saveBitmap record
            // below.
            try {
                inputStream.reset();
                return BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable error2) {
                error2.printStackTrace();
            }
        } finally {
            // The temp buffer goes back to the pool on every exit, including the early return from
            // the fallback above.
            if (byteBuffer != null) byteBufferPool.release(byteBuffer);
        }
        if (bitmap == null) {
            Logger.logWithTag("FasterFresco-Debug", "decodedBitmap is null");
            throw new IllegalStateException("decodedBitmap is null");
        }
        // The recorded sample size is the normalised one, and decodeRegion is null for whole-image
        // decodes.
        DecodeInfo decodeInfo = new DecodeInfo(options.inSampleSize, UriUtils.getMimeType(options), decodeRegion);
        CacheConfig.saveBitmap(requiredParams, decodeInfo, bitmap);

        return bitmap;
    }

    /**
     * @param length number of bytes of the encoded image to decode
     */
    public CloseableReference<Bitmap> decodeJpegFromEncodedImage(
            com.facebook.imagepipeline.image.EncodedImage encodedImage, Bitmap.Config bitmapConfig,
            ImageRequestParams requiredParams, int length, @Nullable ColorSpace colorSpace) {

        // Computed before any stream wrapping, because it decides below whether the JPEG_EOI bytes
        // must be appended.
        final boolean isJpegComplete = encodedImage.isCompleteAt(length);

        // The angle is stored on requiredParams so that decodeAndRotate later rotates the bitmap
        // by it.
        int rotationAngle = getRotation(com.facebook.imagepipeline.common.RotationOptions.autoRotateAtRenderTime(), encodedImage);
        Logger.logDebug("decodeJPEGFromEncodedImageWithColorSpace(), rotationAngle = " + rotationAngle);
        requiredParams.setRotationAngle(rotationAngle);

        final Triple<BitmapFactory.Options, Rect, Integer> optionTriple = BitmapDecoder.getDecodeOptionsAndRegion(requiredParams, encodedImage.getWidth(), encodedImage.getHeight(), ImageTypes.getImageType(encodedImage));

        BitmapFactory.Options bitmapOptions = optionTriple.getFirst();
        Rect decodeRegion = optionTriple.getSecond();

        InputStream is = encodedImage.getInputStream();
        Preconditions.checkNotNull(is);
        // Caps reading at length bytes; for example, a 50000-byte image with length 30000 exposes
        // only the first 30000 bytes to the decoder.
        if (encodedImage.getSize() > length) {
            is = new com.facebook.common.streams.LimitedInputStream(is, length);
        }
        // A partly received JPEG gets the JPEG_EOI bytes added after its last readable byte, so
        // the decoder reaches a terminated stream.
        if (!isJpegComplete) {
            is = new com.facebook.common.streams.TailAppendingInputStream(is, JPEG_EOI);
        }
        // Failures are logged and rethrown, so a null-bitmap IllegalStateException reaches the
        // caller instead of becoming null.
        try {
            return decodeAndRotate(encodedImage, is, requiredParams, bitmapOptions, decodeRegion, colorSpace);
        } catch (Exception error) {
            Logger.logException("FasterFresco-Exception", error);
            throw error;
        }
    }

    /**
     * Returns the image's stored rotation angle only when the options say to use image metadata,
     * otherwise 0.
     */
    private static int getRotation(com.facebook.imagepipeline.common.RotationOptions imageOptions, com.facebook.imagepipeline.image.EncodedImage encodedImage) {

        if (!imageOptions.useImageMetadata()) {
            return 0;
        }
        return encodedImage.getRotationAngle();
    }
}
