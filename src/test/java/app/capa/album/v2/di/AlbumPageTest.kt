/*
 * Builds the album page through AlbumBuilder inside an AlbumHostActivity and drives it by clicks,
 * with MediaStoreProvider answering media queries under the "media" authority. setUp runs io work
 * on the calling thread and attaches the router's view to the activity content. It then sends an
 * ALBUM tab select event. idle runs the main looper and lays the page out at 1080 by 1920, so
 * RecyclerView holders exist for cell lookups. Tests read the grid, the selection bar and the
 * next-step button. They then check the result or the activity started after next step.
 */
package app.capa.album.v2.di

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.tab.holder.item.TabItem
import app.capa.tab.holder.item.TabType
import app.lifecycle.AlbumHostActivity
import com.lorvodex.capa.lib.newcapa.selectvideo.SelectVideoActivity
import capa.album.SelectItem
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.template.resource.CapaTemplateProgressActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The album page as the entrance screen builds it: the device's media (MediaStore) in the grid,
 * picking into the selection bar, and next step handing the selection back.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumPageTest {

    /** The device's media store: two videos (one longer than the editor takes) and a photo. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the selection string and filters on media_type alone. A row is kept when its
         * type, read as text, is among args, and every row comes back when args is null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cursor = MatrixCursor(arrayOf("_id", "_data", "mime_type", "duration", "media_type"))
            // Type 3 marks the two videos and 1 the photo, so a query for "3" yields long.mp4 and
            // then clip.mp4 in this row order.
            cursor.addRow(arrayOf(3, "/sdcard/DCIM/long.mp4", "video/mp4", 3_600_000L, 3))
            cursor.addRow(arrayOf(2, "/sdcard/DCIM/clip.mp4", "video/mp4", 8_000L, 3))
            cursor.addRow(arrayOf(1, "/sdcard/DCIM/photo.jpg", "image/jpeg", 0L, 1))
            // The fixed rows are copied into a second cursor so that the args filter can be
            // applied while copying.
            val rows = MatrixCursor(cursor.columnNames)
            while (cursor.moveToNext()) {
                if (args == null || cursor.getString(4) in args) {
                    rows.addRow(arrayOf(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4)))
                }
            }
            return rows
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Built at field initialisation, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
    /**
     * A BehaviorSubject keeps the last tab event, so a subscriber that attaches later still
     * receives the ALBUM selection.
     */
    private val tabs = BehaviorSubject.create<TabItem>()
    private lateinit var page: View

    @Before
    fun setUp() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        // Trampoline runs io work at once on the calling thread, so the media query finishes
        // inside setUp. tearDown resets the plugins.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Registers the provider under "media", the authority that MediaStore URIs use.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val router = AlbumBuilder(object : AlbumBuilder.GalleryDependency {
            override fun tabBarEvents() = tabs
        }).build(content, activity)
        content.addView(router.view)
        // attach(null) starts the router with no saved state.
        router.attach(null)
        page = router.view
        tabs.onNext(TabItem.SelectEvent(TabType.ALBUM))
        idle()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Without a layout pass, the grid binds no holders and cell would fail on its !!.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
    }

    private fun grid() = page.findViewById<RecyclerView>(R.id.albumMediaRV)
    private fun cell(index: Int) = grid().findViewHolderForAdapterPosition(index)!!.itemView
    private fun click(view: View) { view.performClick(); idle() }

    @Test
    fun albumTabShowsTheDevicesVideosAndNextStepHandsThePickOn() {
        // The album tab shows two videos, long.mp4 at 0 and clip.mp4 at 1. The photo is not
        // listed.
        assertEquals(2, grid().adapter!!.itemCount)
        click(cell(1))
        val next = page.findViewById<TextView>(R.id.nextStep)
        // The button label carries the pick count in brackets, here 1.
        assertEquals("下一步(1)", next.text.toString())
        assertTrue(next.isEnabled)
        assertEquals(1, page.findViewById<RecyclerView>(R.id.entranceSelectList).adapter!!.itemCount)

        // A caller waits for the picks (SelectVideoLauncher opens the picker for a result).
        shadowOf(activity).setCallingActivity(android.content.ComponentName(activity, Activity::class.java))
        click(next)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The picks travel as a SelectItem parcelable under SelectFileList, and only clip.mp4 was
        // picked.
        val picked = result.resultIntent.getParcelableExtra<SelectItem>("SelectFileList")!!
        assertEquals(listOf("/sdcard/DCIM/clip.mp4"), picked.selectedItems.map { it.path })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tooLongVideoCannotBePickedAndAPhotoAloneTurnsNextStepOn() {
        // long.mp4, at 3,600,000 ms, shows no selectable mark. clip.mp4, at 8,000 ms, does.
        assertEquals(View.GONE, cell(0).findViewById<View>(R.id.selectableView).visibility)
        assertEquals(View.VISIBLE, cell(1).findViewById<View>(R.id.selectableView).visibility)

        // The photo filter leaves one item, photo.jpg, at position 0.
        click(page.findViewById(R.id.photo))
        assertEquals(1, grid().adapter!!.itemCount)
        click(cell(0))
        assertTrue(page.findViewById<TextView>(R.id.nextStep).isEnabled)
        // A tap on the picked item in the selection bar drops it again.
        val bar = page.findViewById<RecyclerView>(R.id.entranceSelectList)
        // Tapping the picked item in the bar empties the bar and also unselects the grid cell.
        click(bar.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(0, bar.adapter!!.itemCount)
        assertFalse(cell(0).findViewById<View>(R.id.selectableView).isSelected)
    }

    @Test
    fun videoPickerShowsTheAlbumAtOnce() {
        // Built on its own with no tab event, the picker's grid holds the two videos once the
        // looper has run.
        val picker = Robolectric.buildActivity(SelectVideoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.albumMediaRV).adapter!!.itemCount)
    }

    @Test
    fun pickerOpenedWithATemplateHandsThePicksOnToTheTemplateProgress() {
        // The template asks for two sections, and its id 7 must reach the progress screen.
        val template = VideoTemplate(id = 7, source_url = "http://localhost/template7.zip", sectionSize = 2)
        val intent = Intent(activity, SelectVideoActivity::class.java).putExtra("video_template", template)
        val picker = Robolectric.buildActivity(SelectVideoActivity::class.java, intent).setup().get()
        // page now points at the picker's content view, so grid and cell look inside it.
        page = picker.findViewById(android.R.id.content)
        idle()
        click(cell(1))
        click(page.findViewById(R.id.nextStep))

        // With a template extra, next step starts CapaTemplateProgressActivity and passes it the
        // template and the picks.
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(CapaTemplateProgressActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getParcelableExtra<VideoTemplate>("VideoTemplate")!!.id)
        assertEquals(listOf("/sdcard/DCIM/clip.mp4"), next.getParcelableExtra<SelectItem>("SelectFileList")!!.selectedItems.map { it.path })
    }
}
