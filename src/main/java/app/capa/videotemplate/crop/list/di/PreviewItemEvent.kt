package app.capa.videotemplate.crop.list.di

import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice

/**
 * The slice picked in the crop page's list and its place in the list; the area crop previews it
 * and the crop page shows its time button when it is a video.
 */
data class PreviewItemEvent(val slice: Slice, val position: Int)
