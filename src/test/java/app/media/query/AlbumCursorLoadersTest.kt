/*
 * Serves the album loaders from a ContentProvider defined in the test, which records each query's
 * arguments and answers with rows from a shared list. Each loader runs synchronously through
 * loadInBackground, and its cursor is read back as strings so whole rows can be compared. Each row
 * holds an id, a bucket id, a bucket name and a path, newest first.
 */
package app.media.query

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.album.util.AlbumConstants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlbumCursorLoadersTest {

    /**
     * Robolectric creates the provider itself, so what it sees and returns goes through the
     * companion lists rather than through an instance the test could hold.
     */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            queries.add(Query(projection, selection, selectionArgs, sortOrder))
            // The cursor takes the caller's projection, so every row added must have one value per
            // projected column.
            val cursor = MatrixCursor(projection)
            rows.forEach { cursor.addRow(it) }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    /**
     * Arrays in a data class compare by reference, so the tests check each field on its own with
     * assertArrayEquals instead of comparing Query values.
     */
    data class Query(val projection: Array<String>?, val selection: String?, val args: Array<String>?, val sortOrder: String?)

    companion object {
        val queries = mutableListOf<Query>()
        val rows = mutableListOf<Array<Any?>>()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var first: String
    private lateinit var second: String

    @Before
    fun setUp() {
        queries.clear()
        rows.clear()
        // "media" is the authority MediaStore uris use, so the loaders' queries reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        first = File(app.cacheDir, "a.jpg").apply { writeText("a") }.path
        second = File(app.cacheDir, "b.jpg").apply { writeText("b") }.path
        // newest first: two items of bucket 7, then bucket 9 whose newest file is gone
        rows.add(arrayOf(1L, 7L, "Camera", first))
        rows.add(arrayOf(2L, 7L, "Camera", second))
        rows.add(arrayOf(3L, 9L, "Shots", File(app.cacheDir, "gone.jpg").path))
        rows.add(arrayOf(4L, 9L, "Shots", second))
    }

    /**
     * Reads every column with getString, so numbers come back as text, for example 7L as "7".
     */
    private fun Cursor.rowsAsStrings(): List<List<String?>> {
        val result = mutableListOf<List<String?>>()
        while (moveToNext()) {
            result.add((0 until columnCount).map { getString(it) })
        }
        return result
    }

    @Test
    fun allAlbumsQueryGivesASummaryAndOneRowPerAlbum() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val loader = AllAlbumsCursorLoader(app, AlbumConstants.SELECTION_ALL, AllAlbumsCursorLoader.IMAGE_AND_VIDEO_TYPE_ARGS)

        // Of the four rows, both of bucket 9's are dropped. That leaves a summary count of 2 whose
        // cover is the newest remaining file, followed by bucket 7 with the id and path of its
        // newest row.
        val result = loader.loadInBackground().rowsAsStrings()

        // single() fails unless the loader made exactly one query.
        val query = queries.single()
        assertArrayEquals(AlbumConstants.PROJECTION, query.projection)
        assertEquals(AlbumConstants.SELECTION_ALL, query.selection)
        assertArrayEquals(arrayOf("1", "3"), query.args)
        assertEquals("datetaken DESC", query.sortOrder)
        // the album whose newest file is gone is left out, with its count
        assertEquals(
            listOf(
                listOf("-1", "-1", "全部", first, "2"),
                listOf("1", "7", "Camera", first, "2")
            ), result
        )
    }

    @Test
    fun allAlbumsWithoutStoragePermissionGivesAnEmptySummary() {
        // Without storage permission, the loader returns a summary with no cover and a count of 0,
        // and never queries the provider.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val result = AllAlbumsCursorLoader(app, AlbumConstants.SELECTION_ALL, AllAlbumsCursorLoader.IMAGE_AND_VIDEO_TYPE_ARGS)
            .loadInBackground().rowsAsStrings()

        assertEquals(listOf(listOf("-1", "-1", "全部", "", "0")), result)
        assertNull(queries.firstOrNull())
    }

    @Test
    fun videosGiveOneSummaryRow() {
        val loader = VideoCursorLoader(app, AlbumConstants.SELECTION_FOR_SINGLE_MEDIA_TYPE, VideoCursorLoader.VIDEO_TYPE_ARGS)

        val result = loader.loadInBackground().rowsAsStrings()

        // Videos are sorted by date_modified rather than datetaken, and they come back as a single
        // summary row with no row per album.
        assertEquals("date_modified DESC", queries.single().sortOrder)
        assertArrayEquals(arrayOf("3"), queries.single().args)
        assertEquals(listOf(listOf("-2", "-2", "视频", first, "2")), result)
    }
}
