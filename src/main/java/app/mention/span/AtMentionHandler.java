/*
 * Builds and reads "@name" mentions as spannable text, and finds them in the inherited plainText
 * by checking a list of users. buildMentionSpan puts a CenteredImageSpan on the "@", whose source
 * string carries the serialized tag, and adds a clickable span over the whole mention.
 * formatSpanText later parses that source back into "@name". Clicks go through AtClickableSpan to
 * the inherited listener, and darkMode picks the text colour and icon.
 */
package app.mention.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvodex.xhstheme.R;

import java.util.List;
import java.util.TreeSet;

import app.entities2.AtUser;
import app.entities2.HashTagGroup;
import app.hashtag.span.AbstractHashTagSpan;
import app.hashtag.span.HashTagClickListener;
import app.richtext.CenteredImageSpan;
import skin.utils.SkinResourceUtils;
import xy.utils.device.ListUtils;

public class AtMentionHandler extends AbstractHashTagSpan {
	/**
	 * Users whose nicknames are searched for; if it is null or empty, both search methods return
	 * their empty result.
	 */
	private List<AtUser> users;

	public AtMentionHandler() {
		super();
	}
    
	public AtMentionHandler(List<AtUser> users) {
		super();
		this.users = users;
	}

	@Override
	public SpannableStringBuilder createTagSpan(Context context, String tagName, boolean darkMode) {
		return buildMentionSpan(context, tagName, darkMode, "");
	}
    
