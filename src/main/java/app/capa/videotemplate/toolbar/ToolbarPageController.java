/*
 * A fragment base that manages an XYToolBar found inside a view group supplied by the subclass.
 * initToolbar stores the toolbar and its title view, routes the toolbar's two runnables to
 * onLeftClick and onRightClick, and wires a click on the toolbar itself to onBackClick.
 * onLeftClick finishes the activity, while onBackClick and onRightClick are empty hooks that
 * subclasses override. initToolbar must succeed before the other toolbar and title methods run,
 * because most of them dereference those fields unchecked. Only bindBackClick and
 * setToolbarVisible guard against a null toolbar.
 */
package app.capa.videotemplate.toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.xhstheme.view.XYToolBar;

import app.capa.dialog.NoNetworkView;
import xy.utils.thread.ThreadPriority;
import xy.utils.thread.task.PriorityRunnable;

public class ToolbarPageController extends BaseFragment {
    /**
     * Stays null until initToolbar receives a non-null group.
     */
    public XYToolBar toolbar;
    public TextView titleView;
    public NoNetworkView presenter;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing here; bindBackClick routes toolbar clicks to it, so subclasses override it to
     * react.
     */
    public void onBackClick() {
    }

    public void onRightClick() {
    }

    public void setLeftIcon(boolean z, int i) {
        this.toolbar.Z(z, i);
    }

    public void setRightIcon(boolean z, int i) {
        this.toolbar.d0(z, i);
    }

    public void setToolbarTitle(boolean z, String str) {
        this.toolbar.e0(z, str);
    }

    public void showBackIcon(boolean z) {
        // Delegates to setLeftIcon with the theme's back_left_b drawable.
        setLeftIcon(z, com.lorvodex.xhstheme.R.drawable.back_left_b);
    }

    public void setRightText(boolean z, CharSequence charSequence, int i) {
        // When run, the runnable calls onRightClick, so this path ends in the same hook as the one
        // set in initToolbar.
        this.toolbar.c0(z, charSequence, i, new PriorityRunnable("initRight", ThreadPriority.NORMAL) {
            @Override
            public void execute() {
                ToolbarPageController.this.onRightClick();
            }
        });
    }

    public void setTitleColor(int i) {
        this.titleView.setTextColor(i);
    }

    public void setTitleText(String str) {
        this.titleView.setText(str);
    }

    public void initToolbar(ViewGroup viewGroup, String str) {
        // A null group returns early and leaves toolbar and titleView unset, so later calls such
        // as setTitleText would throw NullPointerException.
        if (viewGroup == null) {
            return;
        }
        // If no view has this id, findViewById returns null and the call just below throws. A view
        // of another type makes the cast throw ClassCastException.
        XYToolBar xYToolBar = (XYToolBar) viewGroup.findViewById(com.lorvodex.capa.lib.R.id.xhs_theme_actionBar);
        this.toolbar = xYToolBar;
        ThreadPriority threadPriority = ThreadPriority.NORMAL;
        xYToolBar.X(new PriorityRunnable("actionBarL", threadPriority) {
            @Override
            public void execute() {
                ToolbarPageController.this.onLeftClick();
            }
        }, new PriorityRunnable("actionBarR", threadPriority) {
            @Override
            public void execute() {
                ToolbarPageController.this.onRightClick();
            }
        });
        // The title view is taken only after the toolbar field is set, because getTitleView needs
        // the found toolbar.
        this.titleView = this.toolbar.getTitleView();
        // Runs after the toolbar is assigned, so bindBackClick's null check passes and the
        // listener is attached.
        bindBackClick();
        this.titleView.setText(str);
    }

    public void initToolbarWithView(ViewGroup viewGroup, View view) {
        // Passes an empty title. If viewGroup is null, the early return leaves toolbar unset, and
        // the g0 call below then throws NullPointerException.
        initToolbar(viewGroup, "");
        this.toolbar.g0(view);
    }

    public void setLeftText(boolean z, CharSequence charSequence) {
        this.toolbar.a0(z, charSequence, new PriorityRunnable("initLeft", ThreadPriority.NORMAL) {
            @Override
            public void execute() {
                // Left-text taps end in onLeftClick, which by default finishes the activity.
                ToolbarPageController.this.onLeftClick();
            }
        });
    }

    public void bindBackClick() {
        ViewGroup viewGroup = this.toolbar;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolbarPageController.this.onBackClick();
                }
            });
        }
    }

    public void setToolbarVisible(boolean z) {
        // The toolbar is held as a plain ViewGroup, since only visibility calls are needed; a null
        // toolbar makes this a no-op.
        ViewGroup viewGroup = this.toolbar;
        if (viewGroup != null) {
            if (z) {
                // 0 is View.VISIBLE and 8 is View.GONE, so hiding the toolbar also frees its
                // layout space.
                viewGroup.setVisibility(0);
            } else {
                viewGroup.setVisibility(8);
            }
        }
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    /**
     * This finishes the activity returned by getActivity(), so it is only valid while the fragment is
     * attached.
     */
    public void onLeftClick() {
        getActivity().finish();
    }

    @Deprecated
    public void bindToolbarLegacy(ViewGroup viewGroup) {
    }

    public View getToolbarView() {
        // Returns null if initToolbar has not yet found a toolbar.
        return this.toolbar;
    }
}
