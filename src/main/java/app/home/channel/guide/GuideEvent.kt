package app.home.channel.guide

/**
 * What the home feed tells its guides: how the guide would be triggered (1: by the count of note
 * clicks, otherwise by the feed being seen), the clicks so far, whether the feed was seen, and
 * whether something on screen blocks a guide. A guide marks the event skipped when it lets it pass.
 */
data class GuideEvent(
    val triggerType: Int = 0,
    val clickCount: Int = 0,
    val isExposed: Boolean = false,
    val isBlocked: Boolean = false
) {
    var skipped: Boolean = false
}
