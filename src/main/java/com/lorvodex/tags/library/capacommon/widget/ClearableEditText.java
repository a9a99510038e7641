/*
 * Wraps an EditText in a FrameLayout inflated from a layout, adding a delete button that is shown
 * only while the field holds text and empties the field when tapped, plus a left-hand TextView
 * that starts hidden. Both constructors run initViews, which inflates the layout and wires the
 * listeners. After each edit, the inner EditTextWatcher toggles the button and relays
 * onTextChanged to an optional listener. Hints, IME options, selection and editor actions are set
 * through methods that act directly on the inner EditText.
 */
package com.lorvodex.tags.library.capacommon.widget;

import android.content.Context;
import android.os.Build;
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

import com.lorvodex.tags.library.R;

public class ClearableEditText extends FrameLayout {
    /**
     * Optional hook run when the delete button is tapped; while it is null, a tap only clears the
     * field.
     */
    private View.OnClickListener clearTextListener;
    private EditText editText;
    private ImageView deleteButton;
    /**
     * Optional receiver for every onTextChanged call relayed by EditTextWatcher.
     */
    private OnTextChangedListener textChangedListener;
    private TextView leftTextView;

    public ClearableEditText(Context context){
        this(context,null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById lookups below resolve; every other method relies on these fields being set.
        LayoutInflater.from(getContext()).inflate(R.layout.tags_view_clearable_edittext,this);
        editText = (EditText)findViewById(R.id.text);
        deleteButton = (ImageView)findViewById(R.id.btn_delete);
        leftTextView = (TextView)findViewById(R.id.text_1);
        leftTextView.setVisibility(GONE);
        editText.addTextChangedListener(new EditTextWatcher());
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The hook runs before setText(""), so it can still read the old text through
                // getText(); the clear then reaches the watcher, which hides the button.
                if (clearTextListener != null){
                    clearTextListener.onClick(view);
                }
                editText.setText("");
            }
        });
        // Hidden at first because the field starts empty, and afterTextChanged only updates
        // visibility once an edit happens.
        deleteButton.setVisibility(GONE);
    }

    /**
     * android8.0以上需要下面处理
     */
    @Override
    public int getAutofillType() {
        // On API 26 and above this container reports no autofill type, so autofill is turned off
        // for it; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return View.AUTOFILL_TYPE_NONE;
        }
        return super.getAutofillType();
    }

    public EditText getEditText(){return editText;}
    public EditText getEditTextView() {
        return editText;
    }

    public TextView getLeftTextView(){return leftTextView;}

    public String getText(){return editText.getText().toString();}

    public void setHintText(int hintResId){editText.setHint(hintResId);}

    public void setHintText(String hintString){editText.setHint(hintString);}

    public void setImeActionLabel(CharSequence label,int actionId){editText.setImeActionLabel(label,actionId);}

    public void setImeOptions(int imeOptions){editText.setImeOptions(imeOptions);}

    public void setOnClearTextListener(View.OnClickListener clearTextListener){
        this.clearTextListener = clearTextListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener){
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener){
        this.textChangedListener = textChangedListener;
    }

    public void setSelection(int index){editText.setSelection(index);}

    public void setText(String text){
        editText.setText(text);
        // The cursor moves to the end of new text, so "abc" leaves the selection at index 3; null
        // or empty text skips setSelection.
        if (!TextUtils.isEmpty(text)){
            editText.setSelection(text.length());
        }
    }

    public interface OnTextChangedListener{
        public abstract void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3);
    }

    public class EditTextWatcher implements TextWatcher {
        private EditTextWatcher() {}

        @Override
        public void afterTextChanged(Editable paramEditable) {
            // Visibility follows the text length: one or more characters shows the delete button
            // and zero hides it, including after a clear.
            if (paramEditable.length() > 0) {
                ClearableEditText.this.deleteButton.setVisibility(VISIBLE);
            }else {
                ClearableEditText.this.deleteButton.setVisibility(GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        }

        @Override
        public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            // Arguments are passed on unchanged, and nothing is relayed while no listener is set.
            if (ClearableEditText.this.textChangedListener != null){
                ClearableEditText.this.textChangedListener.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
            }
        }
    }
}
