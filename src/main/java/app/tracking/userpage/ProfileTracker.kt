/*
 * Reports profile and user-page analytics events, building a fresh SpiderTrackerBuilder on each
 * call, filling its page, event and target sections, then calling send(). Page views and stays,
 * note clicks and impressions, follows and unfollows each have their own method, and the calls are
 * independent of one another. The only shared state is trackBaseData. Its sourceStr is converted
 * by toPageInstance into the note feed type in the four methods that take a UserInfo and a
 * sourceNoteId.
 */
package app.tracking.userpage

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import app.entities2.UserInfo
import notedetail.tracker.TrackBaseData2
import spider.data.platform.tracker.SpiderTopModel

/**
 * sourceStr is read from trackBaseData inside each call, not stored, so each event reports the
 * value it has at that moment.
 */
class ProfileTracker(val trackBaseData: TrackBaseData2) {

    /**
     * isMe picks the page configuration, and isMe with userId together fill the branding user.
     * send() comes last, after every configure call, as in each method here.
     */
    fun trackProfileView(isMe: Boolean, userId: String) {
        SpiderTrackerBuilder()
            .configurePage(SetPageInstance(isMe))
            .configureEvent(SetPageviewAction)
            .configureBrandingUserTarget(SetBrandingUserId(isMe, userId))
            .send()
    }

    /**
     * Reports a tap on a feed item: position becomes the index, videoItem the note target and user
     * the branding user.
     */
    fun trackVideoItemClick(position: Int, isMe: Boolean, videoItem: NoteItem, user: UserInfo) {
        SpiderTrackerBuilder()
            .configurePage(UserPageInstanceConfigurer(isMe))
            .configureEvent(NoteClickEventConfigurer(isMe))
            .configureBrandingUserTarget(BrandingUserTargetUserIdConfigurer(user))
            .configureNoteTarget(NoteAuthorTargetConfigurer(videoItem))
            .configureIndex(FeedIndexConfigurer(position))
            .send()
    }

    /**
     * Pairs a note-impression event with the profile page; trackVideoItemClick pairs a click
     * event with the user page.
     */
    fun trackVideoItemView(position: Int, isMe: Boolean, videoItem: NoteItem, user: UserInfo) {
        SpiderTrackerBuilder()
            .configurePage(ProfilePageInstanceConfigurer(isMe))
            .configureEvent(NoteImpressionEventConfigurer(isMe))
            .configureBrandingUserTarget(BrandingUserTargetOwnNotesConfigurer(user))
            .configureNoteTarget(NoteTargetConfigurer(videoItem))
            .configureIndex(NoteIndexConfigurer(position))
            .send()
    }

    /**
     * Takes no arguments, so this event carries only the page and event sections, with no user,
     * note or index.
     */
    fun trackPageExit() {
        SpiderTrackerBuilder()
            .configurePage(ProfilePageConfigurer)
            .configureEvent(ChatEngagementClickConfigurer)
            .send()
    }

    /**
     * The page, event and branding user are set inline rather than through configurer objects.
     */
    fun trackFollow(user: UserInfo, sourceNoteId: String = "") {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.user_page
            }
            .configureEvent {
                action = SpiderTopModel.NormalizedAction.follow_api
                targetDisplayType = SpiderTopModel.TargetDisplayType.user_in_user_page
            }
            .configureBrandingUserTarget {
                userId = user.id
                fansCount = user.fansCount
                // The user's videoCount is reported as the own-notes count.
                ownNotesCount = user.videoCount
            }
            .configureNoteTarget {
                // For example, a sourceStr of "note_detail" gives video_feed and "new_follow_page"
                // gives new_follower_page. "index" or any unlisted value falls back to
                // explore_feed.
                noteFeedType = toPageInstance(trackBaseData.sourceStr)
                originalNoteId = sourceNoteId
            }
            .send()
    }

    /**
     * Has the same page and note target as trackFollow, but the event comes from
     * UnfollowUserConfigurer and the branding user from BrandingUserTargetConfigurer.
     */
    fun trackUserPageEvent(user: UserInfo, sourceNoteId: String = "") {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.user_page
            }
            .configureEvent(UnfollowUserConfigurer)
            .configureBrandingUserTarget(BrandingUserTargetConfigurer(user))
            .configureNoteTarget {
                noteFeedType = toPageInstance(trackBaseData.sourceStr)
                originalNoteId = sourceNoteId
            }
            .send()
    }

    /**
     * Shaped like trackUserPageEvent, with FollowUserConfigurer for the event and
     * BrandingUserTargetFansConfigurer for the branding user.
     */
    fun trackNoteAction(user: UserInfo, sourceNoteId: String = "") {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.user_page
            }
            .configureEvent(FollowUserConfigurer)
            .configureBrandingUserTarget(BrandingUserTargetFansConfigurer(user))
            .configureNoteTarget {
                noteFeedType = toPageInstance(trackBaseData.sourceStr)
                originalNoteId = sourceNoteId
            }
            .send()
    }

    /**
     * Matches trackFollow field for field, except that the action is unfollow_api and the page
     * comes from SetUserPageInstance.
     */
    fun trackUnfollow(user: UserInfo, sourceNoteId: String = "") {
        SpiderTrackerBuilder()
            .configurePage(SetUserPageInstance)
            .configureEvent {
                action = SpiderTopModel.NormalizedAction.unfollow_api
                targetDisplayType = SpiderTopModel.TargetDisplayType.user_in_user_page
            }
            .configureBrandingUserTarget {
                userId = user.id
                fansCount = user.fansCount
                ownNotesCount = user.videoCount
            }
            .configureNoteTarget {
                noteFeedType = toPageInstance(trackBaseData.sourceStr)
                originalNoteId = sourceNoteId
            }
            .send()
    }

    /**
     * pageTime is passed unchanged, together with isMe, into the page configuration, and the event
     * is the page-end action.
     */
    fun trackPageStay(pageTime: Long, isMe: Boolean) {
        SpiderTrackerBuilder()
            .configurePage(SetPageInstanceAndDuration(isMe, pageTime))
            .configureEvent(SetPageEndAction)
            .send()
    }

    // Maps the source page name to the feed type reported for the note.
    internal fun toPageInstance(source: String) = when (source) {
        "like_notification_page" -> SpiderTopModel.PageInstance.like_notification_page
        "cmt_notification_page" -> SpiderTopModel.PageInstance.cmt_notification_page
        "new_follow_page" -> SpiderTopModel.PageInstance.new_follower_page
        "note_detail" -> SpiderTopModel.PageInstance.video_feed
        "note_comment_page" -> SpiderTopModel.PageInstance.note_comment_page
        "index" -> SpiderTopModel.PageInstance.explore_feed
        else -> SpiderTopModel.PageInstance.explore_feed
    }
}
