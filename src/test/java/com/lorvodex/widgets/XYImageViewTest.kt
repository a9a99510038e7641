/*
 * Checks that XYImageView requests its image at the 200 by 100 size carried by the ImageInfo, not
 * at its 300 by 150 layout size. Fresco is initialised first, as drawee views need.
 */
package com.lorvodex.widgets

import android.app.Application
import android.widget.FrameLayout
import app.util3.ImageInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XYImageViewTest {

    @Test
    fun theImageIsRequestedAtTheSizeOfTheInfoJustSet() {
        val app = RuntimeEnvironment.getApplication()
        Fresco.initialize(app)
        val view = XYImageView(app).apply { layoutParams = FrameLayout.LayoutParams(300, 150) }

        view.setImageInfoWithPlaceHolderImprove(ImageInfo("http://127.0.0.1/photo.jpg", 200, 100))

        assertEquals(ResizeOptions(200, 100), view.controllerBuilder.imageRequest?.resizeOptions)
    }
}
