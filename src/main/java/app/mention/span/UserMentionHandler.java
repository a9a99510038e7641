/*
 * Specialises TitledHashTagSpan with the topic name "用户" and an at-tag icon picked by darkMode,
 * one drawable for dark and one for light.
 */
package app.mention.span;

import com.lorvodex.top.ui.R;

import app.hashtag.span.TitledHashTagSpan;

public class UserMentionHandler extends TitledHashTagSpan {
	@Override
	public int getIconResId(boolean darkMode) {
		if (darkMode) {
			return R.drawable.red_view_at_video_tag_icon;
		} else {
			return R.drawable.red_view_at_tag_icon;
		}
	}

	@Override
	public String getTopicName() {
		return "用户";
	}
}
