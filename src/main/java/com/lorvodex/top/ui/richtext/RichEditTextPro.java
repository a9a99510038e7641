/*
 * Keeps hashtags, topics and @-mentions in an editable field behaving as whole units, using one
 * shared RichTextParser for parsing, span building and plain-text conversion. Insertions rebuild
 * the content as the text left of the selection, a newly built rich span and the text right of it,
 * then call setText and move the cursor past the span. Each selection change goes to
 * adjustSelection, which snaps the cursor ends to the nearest span edge. Backspace from the input
 * method passes through RichInputConnection into handleBackspace, which selects a whole tag or
 * removes a separator. Key-based deletion only works once onCreateInputConnection has created the
 * wrapper.
 */
package com.lorvodex.top.ui.richtext;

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

import com.lorvodex.top.ui.R;

import java.util.ArrayList;
import java.util.List;

import app.base.input.keyboard.api.RichInputReceiver;
import app.log2.AppLog;
import app.log2.LogChannel;
import app.entities2.AtUser;
import app.entities2.HashTagGroup;
import app.richtext.TextCleaner;
import app.richtext.span.RichTextParser;
import app.hashtag.span.TagCounter;
import app.mention.span.EmojiHandler;
import app.mention.span.HashtagSpanHelper;

public class RichEditTextPro extends AppCompatEditText implements RichInputReceiver {
    /**
     * When passed as appendChar, this value turns off replacement of an already typed trigger
     * character in insertRichText.
     */
    public static final char SPACE_CHAR = ' ';
    
    /**
     * Given to the RichTextParser built in initView, so mentions recorded by insertRichText are
     * shared with that parser.
     */
    private List<AtUser> atUserInfos = new ArrayList<>();
    private HashTagDeletedListener hashTagDeletedListener;
    private boolean isVideoFeed = false;
    /**
     * Holds the last selection that adjustSelection set itself, so the onSelectionChanged callback
     * caused by its own setSelection returns early instead of adjusting again.
     */
    private int lastSelectionEnd;
    private int lastSelectionStart;
    private PasteEventListener pasteEventListener;
    private RichInputConnection richInputConnection;
    private RichKeyInputListener richKeyInputListener;
    private RichTextParser richTextHelper;
    private TextChangeListener textChangeListener;
    
    /**
     * Set only by enableVideoFeedMode; while true, adjustSelection moves the selection without the
     * clearFocus and requestFocus cycle.
     */
    private boolean focusSuppressed = false;

    public interface PasteEventListener {
        void onPaste();
    }
    
    public RichEditTextPro(Context context) {
        super(context);
        initView();
    }

