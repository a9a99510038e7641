package app.video.guide

/**
 * A holder of the player's guide and debug switches (the video proxy, the codec options).
 */
interface GuideConfigProvider
