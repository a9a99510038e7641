package video.player.api

/**
 * The steps a player reports while it opens, plays, buffers, seeks and ends a video.
 */
enum class PlayerInfoCode {
    INFO_OPEN_INPUT,
    INFO_FIND_STREAM_INFO,
    INFO_COMPONENT_OPEN,
    INFO_PREPARED,
    INFO_FIRST_PACKET_IN_DECODER,
    INFO_DECODED_START,
    INFO_RENDERING_START,
    INFO_MEDIA_START_ON_PLAYING,
    INFO_PLAY_COMPLETE,
    INFO_LOOP_COMPLETE,
    INFO_BUFFERING_START,
    INFO_BUFFERING_END,
    INFO_MEDIA_SEEK_REQ_COMPLETE
}
