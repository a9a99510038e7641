/*
 * Tag span with no topic, so tags are written as "#name#" without a bracket part and shown in one
 * fixed skin color whatever the flag.
 */
package app.hashtag.span;

import com.lorvodex.xhstheme.R;

import skin.utils.SkinResourceUtils;

public class PlainHashTagSpan extends TitledHashTagSpan {

    @Override
    public int getTextColor(boolean useWhiteComponent) {
        return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue);
    }

    @Override
    public int getIconResId(boolean useWhiteColor) {
        return com.lorvodex.top.ui.R.drawable.red_view_hash_tag_icon_topic;
    }

    @Override
    public String getHashTagRegex() {
        // Matches "#", one or more characters other than '#', '[' or ']', then "#"; for "#abc#"
        // extractTagName gives "abc".
        return "#[^#\\[\\]]{1,}#";
    }

    @Override
    public String getTopicName() {
        return "";
    }


}
