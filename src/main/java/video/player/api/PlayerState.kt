package video.player.api

/**
 * The state a player reports to its host; a host that keeps none uses DefaultPlayerState.
 */
interface PlayerState
