/*
 * Finds the nearest view, starting at a pager and climbing its parents, whose coordinator layout
 * params carry a ViewPagerBottomSheetBehavior, and attaches a page listener that updates that
 * behavior after each page change. Binding does nothing when no such ancestor exists, and each
 * call adds one more listener.
 */
package app.capa.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorvodex.capacore.bottomsheet.ViewPagerBottomSheetBehavior;

/**
 * Bind a bottom sheet behavior to a view pager.
 */
public final class BottomSheetPagerBinder {
    /**
     * The start view itself is checked first, so a pager that is itself the sheet binds to its own
     * behavior; the walk returns null once it reaches a parent that is not a View.
     */
    private static View findBottomSheetParent(View view) {
        while (view != null) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) lp;
                if (params.getBehavior() instanceof ViewPagerBottomSheetBehavior<?>) {
                    return view;
                }
            }
            final ViewParent parent = view.getParent();
            view = parent != null && parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static void bindToPager(ViewPager pager) {
        final View parent = findBottomSheetParent(pager);
        if (parent != null) {
            pager.addOnPageChangeListener(new BottomSheetPageListener(pager, parent));
        }
    }

    public static class BottomSheetPageListener extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPager pager;
        private final ViewPagerBottomSheetBehavior<View> behavior;

        private BottomSheetPageListener(ViewPager pager, View view) {
            this.pager = pager;
            // The behavior is looked up once here, so the listener keeps this instance even if the
            // sheet's behavior is replaced later.
            this.behavior = ViewPagerBottomSheetBehavior.from(view);
        }

        @Override
        public void onPageSelected(int i) {
            // Posting defers the update until after this selection callback returns, instead of
            // running it during the page change.
            pager.post(behavior::updateScrollingChild);
        }
    }
}
