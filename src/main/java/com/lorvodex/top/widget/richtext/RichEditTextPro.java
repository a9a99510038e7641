/*
 * An EditText that places rich spans (mentions, hashtags, labelled tokens) built by a
 * RichTextManager and treats each span as one unit. Insertions rebuild the whole text as prefix,
 * new span and suffix, then move the cursor past the span. Selection changes are snapped outward
 * to span edges, and a backspace at a span's end first selects the whole span so the next
 * backspace removes it. The soft keyboard's deletes reach that logic through the
 * RichInputConnection built in onCreateInputConnection. Cut, copy and paste go through the manager
 * so that the clipboard only ever holds simple text.
 */
package com.lorvodex.top.widget.richtext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvodex.base.richtext.parser.user.AtUserParser;
import com.lorvodex.top.R;
import com.lorvodex.top.entities.AtUserInfo;
import com.lorvodex.top.entities.ResultEntities.TopicSpanResult;
import com.lorvodex.top.widget.richtext.core.RichTextManager;
import com.lorvodex.top.widget.richtext.core.model.RichTextCounts;
import com.lorvodex.top.widget.richtext.core.span.RichTextStyleGroup;
import com.lorvodex.top.widget.richtext.core.span.SpecialTokens;
import com.lorvodex.top.widget.richtext.util.RichTextTextUtils;
import com.lorvodex.widgets.keyboard.input.RichInputTarget;
import app.log2.AppLog;
import app.log2.LogChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑框
 */
public class RichEditTextPro extends AppCompatEditText implements RichInputTarget {

    public static final char SEPARATOR_CHAR = ' ';
    /**
     * Handed to the RichTextManager, and to the parser in enableCustomMode. It is changed in place
     * rather than reassigned, so those holders keep the same list object.
     */
    private List<AtUserInfo> atUserInfos = new ArrayList<>();
    /**
     * The selection last set by adjustSelection. It lets the onSelectionChanged call triggered by
     * that same setSelection return at once.
     */
    private int lastSelectionStart, lastSelectionEnd;

    private OnRichKeyInputedListener richKeyInputedListener;
    private RichTextManager richTextManager;
    private OnHashTagDeletedListener hashTagDeletedListener;
    private OnPasteEventListener pasteEventListener;
    /**
     * Null until onCreateInputConnection runs and again after detach. onDelete and sendDeleteKey
     * do nothing while it is null.
     */
    private RichInputConnection inputConnection;

    private boolean deleteAsUnit = false;
    private boolean customMode = false;

    public interface OnRichKeyInputedListener {
        void onRichKeyInput(String key, int position);
    }

    public interface OnHashTagDeletedListener {
        void onHashTagsDeleted(List<TopicSpanResult> removedTopics);
    }

    public interface OnPasteEventListener {
        void onPaste();
    }

    public RichEditTextPro(Context context) {
        super(context);
        initTextWatcher();
    }

