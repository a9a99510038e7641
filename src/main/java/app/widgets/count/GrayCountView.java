/*
 * Gray badge variant: both bind methods set the gray circular background, hide the icon, put the
 * value in the count view and the label in the title view, then color them from the current skin
 * with gray levels 1 and 3.
 */
package app.widgets.count;

import android.content.Context;

import com.lorvodex.widgets.R;

import skin.utils.SkinResourceUtils;

/**
 * 灰色样式的数量分布
 */
public class GrayCountView extends CountView {

    @Override
    public void bindCount(int num, String countDes) {
        setBackgroundResource(R.drawable.widgets_shape_circular_gray);

        iconView.setVisibility(GONE);
        // Concatenating with an empty string turns the int into its decimal text, e.g. 12 shows as
        // "12".
        countView.setText(num + "");
        titleView.setText(countDes);

        countView.setTextColor(SkinResourceUtils.getSkinColor(R.color
                .xhsTheme_colorGrayLevel1));
        titleView.setTextColor(SkinResourceUtils.getSkinColor(R.color
                .xhsTheme_colorGrayLevel3));

    }

    @Override
    public void bindText(String num, String countDes) {
        setBackgroundResource(R.drawable.widgets_shape_circular_gray);

        iconView.setVisibility(GONE);
        countView.setText(num + "");
        titleView.setText(countDes);

        countView.setTextColor(SkinResourceUtils.getSkinColor(R.color
                .xhsTheme_colorGrayLevel1));
        titleView.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3));
    }

    public GrayCountView(Context context) {
        super(context);
    }

}
