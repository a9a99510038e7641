/*
 * Binds one key frame through the adapter and touches its row. The listener set on
 * itemTouchListener receives the row's index and how far along the row's width the touch fell.
 */
package video.keyframe

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorvodex.capa.lib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyFrameAdapterTest {

    @Test
    fun showsEachFrameAndReportsWhereARowWasTouched() {
        // The first frame has no bitmap; only index 1 is created and bound.
        val frames = listOf(KeyFrame(null), KeyFrame(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        val adapter = KeyFrameAdapter(frames)
        val touches = mutableListOf<Pair<Int, Float>>()
        adapter.itemTouchListener = { index, fraction -> touches.add(index to fraction) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)

        val image = holder.itemView.findViewById<ImageView>(R.id.imageView)
        assertSame(frames[1].bitmap, (image.drawable as BitmapDrawable).bitmap)
        // Laying the row out 40 px wide gives the touch a width to be measured against.
        holder.itemView.layout(0, 0, 40, 56)
        val now = SystemClock.uptimeMillis()
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 5f, 0))
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 5f, 0))
        // x = 10 on a 40 px row gives 10 / 40 = 0.25, and the down and up pair is reported once,
        // at index 1.
        assertEquals(listOf(1 to 0.25f), touches)
    }
}