    public RichEditTextPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attribute is read before initView because initView passes isVideoFeed to the
        // parser's setEnabled; the one-argument constructor leaves it false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedViewRichEditTextPro);
        isVideoFeed = typedArray.getBoolean(R.styleable.RedViewRichEditTextPro_red_view_is_video_feed, false);
        typedArray.recycle();
        initView();
    }
    
    private void adjustSelection(int start, int end) {
        // A selection at 0,0 is never snapped, and a selection equal to the last adjusted one is
        // skipped, which ends the loop caused by the setSelection call below.
        if ((start == 0 && end == 0) || (start == this.lastSelectionStart && end == this.lastSelectionEnd)) {
            return;
        }
        
        // Each end is snapped on its own; -1 means the position is not inside a span, so that end
        // stays where it was.
        int newStart = getSpanBoundary(start);
        if (newStart == -1) newStart = start;
        
        int newEnd = getSpanBoundary(end);
        if (newEnd == -1) newEnd = end;
        
        // Selection is changed only when at least one end moved, so plain text positions cause no
        // extra focus change or selection event.
        if (newStart != start || newEnd != end) {
            lastSelectionStart = newStart;
            lastSelectionEnd = newEnd;
            
            if (!focusSuppressed) {
                clearFocus();
                requestFocus();
            }
            setSelection(newStart, newEnd);
        }
    }

    /**
     * Returns the start or end position of the nearest valid span boundary
     * based on the cursor position. If in the middle, choose the closest edge.
     * Returns -1 if not inside a special span.
     */
    private int getSpanBoundary(int cursorPosition) {
        // Empty content has no spans, so every position reports -1 and the caller keeps the raw
        // selection.
        Editable text = getText();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }

        // 1. Check the text before the cursor to find the most recently preceding span match.
        SpannableStringBuilder preceedingText = (SpannableStringBuilder) text.subSequence(0, cursorPosition);
        // Match.start is relative to the subsequence searched, so the end of this match, start
        // plus text length, is already a position in the full text because the subsequence begins
        // at 0.
        RichTextParser.Match preceedingMatch = richTextHelper.findBestMatch(preceedingText);

        // Determine a safe search range starting after the last known span or from index 0.
        int searchStartPosition = (preceedingMatch != null) ? (preceedingMatch.start + preceedingMatch.text.length()) : 0;

        // 2. Check the text after the cursor to find the nearest following span match.
        SpannableStringBuilder followingText = (SpannableStringBuilder) getText().subSequence(cursorPosition, getText().length());
        // This search runs on the text after the cursor, so its start is relative to the cursor
        // and is shifted by cursorPosition below.
        RichTextParser.Match followingMatch = richTextHelper.findNextMatch(followingText);

        // Determine a safe search range ending before the next known span or at the end of the text.
        int searchEndPosition = (followingMatch != null) ? (followingMatch.start + cursorPosition) : getText().length();

        // 3. Unless the cursor is immediately before a separator, redo the search within the determined safe range
        // (between the preceding match end and the following match start).
        RichTextParser.Match match = followingMatch;
        int matchBase = cursorPosition;
        // The narrowed search is skipped only when the next match is the default separator and
        // begins exactly at the cursor; in that case the separator itself is the span, with
        // matchBase equal to the cursor.
        if (followingMatch == null
                || !HashtagSpanHelper.Companion.getDefaultSeparator().equals(followingMatch.text.toString())
                || searchEndPosition != cursorPosition) {
            // Searching only between the previous match end and the next match start limits the
            // result to a span that can contain the cursor, and matchBase turns its relative start
            // into a full-text position.
            SpannableStringBuilder safeSearchText = (SpannableStringBuilder) getText().subSequence(searchStartPosition, searchEndPosition);
            match = richTextHelper.findBestMatch(safeSearchText);
            matchBase = searchStartPosition;

            if (match == null) {
                return -1;
            }
        }

        // Calculate the global start and end positions of the found span.
        int currentSpanStart = matchBase + match.start;
        // Ties go to the end: for a span from 10 to 16, cursor 12 gives 2 against 4 and returns
        // 10, while cursor 13 gives 3 against 3 and returns 16.
        int currentSpanEnd = currentSpanStart + match.text.length();

        // 4. Determine which boundary (start or end) to return based on the cursor's location.
        // If the cursor is closer to the beginning, return the start; otherwise, return the end.
        if ((cursorPosition - currentSpanStart) >= (currentSpanEnd - cursorPosition)) {
            return currentSpanEnd;
        } else {
            return currentSpanStart;
        }
    }
    
    private void initView() {
        // initView runs after isVideoFeed is read, and the watcher below always goes through the
        // static getters, so it uses whichever parser enableVideoFeedMode later installs.
        this.richTextHelper = new RichTextParser(getContext(), this.atUserInfos);
        this.richTextHelper.setEnabled(this.isVideoFeed);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (getHashTagDeletedListener(RichEditTextPro.this) != null) {
                    // after == 0 means characters are only removed, with no replacement text, so
                    // the removed range can be parsed before it disappears.
                    if (after == 0) {
                        int end = start + count;
                        CharSequence deletedString = s.subSequence(start, end);
                        if (RichEditTextPro.this.isRichText(deletedString)) {
                            // The removed range is cast to SpannableStringBuilder, which is safe
                            // here because isRichText returned true only for that type.
                            List<HashTagGroup.HashTag> deletedHashTags = RichEditTextPro.getRichTextHelper(RichEditTextPro.this).parseAllHashTags((SpannableStringBuilder) deletedString);
                            RichEditTextPro.getHashTagDeletedListener(RichEditTextPro.this).onHashTagDeleted(deletedHashTags, s.subSequence(start, end).toString());
                        }
                    }
                }
            }
            
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String insertString = s.subSequence(start, start + count).toString();
                // The listener fires only for a single inserted character that is @ or #, and it
                // gets that character and its index.
                if (count == 1 && (insertString.endsWith("@") || insertString.endsWith("#")) && RichEditTextPro.getRichKeyInputListener(RichEditTextPro.this) != null) {
                    RichEditTextPro.getRichKeyInputListener(RichEditTextPro.this).onRichKeyInput(s.subSequence(start + count - 1, start + count).toString(), start);
                }
                if (RichEditTextPro.getTextChangeListener2(RichEditTextPro.this) != null) {
                    RichEditTextPro.getTextChangeListener2(RichEditTextPro.this).onTextChanged(s.toString(), start, before, count);
                }
            }
            
            public void afterTextChanged(Editable s) {
            }
        });
    }
    
    /**
     * Handles backspace key press. If cursor is at the end of a highlighted tag,
     * select the whole tag at once.
     */
    private boolean handleBackspace(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of the delete key is handled; the key-up event and every other
        // key return false and go to normal processing.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 1. Only act if cursor is at the end of a tag and no text is selected.
            if (!isSelectionAtSpanEnd() || getSelectionStart() != getSelectionEnd()) {
                return false; // Let system handle default backspace.
            }
            
            // 2. Clear and request focus again.
            clearFocus();
            requestFocus();
            
            // 3. Get the text content before the cursor.
            int cursorPosition = getSelectionStart();
            SpannableStringBuilder preceedingText = (SpannableStringBuilder) getText().subSequence(0, cursorPosition);
            
            // 4. Find the best matching tag/span immediately preceding the cursor.
            RichTextParser.Match match = richTextHelper.findBestMatch(preceedingText);
            // Match.text length is measured here because the tag is taken to end at the cursor,
            // which isSelectionAtSpanEnd checked above.
            int matchLength = match.text.toString().length();
            
            // 5. If the matched text is the separator, delete the two characters before the cursor.
            if (match.text.toString().equals(HashtagSpanHelper.Companion.getDefaultSeparator())) {
                if (richInputConnection != null) {
                    // A two-character delete does not equal the single-character case in
                    // RichInputConnection, so it goes straight to the wrapped connection and does
                    // not come back into this method.
                    richInputConnection.deleteSurroundingText(2, 0);
                }
                return true;
            }
            
            // 6. For a normal tag/span, select the entire matched range.
            int spanStart = cursorPosition - matchLength;
            setSelection(spanStart, cursorPosition);
            return true;
        }
        return false;
    }

    @Override
    public void inputText(SpannableStringBuilder sb) {
        // A space as appendChar means pasted or typed input never replaces the character before
        // the cursor.
        insertText(sb, ' ', false);
    }
    
    @Override
    public void inputDelete() {
        // Only a key-down event is sent, and nothing happens before onCreateInputConnection or
        // after onDetachedFromWindow.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        if (this.richInputConnection != null) {
            this.richInputConnection.sendKeyEvent(keyEvent);
        }
    }
    
    public List<AtUser> getAtUserInfos() {
        return this.atUserInfos;
    }
    
    public int getCurrentHashTagsCount() {
        // The whole content is parsed again on each call; a null counter counts as zero tags.
        TagCounter tagCounter = this.richTextHelper.countHashTags((SpannableStringBuilder) getText());
        if (tagCounter != null) {
            return tagCounter.getHashTagCount();
        }
        return 0;
    }
    
    public int getCurrentTopicsCount() {
        TagCounter tagCounter = this.richTextHelper.countHashTags((SpannableStringBuilder) getText());
        if (tagCounter != null) {
            return tagCounter.getTopicCount();
        }
        return 0;
    }
    
    /**
     * Span content is turned back into the parser's plain string form instead of the displayed
     * text.
     */
    public String getSimpleText() {
        SpannableStringBuilder sb = (SpannableStringBuilder) getText();
        return this.richTextHelper.spannableToString(sb);
    }
    
    public TextChangeListener getTextChangeListener() {
        return this.textChangeListener;
    }
    
    public void removeTrailingTrigger() {
        SpannableStringBuilder sb = (SpannableStringBuilder) getText();
        if (!TextUtils.isEmpty(sb)) {
            // Only one trailing @ or # is removed, and the cursor then moves to the new end of the
            // content.
            char lastChar = sb.charAt(sb.length() - 1);
            if (lastChar == '@' || lastChar == '#') {
                setText(sb.delete(sb.length() - 1, sb.length()));
                setSelection(getText().length());
            }
        }
    }
    
    public void copyToClipboard(SpannableStringBuilder selectedText) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService("clipboard");
        // The clipboard gets the parser's plain string form of the spans, so pasting elsewhere
        // yields that form rather than the styled text.
        String clipboardText = this.richTextHelper.spannableToString(selectedText);
        clipboardManager.setPrimaryClip(new ClipData(ClipData.newPlainText(null, clipboardText)));
    }
    
    public void insertText(SpannableStringBuilder text, char appendChar, boolean isOverrideInfo) {
        insertRichText(text, appendChar, isOverrideInfo, "");
    }

    public void insertRichText(SpannableStringBuilder insertedText, char appendChar, boolean isOverrideInfo, String hashTagType) {
        // A leading @ records a mention whose name is the rest of the text with an empty second
        // value; isOverrideInfo skips this when the caller already provides the mention list.
        if (!TextUtils.isEmpty(insertedText) && insertedText.charAt(0) == '@' && !isOverrideInfo) {
            this.atUserInfos.add(new AtUser(insertedText.subSequence(1, insertedText.length()).toString(), ""));
        }
        int start = getSelectionStart();
        int end = getSelectionEnd();
        SpannableStringBuilder left;
        if (start == 0) {
            left = new SpannableStringBuilder("");
        } else {
            // Replace the trigger character already typed before the cursor.
            if (SPACE_CHAR != appendChar && appendChar == getText().charAt(start - 1)) {
                start--;
            }
            left = (SpannableStringBuilder) getText().subSequence(0, start);
        }
        // Any selected text between start and end is dropped, because only the parts before start
        // and after end are kept.
        SpannableStringBuilder right = end == getText().length() ? new SpannableStringBuilder("") : (SpannableStringBuilder) getText().subSequence(end, getText().length());
        // The tag type applies only to this one span and is reset to empty right after, so later
        // span creation uses the default type.
        this.richTextHelper.setTagType(hashTagType);
        SpannableStringBuilder richText = this.richTextHelper.createSpannable(getContext(), insertedText.toString(), false);
        this.richTextHelper.setTagType("");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(left);
        sb.append(richText);
        sb.append(right);
        setText(sb);
        // The cursor lands right after the new span, measured from start after any trigger
        // removal.
        setSelection(start + richText.length());
    }
    
    public void insertPlainText(String text) {
        inputText(new SpannableStringBuilder(text));
    }

    public void insertTextWithSeparator(String text, char separator) {
        insertText(new SpannableStringBuilder(text), separator, false);
    }
    
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is kept so that delete requests and key events from the input method pass
        // through RichInputConnection.
        this.richInputConnection = new RichInputConnection(super.onCreateInputConnection(outAttrs), true);
        return this.richInputConnection;
    }
    
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the reference makes inputDelete and sendDeleteKey do nothing while detached.
        this.richInputConnection = null;
    }

    public boolean onDragEvent(DragEvent event) {
        // Returning true without calling super accepts every drag event but never runs the default
        // drop handling, so dropped content is never inserted.
        return true;
    }
    
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            // Any exception from span lookup is logged so a selection change never throws back to
            // the framework.
            adjustSelection(selStart, selEnd);
        } catch (Exception e) {
            AppLog.errorBizThrowable(LogChannel.COMMON_LOG, "RichEditTextPro", e);
        }
    }

    public boolean onTextContextMenuItem(int id) {
        boolean handled;
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        // A reversed selection is passed straight to the default menu handling.
        if (selectionEnd < selectionStart) {
            return super.onTextContextMenuItem(id);
        }
        SpannableStringBuilder copyText = (SpannableStringBuilder) getText().subSequence(selectionStart, selectionEnd);
        String textBefore = getText().subSequence(0, selectionStart).toString();
        String textAfter = getText().subSequence(selectionEnd, getText().length()).toString();
        switch (id) {
            case android.R.id.cut:
                // Cut rebuilds the content by parsing the plain text before and after the
                // selection into spans again, and copies the removed part.
                setText(this.richTextHelper.parseSpannable(getContext(), textBefore + textAfter));
                copyToClipboard(copyText);
                handled = true;
                break;
            case android.R.id.copy:
                copyToClipboard(copyText);
                handled = true;
                break;
            case android.R.id.paste:
                if (this.pasteEventListener != null) {
                    this.pasteEventListener.onPaste();
                }
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService("clipboard");
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    // Only the last clip item is read; the empty check uses the raw clip text, and
                    // the listener may rewrite the text before it is inserted at the cursor.
                    CharSequence sb = clipData.getItemAt(clipData.getItemCount() - 1).getText();
                    CharSequence newText = TextCleaner.INSTANCE.stripRedundantNewlines(sb);
                    if (!TextUtils.isEmpty(sb)) {
                        String textWillInsert = newText.toString();
                        if (this.textChangeListener != null) {
                            textWillInsert = this.textChangeListener.transformPasteText(textWillInsert, true);
                        }
                        inputText(new SpannableStringBuilder(textWillInsert));
                    }
                }
                // Cut, copy and paste are always reported as handled, even when the clipboard
                // holds nothing.
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        if (!handled) {
            return super.onTextContextMenuItem(id);
        }
        return handled;
    }
    
    public void setOnHashTagDeletedListener(HashTagDeletedListener hashTagDeletedListener) {
        this.hashTagDeletedListener = hashTagDeletedListener;
    }
    
    public void setOnPasteEventListener(PasteEventListener pasteEventListener) {
        this.pasteEventListener = pasteEventListener;
    }
    
    public void setOnRichKeyInputedListener(RichKeyInputListener richKeyInputListener) {
        this.richKeyInputListener = richKeyInputListener;
    }
    
    public void setOnTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
    
    public void setSelection(int index) {
        // Indexes outside the current length are silently ignored instead of reaching the
        // framework.
        if (index >= 0 && index <= getText().toString().length()) {
            super.setSelection(index);
        }
    }
    
    public void enableVideoFeedMode() {
        // The new parser is built with a different constructor that gets no mention list, and only
        // the emoji rule is added to it.
        this.focusSuppressed = true;
        richTextHelper = new RichTextParser(getContext(),false);
        richTextHelper.addRule(new EmojiHandler(getContext(), true));
    }
    
    public boolean isSelectionAtSpanEnd() {
        int cursorIndex = getSelectionStart();
        SpannableStringBuilder sb = (SpannableStringBuilder) getText().subSequence(0, cursorIndex);
        // True only when the text before the cursor has a tag and the parser's best match ends
        // exactly at the cursor.
        if (!this.richTextHelper.containsTag(sb)) {
            return false;
        }
        RichTextParser.Match match = this.richTextHelper.findBestMatch(sb);
        if (match == null || match.start + match.text.length() != cursorIndex) {
            return false;
        }
        return true;
    }
    
    public boolean isPositionAtSpanEnd(int index) {
        // Same test as isSelectionAtSpanEnd, for any index given by the caller.
        SpannableStringBuilder sb = (SpannableStringBuilder) getText().subSequence(0, index);
        if (!this.richTextHelper.containsTag(sb)) {
            return false;
        }
        RichTextParser.Match match = this.richTextHelper.findBestMatch(sb);
        if (match == null || match.start + match.text.length() != index) {
            return false;
        }
        return true;
    }

    public boolean isRichText(CharSequence sb) {
        // Only a SpannableStringBuilder can count as rich text, because the parser accepts only
        // that type.
        if (!(sb instanceof SpannableStringBuilder) || !this.richTextHelper.containsTag((SpannableStringBuilder) sb)) {
            return false;
        }
        return true;
    }
    
    public void setSelection(int start, int end) {
        // Only start being negative and end going past the length are checked.
        if (start >= 0 && end <= getText().toString().length()) {
            super.setSelection(start, end);
        }
    }

    public void setTextWithAtUserInfos(String text, List<AtUser> atUsers) {
        // A null list keeps the recorded mentions; otherwise they are replaced, and isOverrideInfo
        // true stops a leading @ from adding a duplicate.
        if (atUsers != null) {
            this.atUserInfos.clear();
            this.atUserInfos.addAll(atUsers);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The text is inserted at the current selection rather than replacing all content.
        insertText(sb, ' ', true);
    }
    
    public void sendDeleteKey() {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        if (this.richInputConnection != null) {
            this.richInputConnection.sendKeyEvent(keyEvent);
        }
    }

    /**
     * These static getters let the anonymous TextWatcher and RichInputConnection read this view's
     * fields.
     */
    public static TextChangeListener getTextChangeListener2(RichEditTextPro richEditTextPro) {
        return richEditTextPro.textChangeListener;
    }

    public static HashTagDeletedListener getHashTagDeletedListener(RichEditTextPro richEditTextPro) {
        return richEditTextPro.hashTagDeletedListener;
    }

    public static RichTextParser getRichTextHelper(RichEditTextPro richEditTextPro) {
        return richEditTextPro.richTextHelper;
    }

    public static RichKeyInputListener getRichKeyInputListener(RichEditTextPro richEditTextPro) {
        return richEditTextPro.richKeyInputListener;
    }

    public static boolean forwardKeyEvent(RichEditTextPro richEditTextPro, View v, int keyCode, KeyEvent event) {
        return richEditTextPro.handleBackspace(v, keyCode, event);
    }

    public class RichInputConnection extends InputConnectionWrapper {
        public RichInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public boolean deleteSurroundingText(int before, int after) {
            // A single-character delete is turned into delete key down and up, so sendKeyEvent can
            // select a whole tag; the up event is sent only if the down event returned true.
            if (before == 1 && after == 0) {
                // Route a single-character delete through key events so tags are handled.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(before, after);
        }

        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // A delete key-down that handleBackspace handles is used up here and never reaches
                // the wrapped connection.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && RichEditTextPro.forwardKeyEvent(RichEditTextPro.this, RichEditTextPro.this, KeyEvent.KEYCODE_DEL, event)) {
                    return true;
                }
            } 

            return super.sendKeyEvent(event);
        }
    }

    public static interface HashTagDeletedListener {
        void onHashTagDeleted(List<HashTagGroup.HashTag> hashTags, String text);
    }

    public static interface RichKeyInputListener {
        void onRichKeyInput(String text, int inputIndex);
    }

    public static interface TextChangeListener {
        void onTextChanged(String text, int start, int rangeCount, int addCount);

        /**
         * Paste passes the cleaned clipboard text here with true before inserting whatever string
         * this returns.
         */
        String transformPasteText(String text, boolean isFromClipboard);
    }

    public static interface TextInsertListener {
        void onTextInserted(String str, int start, int end);
    }
}
