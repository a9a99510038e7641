/*
 * Fills an event builder for following or unfollowing a note's author, choosing one of four
 * actions from the two flags.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class FollowStateEvent(
    private val follow: Boolean,
    private val api: Boolean
) : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.targetType = SpiderTopModel.RichTargetType.note_author
        // The follow flag picks the direction and the api flag picks the variant, so follow=false
        // with api=true gives unfollow_api.
        event.action = when {
            follow -> {
                if (api) {
                    SpiderTopModel.NormalizedAction.follow_api
                } else {
                    SpiderTopModel.NormalizedAction.follow
                }
            }

            else -> {
                if (api) {
                    SpiderTopModel.NormalizedAction.unfollow_api
                } else {
                    SpiderTopModel.NormalizedAction.unfollow
                }
            }
        }
    }
}
