/*
 * Specialises TitledHashTagSpan with a single custom-tag icon for both modes and the topic name
 * "自定义".
 */
package app.mention.span;

import com.lorvodex.top.ui.R;

import app.hashtag.span.TitledHashTagSpan;

public class CustomMentionHandler extends TitledHashTagSpan {
	@Override
	public int getIconResId(boolean darkMode) {
		return R.drawable.red_view_hash_tag_ic_custom;
	}

	@Override
	public String getTopicName() {
		return "自定义";
	}
}
