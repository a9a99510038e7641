/*
 * Holds an XavEditTimeline reference that can be replaced later.
 */
package app.crop.edit.area

import com.lorvodex.library.videoedit.XavEditTimeline

class TimelineHolder(var timeLine: XavEditTimeline)
