package app.video.userinfo.di

/**
 * The feed page's side of a video card's author row (follow, open the author's profile).
 */
interface FeedEventHandler
