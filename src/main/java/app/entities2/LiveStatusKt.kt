/*
 * Helpers that read a live info's state.
 */
package app.entities2

/**
 * The checks run in order, so a red packet wins over goods and goods over a draw. A non-live state
 * yields an empty string.
 */
fun LiveInfo.getTrackType(): String =
    when {
        liveState == LiveState.LIVE.value && hasRedPacket -> "luckybag"
        liveState == LiveState.LIVE.value && hasGoods -> "goods"
        liveState == LiveState.LIVE.value && hasDraw -> "lucky_draw"
        else -> ""
    }

fun LiveInfo.isLive(): Boolean {
    return liveState == LiveState.LIVE.value
}
