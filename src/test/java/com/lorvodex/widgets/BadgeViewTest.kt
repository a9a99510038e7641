package com.lorvodex.widgets

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeViewTest {

    @Test
    fun aDecimalOrAVeryLongCountIsShown() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.text = "1.5"
        assertEquals("1.5", badge.text.toString())
        badge.text = "12345678901"
        assertEquals("99+", badge.text.toString())
    }

    @Test
    fun aBadgeIsClearedWithNullText() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.text = "3"
        badge.text = null
        assertEquals("", badge.text.toString())
    }
}
