/*
 * Checks that a photo holder reports a loaded image to its caller's controller listener when the
 * photo already sits in Fresco's bitmap memory cache. The test builds an activity page holding an
 * image view with id R.id.photoImageView and marks it visible. It then caches a 4×4 bitmap under
 * the cache key that a request for the URL produces. Binding the holder must call onFinalImageSet
 * before the assertion that follows it runs, with no looper idling in between.
 */
package app.notedetail.imagegallery.item.di

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.widget.FrameLayout
import app.entities2.ImageBean
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.widgets.XYImageView
import com.telnono.notedetail.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTrackHolderTest {

    @Test
    fun aPhotoAlreadyInTheMemoryCacheReachesTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Fresco's own pipeline, whose memory cache already holds the photo
        Fresco.initialize(activity.application)
        val photo = XYImageView(activity).apply { id = R.id.photoImageView }
        val page = FrameLayout(activity).apply { addView(photo) }
        activity.setContentView(page)
        // shown, as the framework tells a view once its window shows (the window here stays hidden)
        photo.onVisibilityAggregated(true)
        val url = "http://127.0.0.1/photo.jpg"
        val pipeline = Fresco.getImagePipeline()
        // The cache key depends on the request's rotation options, so the key is built with the
        // same auto-rotate-at-render setting that a matching request would carry.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setRotationOptions(RotationOptions.autoRotateAtRenderTime()).build()
        // Stores the bitmap under that key with full-quality info and a rotation angle of 0.
        pipeline.bitmapMemoryCache.cache(pipeline.getCacheKey(request, null)!!, CloseableReference.of(CloseableStaticBitmap(
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0)))

        // Stays null unless the listener fires, so a non-null value after the bind proves the
        // image was delivered.
        var finalImage: ImageInfo? = null
        ImageTrackHolder(page).bindPhoto(1, ImageBean().apply { url_size_large = url }, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                finalImage = imageInfo
            }
        })
        assertNotNull(finalImage)
    }
}
