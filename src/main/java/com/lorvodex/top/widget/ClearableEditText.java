/*
 * A compound input field that inflates a layout holding a label TextView, an EditText and a delete
 * button, then wires them together. An internal TextWatcher passes every onTextChanged call on to
 * an optional listener. After each change it shows the delete button when the field has text and
 * hides it when the field is empty. Clicking the delete button empties the field and then calls an
 * optional clear listener.
 */
package com.lorvodex.top.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.top.R;

public class ClearableEditText extends FrameLayout {
    private TextView leftTextView;
    private EditText editText;
    private ImageView deleteButton;
    /**
     * Receives each onTextChanged call from the internal watcher. While it is null, changes are
     * not reported.
     */
    private OnTextChangedListener textChangedListener;
    /**
     * Called after the delete button has emptied the field, with the button passed as the clicked
     * view.
     */
    private View.OnClickListener clearTextListener;

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setOnClearTextListener(OnClickListener clearTextListener) {
        this.clearTextListener = clearTextListener;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSelection(int start) {
        editText.setSelection(start);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Puts the cursor after the last character so typing continues at the end. Empty or null text
     * skips setSelection and leaves the cursor where setText put it.
     */
    public void setText(String text) {
        editText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    /**
     * Returns the same EditText instance as getEditText.
     */
    public EditText getEditTextView() {
        return editText;
    }

    private void initViews() {
        // Inflates with this view as the parent, so the findViewById lookups below only work after
        // this call.
        LayoutInflater.from(getContext()).inflate(R.layout.matrix_view_clearable_edittext, this);
        editText = findViewById(R.id.text);
        deleteButton = findViewById(R.id.btn_delete);
        leftTextView = findViewById(R.id.matrix_profile_text_1);
        editText.addTextChangedListener(new ClearableTextWatcher());

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher, whose afterTextChanged hides the button.
                // The text is cleared before the listener runs, so the listener sees an empty
                // field.
                editText.setText("");
                if (clearTextListener != null) {
                    clearTextListener.onClick(v);
                }
            }
        });
        // Starts hidden because the field starts empty; afterTextChanged shows it once text
        // exists.
        deleteButton.setVisibility(View.GONE);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setImeActionLabel(CharSequence label, int actionId) {
        editText.setImeActionLabel(label, actionId);
    }

    public void setHintText(int redId) {
        editText.setHint(redId);
    }

    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
        editText.setOnEditorActionListener(actionListener);
    }

    private class ClearableTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textChangedListener != null) {
                textChangedListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A length of 0 hides the button and any other length shows it, so a programmatic
            // setText with a non-empty string also reveals it.
            if (s.length() > 0) {
                deleteButton.setVisibility(VISIBLE);
            } else {
                deleteButton.setVisibility(GONE);
            }
        }
    }

    public void setEditTextFocusable(boolean focusable) {
        editText.setFocusable(focusable);
    }
}
