package app.video.convert

import app.player.convert.toRedVideoDataSource
import app.player.scale.ScaleType
import app.video.player.source.RedVideoDataSource

/**
 * The note's video as its player view plays it, the note's cover image shown until it plays. With
 * [isOriginScale] the whole picture shows at its own ratio; without, it is cut to fill the view.
 */
fun toRedVideoDataSource(data: RedVideoData, isOriginScale: Boolean = false): RedVideoDataSource =
    data.toRedVideoDataSource(isVideoImageMixedLink = true).also {
        it.options.setScaleType(if (isOriginScale) ScaleType.DEFAULT else ScaleType.CenterCrop)
    }
