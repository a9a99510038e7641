/*
 * LinearLayout that keeps at most one RadioButton checked among its descendants, including buttons
 * inside nested layouts, and reports changes through a CheckedChangeCallback. A shared
 * CheckedChangeHandler is attached to each button as it is added. When a button becomes checked,
 * the handler unchecks the previously recorded one and stores the new id in checkedId, where -1
 * means none. The checking flag is raised around programmatic unchecks so the handler ignores the
 * callbacks those cause. The group's own hierarchy listener is installed in the constructor, and
 * user hierarchy listeners are chained behind it.
 */
package app.capa.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

public class RadioGroupView extends LinearLayout {
    /**
     * View.NO_ID is also -1, which is why buttons without an id are given a generated one.
     */
    private int checkedId = -1;
    /**
     * True while the group itself is changing a button's state; the handler returns at once while
     * it is set.
     */
    private boolean checking = false;
    private CheckedChangeCallback onCheckedChangeListener;
    private ChildChangeListener hierarchyListener;
    private CompoundButton.OnCheckedChangeListener checkChangeListener;

    public interface CheckedChangeCallback {
        void onCheckedChanged(RadioGroupView radioGroupView, @IdRes int checkId);
    }

    /**
     * Listener for the event when the checked radio button changes. This is the internal listener attached to all child
     * radio buttons to monitor their state change events
     */
    public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        private CheckedChangeHandler() {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // prevents from infinite recursion
            if (!checking) {
                // An uncheck matters only when it hits the recorded button. It then clears the
                // selection and reports -1, and all other unchecks are ignored.
                if (!isChecked) {
                    if (buttonView.getId() == checkedId) {
                        setCheckedId(-1);
                    }
                    return;
                }
                // Example: with A checked and B tapped, B's handler raises the flag and unchecks
                // A, and A's handler sees the flag and returns. The flag is lowered, then B is
                // recorded and reported once.
                checking = true;
                if (checkedId != -1) {
                    setChildCheckedState(checkedId, false);
                }
                checking = false;
                // Only reached for checks; a direct uncheck of the checked button cleared checkedId
                // above.
                int id = buttonView.getId();
                setCheckedId(id);
            }
        }
    }

    public class ChildChangeListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        private ChildChangeListener() {
        }

        /**
         * Buttons get an id and the shared handler, and groups are searched recursively. Only
         * views present at this moment are wired; later additions inside a nested layout are not
         * seen.
         */
        public void configureChildren(View view) {
            if (view instanceof RadioButton) {
                int id = view.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = generateViewId();
                    view.setId(id);
                }
                ((RadioButton) view).setOnCheckedChangeListener(checkChangeListener);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() == 0) {
                    return;
                }
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    configureChildren(viewGroup.getChildAt(i));
                }
            }
        }

        @Override public void onChildViewAdded(View parent, View child) {
            configureChildren(child);
            // Repeats the id and handler setup for direct children of this group.
            if (parent == RadioGroupView.this && child instanceof RadioButton) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = generateViewId();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(checkChangeListener);
            }

            // Forwards to the listener given through setOnHierarchyChangeListener, after the
            // group's own setup.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }

        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only direct child buttons lose the handler; buttons inside a removed nested layout
            // keep it.
            if (parent == RadioGroupView.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    public RadioGroupView(Context context) {
        super(context);
        // Only this constructor forces horizontal; the XML constructor takes its orientation from
        // attributes.
        setOrientation(LinearLayout.HORIZONTAL);
        setupListeners();
    }

    public RadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupListeners();
    }

    private void setupListeners() {
        checkChangeListener = new CheckedChangeHandler();
        // Calls the superclass directly, because this class's override only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener = new ChildChangeListener());
    }

    private void setChildCheckedState(int childId, boolean state) {
        // findViewById searches the whole subtree, which is how nested buttons are reached. Ids
        // that match nothing, or match a non-button, are skipped.
        View checked = findViewById(childId);
        if (checked != null && checked instanceof RadioButton) {
            ((RadioButton) checked).setChecked(state);
        }
    }

    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(RadioGroupView.this, id);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button added already checked takes over the selection before it is attached. The
        // previous button is unchecked under the guard, then the new id is recorded and reported.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                checking = true;
                if (checkedId != -1) {
                    setChildCheckedState(checkedId, false);
                }
                checking = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void check(@IdRes int id) {
        // don't even bother
        if (id != -1 && id == checkedId) {
            return;
        }
        if (checkedId != -1) {
            checking = true;
            setChildCheckedState(checkedId, false);
            checking = false;
        }

        if (id != -1) {
            // When this changes a RadioButton's state, that button's handler also records the id.
            // The following call covers ids with no matching button and the -1 clear.
            setChildCheckedState(id, true);
        }
        setCheckedId(id);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reported as the platform RadioGroup so that accessibility services treat it as one.
        return RadioGroup.class.getName();
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void clearCheck() {
        check(-1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // checkedId may already be set here by addView during inflation. The guard keeps the
            // handler out while the button is set, and the listener is notified afterwards.
            checking = true;
            setChildCheckedState(checkedId, true);
            checking = false;
            setCheckedId(checkedId);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeCallback listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Replacing the superclass listener would stop later-added buttons from getting the check
     * handler, so the caller's listener is only stored and called afterwards.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.delegate = listener;
    }
}
