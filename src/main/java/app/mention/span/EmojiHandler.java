/*
 * Turns emoji names into image spans and detects them in the inherited plainText. The constructor
 * loads two resource arrays, drawable ids and names, which are matched by position. createTagSpan
 * looks a value up by exact name and covers all of its text with a scaled image span when
 * animated, or a font-sized one otherwise. Detection finds bracketed tokens with the regex and
 * accepts the first one equal to a listed name. The chained constructors each set one more option
 * after the defaults.
 */
package app.mention.span;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.lorvodex.top.ui.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.entities2.HashTagGroup;
import app.hashtag.span.HashTagSpanBase;
import app.richtext.span.FontSizedImageSpan;
import app.richtext.span.ScaledImageSpan;

public class EmojiHandler extends HashTagSpanBase {

	private int[] emojiResIds;
	private String[] emojiNames;
	private boolean animated = false;
	private float scaleX;
	private float scaleY;

	public EmojiHandler(Context context) {
		super();

		TypedArray ar = context.getResources().obtainTypedArray(R.array.top_emoji_res);
		int len = ar.length();
		// Ids are read by position, and an entry that is not a resource gives 0; recycle releases
		// the TypedArray once the ids are copied.
		emojiResIds = new int[len];
		for(int i = 0; i < len; ++i) {
			emojiResIds[i] = ar.getResourceId(i, 0);
		}
		ar.recycle();
        
		// Name i must pair with emojiResIds[i]. createTagSpan indexes the id array with a name
		// index, so a names array longer than the ids array can throw.
		emojiNames = context.getResources().getStringArray(R.array.top_emoji_name);

		// The defaults are set here before the longer constructors run, so their scaleX and scaleY
		// arguments override them.
		scaleX = getDefaultScaleX();
		scaleY = getDefaultScaleY();
	}

	public EmojiHandler(Context context, boolean animated) {
		this(context);
		this.animated = animated;
	}

	public EmojiHandler(Context context, boolean animated, float scaleX) {
		this(context, animated);
		this.scaleX = scaleX;
	}

	public EmojiHandler(Context context, boolean animated, float scaleX, float scaleY) {
		this(context, animated, scaleX);
		this.scaleY = scaleY;
	}

	@Override
	public SpannableStringBuilder createTagSpan(Context context, String value, boolean showText) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(value);
		int index = -1;
		for (int i = 0; i < emojiNames.length; ++i) {
			if (TextUtils.equals(value, emojiNames[i])) {
				index = i;
				break;
			}
		}

		// A value that is not an exact listed name comes back as plain text with no span.
		if (index < 0) {
			return ssb;
		}

		if (animated) {
			ScaledImageSpan span = new ScaledImageSpan(context, emojiResIds[index], 1, scaleX, scaleY);
			ssb.setSpan(span, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			FontSizedImageSpan span = new FontSizedImageSpan(context, emojiResIds[index], 1);
			ssb.setSpan(span, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return ssb;
	}

	@Override
	public String formatSpanText(SpannableStringBuilder ssb) {
		return null;
	}

	@Override
	public int findMatchingSpanStart() {
		return 0;
	}

	@Override
	public int findLastMatchingSpanStart() {
		return 0;
	}

	@Override
	public SpannableStringBuilder getMatchingSpanText() {
		return null;
	}

	@Override
	public SpannableStringBuilder getLastMatchingSpanText() {
		return null;
	}

	@Override
	public String findMatchingHashTag() {
		String firstTag = "";
		Pattern pattern = Pattern.compile(getHashTagRegex());
		Matcher matcher = pattern.matcher(plainText);

		if (matcher != null) {
			String resText;
			// Tokens are checked in text order, and the first one equal to a name is returned.
			// With two bracketed tokens where only the second is listed, the second is returned;
			// no match gives an empty string.
			while (matcher.find()) {
				resText = matcher.group();
				if (emojiNames != null) {
					for (String jsonClass : emojiNames) {
						if (TextUtils.equals(resText, jsonClass)) {
							return resText;
						}
					}
				}
			}
		}

		return firstTag;
	}

	@Override
	public int indexOfMatchingTag() {
		String matchingTag = findMatchingHashTag();
		// Gives -1 when no listed token is found, else the position of that token's first
		// occurrence.
		return TextUtils.isEmpty(matchingTag) ? -1 : plainText.indexOf(matchingTag);
	}

	@Override
	public boolean containsMatchingHashTag() {
		Pattern pattern = Pattern.compile(getHashTagRegex());
		Matcher matcher = pattern.matcher(plainText);

		if (matcher != null) {
			String resText;
			while (matcher.find()) {
				resText = matcher.group();
				if (emojiNames != null) {
					for (String jsonClass : emojiNames) {
						if (TextUtils.equals(resText, jsonClass)) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean hasMatchingTag() {
		return false;
	}

	@Override
	public String formatTag(HashTagGroup.HashTag hashTag) {
		return null;
	}

	@Override
	public void parseTag(HashTagGroup.HashTag hashTag, String clickableSpanText) {
	}

	@Override
	public String getHashTagRegex() {
		// Matches "[" then one or more CJK ideographs or "?" then "]", so names containing other
		// characters are never detected.
		return "\\[[\\u4e00-\\u9fa5?]+\\]";
	}

	@Override
	public String getTopicName() {
		return null;
	}

	@Override
	public String extractTagName(String clickedText) {
		return null;
	}

	@Override
	public String wrapTagName(String tagName) {
		return tagName;
	}

	private float getDefaultScaleX() {
		return 1.0F;
	}

	private float getDefaultScaleY() {
		return 1.05F;
	}
}
