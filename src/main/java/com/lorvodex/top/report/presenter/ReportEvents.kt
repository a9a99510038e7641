package com.lorvodex.top.report.presenter

import android.content.Intent
import com.lorvodex.top.entities.ReportContent

/** What the report screen tells its presenter. */
sealed class ReportEvent

class InitEvent(val intent: Intent) : ReportEvent()

class CancelEvent : ReportEvent()

class ContactEmailEvent(val email: String) : ReportEvent()

class SubmitReportEvent : ReportEvent()

class TextChangedEvent(val text: String, val position: Int) : ReportEvent()

class ImageClickEvent(val imagePosition: Int, val itemPosition: Int, val data: ReportContent) : ReportEvent()

class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?) : ReportEvent()

/** The report screen's extras. */
object ReportExtras {
    /** Whether the screen keeps the light theme whatever the app's skin. */
    const val alwaysInLightKey = "always_in_light"
}
