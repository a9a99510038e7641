/*
 * Holds per-request image decode settings, with a Builder that collects values in public fields
 * and copies every one of them into a fresh instance in build. Both the options class and the
 * Builder start from the same defaults: rotation 0, every flag false, sizes 0, aspect ratio 0.0F,
 * the DEFAULT cache choice and no listeners. Listener objects are held only through WeakReference,
 * so the options never keep a callback alive. Equality and hashing use only cacheChoice,
 * resizeWidth, rotationAngle, aspectRatio and decodeFullImage.
 */
package bitmap.request;

import java.lang.ref.WeakReference;

import app.image.BitmapLoader.ResultCallback;
import com.facebook.imagepipeline.request.ImageRequest.CacheChoice;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageDecodeOptions {
    /**
     * Both constructors leave this initializer in place, and build overwrites it with the
     * Builder's value, which may be null.
     */
    public CacheChoice cacheChoice = CacheChoice.DEFAULT;
    public Float aspectRatio;
    public Boolean progressiveRender;
    public Integer resizeWidth;
    public Boolean localThumbnailOnly;
    public Boolean decodeFullImage;
    public Boolean fastBlur;
    public Integer resizeHeight;
    public Integer rotationAngle;
    public Boolean autoRotateEnabled;
    public WeakReference<ResultCallback> listener;
    public WeakReference<com.facebook.drawee.controller.BaseControllerListener<ImageInfo>> pool;

    /**
     * Only five fields take part, so two options that differ only in resizeHeight, fastBlur,
     * progressiveRender, localThumbnailOnly, autoRotateEnabled or the listeners compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ImageDecodeOptions that = (ImageDecodeOptions) o;
            // CacheChoice is an enum, so reference comparison is enough, and two nulls compare
            // equal.
            if (this.cacheChoice != that.cacheChoice) {
                return false;
            } else if (!valueEquals(this.resizeWidth, that.resizeWidth)) {
                return false;
            } else if (!valueEquals(this.rotationAngle, that.rotationAngle)) {
                return false;
            } else if (!valueEquals(this.aspectRatio, that.aspectRatio)) {
                return false;
            } else {
                return valueEquals(this.decodeFullImage, that.decodeFullImage);
            }
        } else {
            return false;
        }
    }

    // Null-safe value comparison of boxed fields
    private static boolean valueEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A null compared field, which the Builder allows, contributes zero, in line with equals
     * accepting nulls.
     */
    @Override
    public int hashCode() {
        // With all defaults the four numeric terms add 0, so the result is 31^4 times the DEFAULT
        // hash plus Boolean.FALSE.hashCode(), which is 1237.
        int result = this.cacheChoice == null ? 0 : this.cacheChoice.hashCode();
        // Integer.intValue gives the same number as Integer.hashCode, so equal widths hash
        // equally.
        result = 31 * result + (this.resizeWidth == null ? 0 : this.resizeWidth.intValue());
        result = 31 * result + (this.rotationAngle == null ? 0 : this.rotationAngle.intValue());
        result = 31 * result + (this.aspectRatio == null ? 0 : this.aspectRatio.hashCode());
        result = 31 * result + (this.decodeFullImage == null ? 0 : this.decodeFullImage.hashCode());
        return result;
    }

    /**
     * Private, so instances are obtained only through Builder.build; these defaults are all
     * overwritten there.
     */
    private ImageDecodeOptions() {
        this.rotationAngle = 0;
        this.progressiveRender = false;
        this.localThumbnailOnly = false;
        this.fastBlur = false;
        this.autoRotateEnabled = false;
        this.decodeFullImage = false;
        this.resizeWidth = 0;
        this.resizeHeight = 0;
        this.aspectRatio = 0.0F;
        this.listener = null;
        this.pool = null;
    }

    /**
     * Fields are public and can be assigned directly as well as through the chained setters, which
     * return the same Builder.
     */
    public static final class Builder {
        public CacheChoice cacheChoice = CacheChoice.DEFAULT;
        public Float aspectRatio;
        public Boolean progressiveRender;
        public Integer resizeWidth;
        public Integer rotationAngle;
        public Boolean localThumbnailOnly;
        public Boolean decodeFullImage;
        public Boolean fastBlur;
        public Integer resizeHeight;
        public Boolean autoRotateEnabled;
        public WeakReference<ResultCallback> listener;
        public WeakReference<com.facebook.drawee.controller.BaseControllerListener<ImageInfo>> pool;

        private Builder() {
            this.rotationAngle = 0;
            this.progressiveRender = false;
            this.localThumbnailOnly = false;
            this.fastBlur = false;
            this.autoRotateEnabled = false;
            this.decodeFullImage = false;
            this.resizeWidth = 0;
            this.resizeHeight = 0;
            this.aspectRatio = 0.0F;
            this.listener = null;
            this.pool = null;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Each build makes a new instance, but the WeakReference objects are shared between the
         * Builder and every options object built from it.
         */
        public ImageDecodeOptions build() {
            ImageDecodeOptions options = new ImageDecodeOptions();
            options.rotationAngle = this.rotationAngle;
            options.progressiveRender = this.progressiveRender;
            options.pool = this.pool;
            options.localThumbnailOnly = this.localThumbnailOnly;
            options.cacheChoice = this.cacheChoice;
            options.fastBlur = this.fastBlur;
            options.autoRotateEnabled = this.autoRotateEnabled;
            options.decodeFullImage = this.decodeFullImage;
            options.resizeWidth = this.resizeWidth;
            options.aspectRatio = this.aspectRatio;
            options.listener = this.listener;
            options.resizeHeight = this.resizeHeight;
            return options;
        }

        public Builder setProgressiveRender(Boolean progressiveRender) {
            this.progressiveRender = progressiveRender;
            return this;
        }

        public Builder setRotationAngle(Integer rotationAngle) {
            this.rotationAngle = rotationAngle;
            return this;
        }

        public Builder setAspectRatio(Float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * A null listener leaves any earlier listener in place rather than clearing it.
         */
        public Builder setListener(ResultCallback listener) {
            if (listener != null) {
                this.listener = new WeakReference<>(listener);
            }
            return this;
        }

        public Builder setDecodeFullImage(Boolean decodeFullImage) {
            this.decodeFullImage = decodeFullImage;
            return this;
        }

        /**
         * As with setListener, passing null keeps the previously set reference.
         */
        public Builder setPool(com.facebook.drawee.controller.BaseControllerListener<ImageInfo> pool) {
            if (pool != null) {
                this.pool = new WeakReference<>(pool);
            }
            return this;
        }

        public Builder setResizeWidth(Integer resizeWidth) {
            this.resizeWidth = resizeWidth;
            return this;
        }

        public Builder setAutoRotateEnabled(Boolean autoRotateEnabled) {
            this.autoRotateEnabled = autoRotateEnabled;
            return this;
        }

        public Builder setFastBlur(Boolean fastBlur) {
            this.fastBlur = fastBlur;
            return this;
        }

        /**
         * Writes cacheChoice; null is accepted and hashCode maps it to 0.
         */
        public Builder setCachePolicy(CacheChoice cachePolicy) {
            this.cacheChoice = cachePolicy;
            return this;
        }

        public Builder setLocalThumbnailOnly(Boolean localThumbnailPriority) {
            this.localThumbnailOnly = localThumbnailPriority;
            return this;
        }

        public Builder setResizeHeight(Integer resizeHeight) {
            this.resizeHeight = resizeHeight;
            return this;
        }
    }
}
