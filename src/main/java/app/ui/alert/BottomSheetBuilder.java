/*
 * Builds a dialog content view in two stages for a builder whose base class supplies the title,
 * message, buttons, layouts and style values. createContentView stacks the title, a title divider,
 * the message, a horizontal divider and a row of three equally weighted buttons split by vertical
 * dividers into rootLayout. updateLayout then sets padding, gravity and visibility by style and
 * button mode, and paints the rounded background and button selectors. updateLayout uses the
 * divider views that createContentView creates, so the content view must exist before the layout
 * is updated. The constructor replaces the base defaults with skin colours and fixed text sizes.
 */
package app.ui.alert;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.widgets.R;

import skin.utils.SkinResourceUtils;
import app.ui.widget.alert.builder.DialogBuilder;

/**
 * 常规样式的 dialog builder
 *
 */
public class BottomSheetBuilder extends DialogBuilder<BottomSheetBuilder> {
    private static final String TAG = "NormalStyleDialog";

    /**
     * 第一种默认样式
     */
    private static final int STYLE_FIRST = 0;

    /**
     * 第二种样式
     */
    private static final int STYLE_SECOND = 1;

    /**
     * 标题与内容间的分割线
     */
    private View titleDivider;

    /**
     * 第一个按钮与中间按钮的分割线
     */
    private View firstButtonDivider;

    /**
     * 中间按钮与第三个按钮的分割线
     */
    private View secondButtonDivider;

    /**
     * 内容与按钮间的分割线
     */
    private View buttonDivider;

    /**
     * 默认使用的样式
     */
    private int style = STYLE_FIRST;

    /**
     * Colours are resolved through the skin once, here, and stored as ints, so they reflect the
     * skin that is active when the builder is created.
     */
    public BottomSheetBuilder(Context context) {
        super(context);
        titleTextColor = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1);
        titleTextSize = 22.0F;
        messageTextColor = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2);
        messageTextSize = 17.0F;
        int btnTextColor = R.color.xhsTheme_colorNaviBlue;
        leftButtonTextColor = SkinResourceUtils.getSkinColor(btnTextColor);
        rightButtonTextColor = SkinResourceUtils.getSkinColor(btnTextColor);
        centerButtonTextColor = SkinResourceUtils.getSkinColor(btnTextColor);
    }

    /**
     * 设置对话框样式，有两种样式：STYLE_FIRST/STYLE_SECOND.
     *
     * @param style 对话框样式，有两种样式：STYLE_FIRST/STYLE_SECOND.
     * @return 当前 Builder 对象
     */
    public BottomSheetBuilder setStyle(int style) {
        // Takes any int. Values other than 0 and 1 match neither switch case, so title and message
        // keep the base styling, and the title divider stays hidden because it needs STYLE_FIRST.
        this.style = style;
        return this;
    }

    @Override
    public void updateLayout() {
        // The base layout runs first, so every property set below overrides what it set.
        super.updateLayout();
        switch (style) {
            case STYLE_FIRST:
                titleView.setMinHeight(DialogUtils.dp2px(context, 48));
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                titleView.setPadding(DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 5), DialogUtils.dp2px(context, 0), DialogUtils.dp2px(context, 5));
                // Only the first style hides the title by showTitle; the second leaves its
                // visibility as the base set it.
                titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
                break;
            case STYLE_SECOND:
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(DialogUtils.dp2px(context, 0), DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 0), DialogUtils.dp2px(context, 0));
                break;
            default:
                break;
        }
        // dividerHeight is in dp and converted here. The divider shows only in the first style and
        // only when a title is shown.
        titleDivider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DialogUtils.dp2px(context, dividerHeight)
        ));
        titleDivider.setBackgroundColor(dividerColor);
        titleDivider.setVisibility(showTitle && style == STYLE_FIRST ? View.VISIBLE : View.GONE);
        switch (style) {
            case STYLE_FIRST:
                messageView.setPadding(DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 10), DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 10));
                messageView.setMinHeight(DialogUtils.dp2px(context, 68));
                messageView.setGravity(messageGravity);
                break;
            case STYLE_SECOND:
                messageView.setPadding(DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 7), DialogUtils.dp2px(context, 15), DialogUtils.dp2px(context, 20));
                messageView.setMinHeight(DialogUtils.dp2px(context, 56));
                messageView.setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }


        buttonDivider.setBackgroundColor(dividerColor);
        firstButtonDivider.setBackgroundColor(dividerColor);
        secondButtonDivider.setBackgroundColor(dividerColor);

        // 按钮模式：1 为单个按钮，2 为两个按钮
        if (buttonMode == 1) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
            secondButtonDivider.setVisibility(View.GONE);
        } else if (buttonMode == 2) {
            centerButton.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
        }

        // Converted once and shared by the root background and the button selectors so their
        // corners match.
        float cornerRadiusPx = DialogUtils.dp2px(context, cornerRadius);
        rootLayout.setBackgroundDrawable(DialogUtils.cornerDrawable(backgroundColor, cornerRadiusPx));

        leftButton.setBackgroundDrawable(DialogUtils.buttonSelector(cornerRadiusPx, backgroundColor, borderColor, 0));
        rightButton.setBackgroundDrawable(DialogUtils.buttonSelector(cornerRadiusPx, backgroundColor, borderColor, 1));
        // The center button is rounded only in mode 1, where it is the sole bottom button;
        // otherwise it sits between two others and gets radius 0.
        centerButton.setBackgroundDrawable(DialogUtils.buttonSelector(buttonMode == 1 ? cornerRadiusPx : 0, backgroundColor, borderColor, -1));
    }

    @Override
    public View createContentView() {
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        rootLayout.addView(titleView);
        titleDivider = new View(context);
        rootLayout.addView(titleDivider);
        messageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        rootLayout.addView(messageView);
        buttonDivider = new View(context);
        // This divider is a fixed 1 px high, not dp-scaled like the title divider.
        buttonDivider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        ));
        rootLayout.addView(buttonDivider);
        // Width 0 with weight 1 splits the row evenly among visible buttons; GONE buttons take no
        // space, so in mode 1 the center button fills the whole width and in mode 2 left and right
        // take half each.
        leftButton.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                DialogUtils.dp2px(context, 45),
                1
        ));
        buttonLayout.addView(leftButton);
        firstButtonDivider = new View(context);
        firstButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(
                1,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        buttonLayout.addView(firstButtonDivider);
        centerButton.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                DialogUtils.dp2px(context, 45),
                1
        ));
        buttonLayout.addView(centerButton);
        secondButtonDivider = new View(context);
        secondButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(
                1,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        buttonLayout.addView(secondButtonDivider);
        rightButton.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                DialogUtils.dp2px(context, 45),
                1
        ));
        buttonLayout.addView(rightButton);
        // Added last, so the buttons sit under the message.
        rootLayout.addView(buttonLayout);
        return rootLayout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
