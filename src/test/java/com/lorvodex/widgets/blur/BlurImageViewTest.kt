package com.lorvodex.widgets.blur

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlurImageViewTest {

    @Test
    fun aLoadedImageIsShownBlurred() {
        val app = RuntimeEnvironment.getApplication()
        Fresco.initialize(app)
        val source = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

        val view = BlurImageView(app)
        view.setSampling(4)
        // Fresco's native decoder does not load under Robolectric: the view's own load callback
        // is handed the decoded bitmap, as the image pipeline does.
        val loaded: BaseBitmapDataSubscriber = ReflectionHelpers.getField(view, "loadCallback")
        ReflectionHelpers.callInstanceMethod<Any>(loaded, "onNewResultImpl",
            ReflectionHelpers.ClassParameter.from(Bitmap::class.java, source))
        ShadowLooper.idleMainLooper()

        val shown = (view.drawable as BitmapDrawable).bitmap
        // Blurry draws a blurred copy at the source's size; the view keeps the source to blur again.
        assertNotSame(source, shown)
        assertEquals(160, shown.width)
        assertEquals(80, shown.height)
    }
}