	public SpannableStringBuilder buildMentionSpan(Context context, String tagName, boolean darkMode, String hashTagId) {
        
		// extractTagName drops the first character, so tagName must be non-empty and should start
		// with the prefix: "@Ann" yields "Ann" and the span text "@Ann".
		String actualTagName = extractTagName(tagName);

		tagName = String.format("@%s", actualTagName);

		SpannableStringBuilder ssb = new SpannableStringBuilder(tagName);

		HashTagGroup.HashTag hashTag = new HashTagGroup.HashTag();
		hashTag.setHashTagInfo(actualTagName, "at");
		hashTag.id = hashTagId;
		String hashTagSource = hashTag.formate();

		int resIconId = getIconResId(darkMode);
		if (resIconId != 0) {
			Drawable iconDrawable = SkinResourceUtils.getSkinDrawable(resIconId);
			iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
			ImageSpan span = new CenteredImageSpan(iconDrawable, hashTagSource, 0);
			// The icon covers only the "@" character, index 0 to 1.
			ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// set clickable
		ClickableSpan clickableSpan = new AtClickableSpan(this, "at", actualTagName, hashTag, darkMode);
		ssb.setSpan(clickableSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ssb;
	}

	/**
	 * Both accessors return the same inherited listener field; onClick tests one and calls the
	 * other.
	 */
	public static HashTagClickListener getCallback(AtMentionHandler handler) {
		return handler.listener;
	}

	public static HashTagClickListener getClickCallback(AtMentionHandler handler) {
		return handler.listener;
	}

	@Override
	public String formatSpanText(SpannableStringBuilder ssb) {
		// Reads only the first image span's source, so ssb must carry the icon span from
		// buildMentionSpan; otherwise indexing the empty array throws.
		ImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
		HashTagGroup.HashTag hashTag = new HashTagGroup.HashTag();
		HashTagGroup.HashTag.parseHashTag(hashTag, imageSpans[0].getSource());
		return String.format("@%s", hashTag.name);
	}

	@Override
	public String findMatchingHashTag() {
		if (ListUtils.INSTANCE.isListEmpty(users) || TextUtils.isEmpty(plainText)) return "";
		String firstTag = "";

		// Ordered by start position, so first() is the earliest mention; two users found at the
		// same start compare equal, and only the earlier-listed one is kept.
		TreeSet<MentionPosition> positionSet = new TreeSet<>();

		for (int i=0; i<users.size(); i++) {
			AtUser user = users.get(i);
			String tagContent = getHashTagPrefix() + user.getNickname();
			// This is a substring test, so "@Al" also matches inside "@Alice", and indexOf records
			// only the first occurrence.
			if (plainText.contains(tagContent)) {
				positionSet.add(new MentionPosition(plainText.indexOf(tagContent), i));
			}
		}

		// Example: the text "hi @Bo and @Al" with users [Al, Bo] records (11, 0) and (3, 1), so
		// "@Bo" is returned. When nothing matches, the result is the bare "@", not an empty
		// string.
		String nickname = positionSet.size() > 0 ? users.get(positionSet.first().index).getNickname() : firstTag;
		return getHashTagPrefix() + nickname;
	}

	@Override
	public String getHashTagRegex() {
		// Matches "@" followed by one or more CJK ideographs, word characters, hyphens, "@", "!",
		// "?" or symbols from U+2600 to U+27FF.
		return "@[\\u4e00-\\u9fa5\\w\\-@!?\\u2600-\\u27ff]+";
	}

	@Override
	public String getTopicName() {
		return "";
	}

	@Override
	public String extractTagName(String tagContent) {
		return tagContent.substring(1, tagContent.length());
	}

	@Override
	public String wrapTagName(String tagName) {
		return tagName;
	}

	@Override
	public boolean containsMatchingHashTag() {
		if (ListUtils.INSTANCE.isListEmpty(users) || TextUtils.isEmpty(plainText)) return false;
		for (AtUser user : users) {
			String tagContent = "@" + user.getNickname();
			if (plainText.contains(tagContent)) {
				// matchTag is overwritten with each nickname found and the empty topic name; an
				// empty allowedTags set accepts any found user.
				matchTag.setHashTagInfo(user.getNickname(), getTopicName());
				if (allowedTags.isEmpty() || allowedTags.contains(matchTag)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String formatTag(HashTagGroup.HashTag hashTag) {
		return String.format("%s%s", getHashTagPrefix(), hashTag.name);
	}

	@Override
	public void parseTag(HashTagGroup.HashTag hashTag, String tagContent) {
		// Clears the tag when the content is empty, lacks the prefix or is only the prefix.
		// Otherwise the first prefix-length characters are dropped, so "@Ann" gives the name "Ann"
		// with type "at".
		if (TextUtils.isEmpty(tagContent) || !tagContent.contains(getHashTagPrefix()) ||
			(tagContent.contains(getHashTagPrefix()) && tagContent.length() <= getHashTagPrefix().length())) {
			hashTag.setHashTagInfo("", "");
			return;
		}
		hashTag.setHashTagInfo(tagContent.substring(getHashTagPrefix().length(), tagContent.length()), "at");
	}

	@Override
	public String getHashTagPrefix() {
		return "@";
	}

	@Override
	public int getTextColor(boolean darkMode) {
		if (darkMode) {
			return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1);
		} else {
			return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue);
		}
	}

	@Override
	public int getIconResId(boolean darkMode) {
		if (darkMode) {
			return com.lorvodex.top.ui.R.drawable.red_view_at_video_tag_icon;
		} else {
			return com.lorvodex.top.ui.R.drawable.red_view_at_tag_icon;
		}
	}

	/**
	 * Click target over the whole mention; it holds the type text, the name and the tag built for
	 * that mention.
	 */
	public class AtClickableSpan extends ClickableSpan {
		private AtMentionHandler handler = null;
		private String text = "";
		private String mentionName = "";
		private HashTagGroup.HashTag tagInfo = null;
		/**
		 * The darkMode flag passed in by buildMentionSpan; it picks the text colour.
		 */
		private Boolean darkMode = false;

		public AtClickableSpan(AtMentionHandler handler, String text, String mentionName, HashTagGroup.HashTag info, Boolean darkMode) {
			super();
			this.handler = handler;
			this.text = text;
			this.mentionName = mentionName;
			this.tagInfo = info;
			this.darkMode = darkMode;
		}
        
		public HashTagGroup.HashTag getTagInfo() {
			return tagInfo;
		}

		@Override
		public void onClick(View view) {
			// A click does nothing when no listener is set.
			if (getCallback(AtMentionHandler.this) != null)
				getClickCallback(AtMentionHandler.this).onTagClicked(handler, text, mentionName, tagInfo);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Drops the default link underline and colours the mention with the outer handler's
			// skin colour for darkMode.
			ds.setUnderlineText(false);
			ds.setColor(getTextColor(darkMode));
		}
	}

	public class MentionPosition implements Comparable<MentionPosition> {
		public int start;
		public int index;

		public MentionPosition(int start, int index) {
			this.start = start;
			this.index = index;
		}

		@Override
		public int compareTo(@NonNull MentionPosition position) {
			// The subtraction cannot overflow, because starts come from indexOf hits and are
			// non-negative.
			return start - position.start;
		}
	}
}
