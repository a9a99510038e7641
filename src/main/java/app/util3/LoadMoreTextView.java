/*
 * Shows text cut to a line limit that ends with "..." and a localized load-more label in a skin
 * colour, and reports taps on that label through OnLoadMoreCallback. setContent stores the text,
 * and updateText ellipsizes a fresh copy, sets the line count and colour span, then updateBounds
 * estimates the label's rectangle on the last line. onSizeChanged reruns this when the width
 * changes, because the fit depends on the width. onTouchEvent accepts every event and tests only
 * ACTION_UP against that rectangle.
 */
package app.util3;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.widgets.R;

import java.util.Locale;

import skin.utils.SkinResourceUtils;

public class LoadMoreTextView extends AppCompatTextView {
    private String TAG = LoadMoreTextView.class.getSimpleName();
    /**
     * A finite, positive XML maxLines replaces this default in initLoadMore. setMaxLine replaces
     * it too, but only takes effect on the next updateText.
     */
    private int maxLines = 2;
    private String loadMoreText;
    private String fullText;
    /**
     * The untouched text; fullText holds the ellipsized working copy.
     */
    private String originalText;
    private String ellipsisSuffix;
    private OnLoadMoreCallback loadMoreListener;
    private Rect bounds;
    private int lineCount;
    private int viewWidth;
    private int viewHeight;

    public interface OnLoadMoreCallback {
        void onLoadMore();
    }

    public LoadMoreTextView(Context context) {
        this(context, null);
    }

    public LoadMoreTextView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreTextView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadMore();
    }

    private void updateBounds() {
        //compute right bottom coordinate
        if (lineCount <= 0) {
            return;
        }
        // Line height is approximated as the view height divided by lineCount, and top is the
        // start of the last line. For example, a height of 120 with 3 lines gives top 80.
        int lineHeight = getHeight() / lineCount;
        bounds.top = (lineCount - 1) * lineHeight;
        bounds.bottom = getHeight() - getPaddingBottom();
        Paint paint = getPaint();
        float txtLen = paint.measureText(fullText);
        // The last line's width is estimated as the remainder of the total text width over one
        // line's width, as if lines wrapped exactly at full width. For example, 700 px of text on
        // 300 px lines gives 100; with a 60 px label, left is 40 and right is 100, plus padding.
        float tailWidth = txtLen % getAvailableWidth(this);
        float loadMoreWidth = paint.measureText(loadMoreText);
        bounds.left = (int) (tailWidth - loadMoreWidth + getPaddingLeft());
        bounds.right = (int) (tailWidth + getPaddingLeft());

        WidgetsLog.logDebugTagged(TAG, String.format(Locale.ENGLISH, "Rect l=%d, t=%d, r=%d, b=%d",
                bounds.left, bounds.top, bounds.right, bounds.bottom));
    }

    //txt新文本
    //maxLine 最大最行参数
    private int ellipsize(TextView view, String txt, int maxLine) {
        Paint paint = view.getPaint();
        // The text is treated as one long line whose width is one line's width times maxLine. If
        // the text plus suffix fits, the suffix is appended and the number of lines needed is
        // returned: 450 px on 300 px lines gives ceil(1.5) = 2. Otherwise the text is cut using
        // the average character width.
        float txtWidth = paint.measureText(txt);
        float targetWidth = paint.measureText(txt + ellipsisSuffix);
        float availableWidth = getAvailableWidth(view) * maxLine;

        // Before layout the width is 0, and updateText then shows the raw text without the suffix.
        if (availableWidth <= 0) {
            return 0;
        }

        int maxLength;
        if (availableWidth < targetWidth) {
            float perWordWidth = txtWidth / txt.length();
            float suffixWidth = paint.measureText(ellipsisSuffix);
            // Example: 600 available, a 100 px suffix and 20 px per character give maxLength 25,
            // so 24 characters are kept plus the suffix. If the result still overflows by 30 px,
            // ceil(1.5) = 2 more characters are dropped, leaving 22. It cuts fullText, which
            // updateText sets equal to txt.
            maxLength = (int) Math.floor((availableWidth - suffixWidth) / perWordWidth);
            String result = fullText.substring(0, Math.max(0, maxLength - 1)) + ellipsisSuffix;
            if (paint.measureText(result) > availableWidth) {
                int charNum = (int) Math.ceil((paint.measureText(result) - availableWidth) / perWordWidth);
                result = fullText.substring(0, Math.max(0, maxLength - charNum - 1)) + ellipsisSuffix;
            }
            fullText = result;
            WidgetsLog.logDebugTagged(TAG, "result=" + fullText);
        } else {
            maxLine = (int) Math.ceil(targetWidth / getAvailableWidth(view));
            fullText += ellipsisSuffix;
        }
        // In the trimming branch maxLine is unchanged, so the view gets all maxLine lines.
        return maxLine;
    }

    private int getAvailableWidth(TextView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }


    private void initLoadMore() {
        bounds = new Rect();
        loadMoreText = getResources().getString(R.string.widgets_load_more);
        ellipsisSuffix = "..." + loadMoreText;
        if (getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE) {
            maxLines = getMaxLines();
        }
    }

    public void handleTouchUp(MotionEvent event) {
        WidgetsLog.logDebugTagged(TAG, "touch x=" + event.getX() + ", y=" + event.getY());
        float x = event.getX();
        float y = event.getY();
        boolean rectTouched = (x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom);
        if (rectTouched) {
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public void updateText() {
        if (originalText == null || originalText.isEmpty()) {
            return;
        }
        // ellipsize rewrites fullText in place, so it is reset to the original text on each call.
        fullText = originalText;
        lineCount = ellipsize(this, fullText, maxLines);
        if (lineCount <= 0) {
            setText(fullText);
            return;
        }
        setLines(lineCount);
        SpannableString ss = new SpannableString(fullText);
        // Both ellipsize branches end fullText with loadMoreText, so this range colours only the
        // label and not the "...".
        int start = fullText.length() - loadMoreText.length();
        int end = fullText.length();
        ss.setSpan(new ForegroundColorSpan(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(ss);
        updateBounds();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
            // A new width changes how the text fits; the bounds are then refined again once both
            // dimensions are known.
            if (w != oldw) {
                updateText();
            }
            if (w > 0) {
                viewWidth = w;
            }
            if (h > 0) {
                viewHeight = h;
            }
            if (viewWidth > 0 && viewHeight > 0) {
                updateBounds();
                setMeasuredDimension(viewWidth, viewHeight);
            }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN keeps the gesture coming to this view, so its ACTION_UP
        // arrives.
        return true;
    }

    public void setContent(String txt) {
        WidgetsLog.logDebugTagged(TAG, "setContent txt=" + txt);
        fullText = txt;
        originalText = txt;
        updateText();
    }

    public void setMaxLine(int lineCount) {
        maxLines = lineCount;
    }

    public void setOnLoadMoreCallback(OnLoadMoreCallback listener) {
        loadMoreListener = listener;
    }

}
