/*
 * Exercises the shared RedMediaPlayerPool object with Robolectric's ShadowMediaPlayer, where
 * setDataSource succeeds only for urls registered with media info. Views, identified by a hash,
 * take a player for a source, play it and give it back. The pool keeps recently returned players
 * for reuse and can prepare one player ahead for a source.
 */
package app.media.player.pool

import android.os.Looper
import app.media.player.provider.DefaultPageFactory
import app.player.video.PageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.source.VideoDataSource

@RunWith(RobolectricTestRunner::class)
class RedMediaPlayerPoolTest {

    private val pool = RedMediaPlayerPool
    private val factory = DefaultPageFactory()

    private fun source(name: String): VideoDataSource {
        val url = "https://video.test/$name.mp4"
        // Registers the url with a 1000 ms duration and no preparation delay, so setting it as a
        // data source succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1_000, 0))
        return VideoDataSource(url)
    }

    // A view's use of a player: taken for the source, which it then plays.
    private fun take(name: String, viewHash: Int) =
        pool.takeRecycledOrNewMediaPlayer(source(name), viewHash, factory).apply { setDataSource(source(name)) }

    /**
     * The pool is a single shared object, so it is emptied before every test to keep players from
     * carrying over between tests.
     */
    @Before
    fun emptyPool() = pool.clear()

    @Test
    fun aPlayerGivenBackIsResetAndReusedAndOnlyTheThreeNewestAreKept() {
        val players = (1..4).map { take("v$it", it) }
        players[1].setSpeed(2f)
        players.forEachIndexed { i, player -> pool.recyclePlayer(player, i + 1) }

        // With four players returned in order 1 to 4, the first is released as the three later
        // ones fill the pool, while players[1], still kept, is reset to IDLE with its source
        // cleared.
        assertEquals(PageItem.State.RELEASED, players[0].state)
        assertEquals(PageItem.State.IDLE, players[1].state)
        assertNull(players[1].dataSource)

        // A new view reuses players[1], the earliest one still kept, which takes the new view hash
        // and loses the speed of 2 set above.
        val reused = take("v5", 5)
        assertSame(players[1], reused)
        assertEquals(5, reused.viewHash)
        assertEquals(1f, reused.speed)
        // a view asking again for its source keeps its player
        assertSame(reused, pool.takeRecycledOrNewMediaPlayer(source("v5"), 5, factory))
        // a player given back by a view that does not hold it stays with its view
        pool.recyclePlayer(reused, 6)
        assertSame(reused, pool.peekPlayer(source("v5"), 5))
    }

    @Test
    fun onePlayerIsPreparedAheadAndTheViewOfItsSourceGetsIt() {
        take("playing", 9)
        pool.prepareMediaPlayer(source("a"))
        pool.prepareMediaPlayer(source("b"))
        shadowOf(Looper.getMainLooper()).idle()

        val forA = take("a", 1)
        // Of the two sources prepared ahead, only the later one, b, ends up with a prepared
        // player, so the player taken for a starts idle.
        assertEquals(PageItem.State.IDLE, forA.state)
        val forB = pool.findPlayer(source("b"), 2)!!
        assertEquals(PageItem.State.PREPARED, forB.state)
        assertEquals(2, forB.viewHash)
        assertNotSame(forA, forB)
    }

    @Test
    fun aFailedPlayerIsReleasedAndClearingReleasesTheKeptOnesAndStopsPreparingAhead() {
        val failed = pool.takeRecycledOrNewMediaPlayer(VideoDataSource("https://video.test/unknown.mp4"), 1, factory)
        failed.setDataSource(VideoDataSource("https://video.test/unknown.mp4"))
        // The url was never registered, so the shadow player fails and the player ends in ERROR.
        assertEquals(PageItem.State.ERROR, failed.state)
        pool.recyclePlayer(failed, 1)
        assertEquals(PageItem.State.RELEASED, failed.state)

        val kept = take("c", 2)
        pool.recyclePlayer(kept, 2)
        pool.clear()
        assertEquals(PageItem.State.RELEASED, kept.state)
        pool.prepareMediaPlayer(source("d"))
        // After clear, preparing ahead no longer yields a player for the source.
        assertNull(pool.findPlayer(source("d"), 3))
    }
}