    public RichEditTextPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RedViewRichEditTextPro);
        // Reads the first attribute of the styleable before initTextWatcher, so the manager built
        // there receives this value. The one-argument constructor leaves it false.
        deleteAsUnit = array.getBoolean(0, false);
        array.recycle();
        initTextWatcher();
    }

    /**
     * 开启自定义模式，重置其他自定义方法的行为
     */
    public void enableCustomMode() {
        this.customMode = true;
        // Replaces the manager built in initTextWatcher with one using an at-user parser over the
        // same atUserInfos list and a style group.
        richTextManager = new RichTextManager(getContext(), false);
        richTextManager.addAtUserParser(new AtUserParser(atUserInfos));
        RichTextStyleGroup richTextStyleGroup = new RichTextStyleGroup(getContext(), true);
        richTextManager.addStyleGroup(richTextStyleGroup);
    }

    private void initTextWatcher() {
        richTextManager = new RichTextManager(getContext(), atUserInfos);
        richTextManager.setDeleteAsUnit(deleteAsUnit);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An after value of 0 means characters are only being removed. The removed range
                // is checked while it still exists, so the listener gets the topics found in it.
                if (hashTagDeletedListener != null && after == 0) {
                    CharSequence deleted = s.subSequence(start, start + count);
                    if (isRichText(deleted)) {
                        // The cast holds because isRichText only returns true for a
                        // SpannableStringBuilder.
                        List<TopicSpanResult> topicSpanResults = richTextManager.findTopics((SpannableStringBuilder) deleted);
                        hashTagDeletedListener.onHashTagsDeleted(topicSpanResults);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String lastCharSequence = s.subSequence(start, start + count).toString();
                //以@或者#结尾的，为@或者#输入
                if (count == 1 && (lastCharSequence.endsWith("@") || lastCharSequence.endsWith("#"))) {
                    if (richKeyInputedListener != null) {
                        String triggerToken = s.subSequence(start + count - 1, start + count).toString();
                        richKeyInputedListener.onRichKeyInput(triggerToken, start);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextChangedListener(textWatcher);
    }

    /**
     * 光标是否处在段末尾
     */
    public boolean isCursorAtSpanEnd() {
        int end = getSelectionStart();
        Editable editable = getText();
        // Only the text before the cursor is searched. For example, a last span starting at 3
        // whose text has length 5 ends at 8, so the result is true only when the cursor is at 8.
        SpannableStringBuilder ssb = (SpannableStringBuilder) editable.subSequence(0, end);

        if (!richTextManager.hasRichText(ssb)) {
            return false;
        }

        RichTextManager.SpanInfo headSpanInfo = richTextManager.findLastSpan(ssb);

        return headSpanInfo != null && headSpanInfo.start + headSpanInfo.text.length() == end;
    }

    boolean isRichText(CharSequence s) {
        if (s instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) s;
            if (richTextManager.hasRichText(ssb)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除末尾的 @ 和 #
     */
    public void deleteTrailingTrigger() {
        // Looks only at the last character of the whole text, not the character before the cursor,
        // and afterwards moves the cursor to the end.
        SpannableStringBuilder text = (SpannableStringBuilder) getText();
        if (!TextUtils.isEmpty(text)) {
            char lastChar = text.charAt(text.length() - 1);
            if (lastChar == '@' || lastChar == '#') {
                setText(text.delete(text.length() - 1, text.length()));
                setSelection(getText().length());
            }
        }
    }

    public void insertText(String text) {
        insertSpannable(new SpannableStringBuilder(text));
    }

    /**
     * 输入文字，该文字前带上一个标识字符（比如@）
     */
    public void insertTextWithTrigger(String text, char trigger) {
        insertSpannable(new SpannableStringBuilder(text), trigger, false);
    }

    @Override
    public void insertSpannable(SpannableStringBuilder spanText) {
        insertSpannable(spanText, SEPARATOR_CHAR, false);
    }

    @Override
    public void onDelete() {
        if (inputConnection == null) {
            return;
        }
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        inputConnection.sendKeyEvent(event);
    }

    public void insertTextWithAtUsers(String text, List<AtUserInfo> atUserInfos) {
        // Null keeps the current list. Otherwise the list contents are replaced in place before
        // the text is inserted with isUserReplace true, which skips adding a new mention entry.
        if (atUserInfos != null) {
            this.atUserInfos.clear();
            this.atUserInfos.addAll(atUserInfos);
        }
        insertSpannable(new SpannableStringBuilder(text), SEPARATOR_CHAR, true);
    }

    public void insertSpannable(SpannableStringBuilder spanText, char spanTrigger, boolean isUserReplace) {
        insertSpannableWithLabel(spanText, spanTrigger, isUserReplace, "");
    }

    public void insertSpannableWithLabel(SpannableStringBuilder spanText, char spanTrigger, boolean isUserReplace, String spanLabel) {
        // Plain insertions of "@name" register an AtUserInfo with the text after the "@" and an
        // empty second value.
        if (!TextUtils.isEmpty(spanText) && spanText.charAt(0) == '@' && !isUserReplace) {
            AtUserInfo userInfo = new AtUserInfo(spanText.subSequence(1, spanText.length()).toString(), "");
            atUserInfos.add(userInfo);
        }

        SpannableStringBuilder subSpannable;
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        if (selectionStart == 0) {
            subSpannable = new SpannableStringBuilder("");
        } else {
            // When the character before the cursor is the trigger, the start moves back one so the
            // span replaces it. For example, in "hi @" with the cursor at 4 and trigger '@', the
            // start becomes 3 and the prefix is "hi ". A space trigger never does this.
            if (SEPARATOR_CHAR != spanTrigger && spanTrigger == getText().charAt(selectionStart - 1)) {
                selectionStart--;
            }
            subSpannable = (SpannableStringBuilder) getText().subSequence(0, selectionStart);
        }

        // Text from the selection end onward is kept, so any selected range between start and end
        // is replaced by the span.
        SpannableStringBuilder subSuffixSpannable = (selectionEnd == getText().length()) ?
                new SpannableStringBuilder("") : (SpannableStringBuilder) getText().subSequence(selectionEnd, getText().length());

        // The label only applies to this createSpannable call and is reset right after, so later
        // spans are built with an empty label.
        richTextManager.setSpanLabel(spanLabel);
        SpannableStringBuilder span = richTextManager.createSpannable(getContext(), spanText.toString(), false);
        richTextManager.setSpanLabel(""); //Clearing the span label

        SpannableStringBuilder newText = new SpannableStringBuilder();
        newText.append(subSpannable).append(span).append(subSuffixSpannable);
        setText(newText);
        // Uses the possibly decremented start, so the cursor lands right after the span: prefix
        // length 3 plus a span of length 6 gives 9.
        setSelection(selectionStart + span.length());
    }

    @Override
    protected void onSelectionChanged(int selectionStart, int selectionEnd) {
        try {
            // Exceptions from snapping are logged rather than allowed to escape the selection
            // callback.
            adjustSelection(selectionStart, selectionEnd);
        } catch (Exception e) {
            AppLog.errorBizThrowable(LogChannel.COMMON_LOG, "RichEditTextPro", e);
        }
    }

    private void adjustSelection(int selectionStart, int selectionEnd) {
        // (0,0) is left as is. A repeat of the last snapped selection returns here, which ends the
        // recursion caused by setSelection below.
        if ((selectionStart == 0 && selectionEnd == 0) || (selectionStart == lastSelectionStart && selectionEnd == lastSelectionEnd)) {
            return;
        }

        int headSpanBoundary = selectionStart;
        int tailSpanBoundary = selectionEnd;

        int tmpBoundary = findSpanBoundary(selectionStart);
        // Each end is snapped separately, and -1 keeps the original offset.
        headSpanBoundary = tmpBoundary == -1 ? headSpanBoundary : tmpBoundary;

        tmpBoundary = findSpanBoundary(selectionEnd);
        tailSpanBoundary = tmpBoundary == -1 ? tailSpanBoundary : tmpBoundary;

        if (headSpanBoundary != selectionStart || tailSpanBoundary != selectionEnd) { //falls into a range span
            // Recorded before setSelection because that call re-enters onSelectionChanged with
            // these same values.
            lastSelectionStart = headSpanBoundary;
            lastSelectionEnd = tailSpanBoundary;
            if (!customMode) {
                clearFocus();
                requestFocus();
            }
            setSelection(headSpanBoundary, tailSpanBoundary);
        }
    }

    /**
     * Returns the nearer edge of a span for the given offset, or -1 when none is found. It finds
     * where the last span before the offset ends and where the first span after it starts, then
     * searches the last span in the text between those two points.
     */
    private int findSpanBoundary(int position) {
        if (TextUtils.isEmpty(getText())) {
            return -1;
        }

        Editable editable = getText();
        SpannableStringBuilder subPrefixSpannable = (SpannableStringBuilder) editable.subSequence(0, position);
        int headSpanStart = 0;
        RichTextManager.SpanInfo headSpanInfo = richTextManager.findLastSpan(subPrefixSpannable);
        if (headSpanInfo != null) {
            headSpanStart = headSpanInfo.start + headSpanInfo.text.length();
        }

        SpannableStringBuilder subSuffixSpannable = (SpannableStringBuilder) getText().subSequence(position, getText().length());
        RichTextManager.SpanInfo tailSpanInfo = richTextManager.findFirstSpan(subSuffixSpannable);

        int tailSpanEnd = getText().length();
        if (tailSpanInfo != null) {
            // findFirstSpan works on the suffix, so its start is relative and position is added
            // back.
            tailSpanEnd = tailSpanInfo.start + position;
        }

        // 光标紧挨特殊标记时直接使用该标记，否则在前后两个段之间查找
        int tailSpanBase = position;
        // The special token is used directly only when it begins exactly at the offset. In every
        // other case the search falls back to the gap between the surrounding spans, with offsets
        // relative to headSpanStart.
        if (tailSpanInfo == null || !SpecialTokens.Companion.getToken().equals(tailSpanInfo.text.toString()) || tailSpanEnd != position) {
            tailSpanBase = headSpanStart;
            subSuffixSpannable = (SpannableStringBuilder) getText().subSequence(headSpanStart, tailSpanEnd);
            tailSpanInfo = richTextManager.findLastSpan(subSuffixSpannable);
            if (tailSpanInfo == null) {
                return -1;
            }
        }

        int tailSpanStart = tailSpanBase + tailSpanInfo.start;
        tailSpanEnd = tailSpanStart + tailSpanInfo.text.length();
        // Picks the nearer edge, and a tie goes to the end. For example, with a span at [5,10),
        // offset 7 gives 2 < 3 and snaps to 5, while offset 8 gives 3 < 2 as false and snaps to
        // 10.
        return position - tailSpanStart < tailSpanEnd - position ? tailSpanStart : tailSpanEnd;
    }

    @Override
    public void setSelection(int index) {
        // Out-of-range indexes are ignored instead of passed to the base class.
        if (index >= 0 && index <= getText().toString().length()) {
            super.setSelection(index);
        }
    }

    @Override
    public void setSelection(int start, int stop) {
        // Only the lower bound of start and the upper bound of stop are checked before delegating.
        if (start >= 0 && stop <= getText().toString().length()) {
            super.setSelection(start, stop);
        }
    }

    /**
     * 获取简单文本
     */
    public String getSimpleText() {
        Editable editable = getText();
        SpannableStringBuilder ssb = (SpannableStringBuilder) editable;
        String simpleText = richTextManager.toSimpleText(ssb);
        return simpleText;
    }

    public int getCurrentHashTagsCount() {
        RichTextCounts richTextCounts = richTextManager.countRichText((SpannableStringBuilder) getText());
        if (richTextCounts != null)
            return richTextCounts.getHashTagCount();
        return 0;
    }

    public int getCurrentTopicsCount() {
        RichTextCounts richTextCounts = richTextManager.countRichText((SpannableStringBuilder) getText());
        if (richTextCounts != null)
            return richTextCounts.getTopicCount();
        return 0;
    }

    //<editor-fold> ===== 删除整个话题，以及话题区域的选择

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the framework connection so that soft-keyboard deletes pass through sendKeyEvent
        // below, and keeps it for onDelete and sendDeleteKey.
        inputConnection = new RichInputConnection(super.onCreateInputConnection(outAttrs), true);
        return inputConnection;
    }

    public void sendDeleteKey() {
        if (inputConnection == null) {
            return;
        }
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        inputConnection.sendKeyEvent(event);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // Returning true accepts every drag event and bypasses the base class handling.
        return true;
    }

    private class RichInputConnection extends InputConnectionWrapper {
        public RichInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only a DEL key-down can be taken over. Key-up and all other keys go to the wrapped
            // connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && onDeleteKeyInSpan(RichEditTextPro.this, KeyEvent.KEYCODE_DEL, event)) {
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int leftLength, int rightLength) {
            // A single-character backspace from the keyboard is turned into a DEL down/up pair so
            // span deletion applies to it too. Other lengths, such as the (2,0) issued below, go
            // straight to the wrapped connection.
            if (leftLength == 1 && rightLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(leftLength, rightLength);
        }
    }

    private boolean onDeleteKeyInSpan(View view, int keyCode, KeyEvent event) {
        // Applies only to a collapsed cursor at a span end. Once the span is selected the
        // selection is no longer collapsed, so the next DEL falls through and deletes it.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && isCursorAtSpanEnd() && getSelectionStart() == getSelectionEnd()) {
            clearFocus();
            requestFocus();
            int selectionStart = getSelectionStart();
            SpannableStringBuilder ssb = (SpannableStringBuilder) getText().subSequence(0, selectionStart);
            RichTextManager.SpanInfo spanInfo = richTextManager.findLastSpan(ssb);
            int spanLength = spanInfo.text.toString().length();
            // The special token is deleted directly, two characters before the cursor, instead of
            // being selected first.
            if (spanInfo.text.toString().equals(SpecialTokens.Companion.getToken())) {
                if (inputConnection != null) {
                    inputConnection.deleteSurroundingText(2, 0); //删除光标前的两个字符
                }
                return true;
            }
            // Selects the whole span. For example, a span of length 5 ending at 8 gives the
            // selection 3..8.
            setSelection(selectionStart - spanLength, selectionStart);
            return true;
        }
        return false;
    }

    //</editor-fold>

    //<editor-fold> ===== 处理复制粘贴事件

    /**
     * 复制，剪切，粘贴等操作
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = false;
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        // A reversed selection is handed to the base class unchanged.
        if (selectionEnd < selectionStart) {
            return super.onTextContextMenuItem(id);
        }

        SpannableStringBuilder copyRichText = (SpannableStringBuilder) getText().subSequence(selectionStart, selectionEnd);

        String prefix = getText().subSequence(0, selectionStart).toString();
        String suffix = getText().subSequence(selectionEnd, getText().length()).toString();

        switch (id) {
            case android.R.id.cut:
                // The remaining text is rebuilt by re-parsing the prefix and suffix as plain
                // strings, so its spans are produced again from that text.
                setText(richTextManager.parseToSpannable(getContext(), prefix + suffix));
                copyToClipboard(copyRichText);
                consumed = true;
                break;

            case android.R.id.copy:
                copyToClipboard(copyRichText);
                consumed = true;
                break;

            case android.R.id.paste:
                if (pasteEventListener != null) {
                    pasteEventListener.onPaste();
                }
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    // Reads the last item of the clip and inserts its plain-text form at the
                    // cursor, replacing any selection. The paste is marked consumed even when the
                    // clip is null or empty.
                    ClipData.Item item = clip.getItemAt(clip.getItemCount() - 1);
                    CharSequence richCs = item.getText();
                    CharSequence plainCs = RichTextTextUtils.toPlainText(richCs);
                    if (!TextUtils.isEmpty(richCs)) {
                        insertSpannable(new SpannableStringBuilder(plainCs));
                    }
                }
                consumed = true;
                break;

            default:
                break;
        }

        // Ids not handled above, such as select-all, fall back to the base class.
        if (!consumed) {
            consumed = super.onTextContextMenuItem(id);
        }
        return consumed;
    }

    public void copyToClipboard(SpannableStringBuilder copyRichText) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the manager's simple-text form with a null label, so pasting
        // elsewhere yields plain text.
        String text = richTextManager.toSimpleText(copyRichText);
        ClipData clip = new ClipData(ClipData.newPlainText(null, text));
        clipboard.setPrimaryClip(clip);
    }

    public void setOnRichKeyInputedListener(OnRichKeyInputedListener richKeyInputedListener) {
        this.richKeyInputedListener = richKeyInputedListener;
    }

    public void setOnHashTagDeletedListener(OnHashTagDeletedListener hashTagDeletedListener) {
        this.hashTagDeletedListener = hashTagDeletedListener;
    }

    public void setOnPasteEventListener(OnPasteEventListener pasteEventListener) {
        this.pasteEventListener = pasteEventListener;
    }

    public List<AtUserInfo> getAtUserInfos() {
        // Returns the live list that the manager also holds, not a copy.
        return atUserInfos;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach so delete requests are ignored until a new connection is created.
        inputConnection = null;
    }
}
