/*
 * A tip that stays at position 1, takes no touches and drives its circles with a three-view
 * animator. SlideBuilder forces the position and the animator, and createPopup records the slide
 * view's id so that a tap hands it to that animator with the two circle ids.
 */
package app.tip;

import android.view.View;

import com.lorvodex.widgets.R;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.annotation.DirectionType;
import anim.badge.motion.ThreeViewAnimator;
import anim.badge.motion.ViewAnimator;

public class SlideTipPopup extends TipPopup {

    private int slideViewId;

    @Override
    public void createPopup() {
        super.createPopup();
        slideViewId = R.id.view_slide;
    }

    @Override
    public void notifyListenerWithIds() {
        if (thirdListener != null) {
            thirdListener.start(null, tipView, innerCircleId, outerCircleId, slideViewId);
        }
    }

    private SlideTipPopup(SlideBuilder builder) {
        super(builder);
    }

    @Override
    public int getLayoutRes(@DirectionType int position) {
        // Position is ignored; only the white-style flag picks one of the two slide layouts.
        return isWhiteStyle() ? R.layout.widgets_tip_breath_slide_middle_top_layout_white : R.layout.widgets_tip_breath_slide_middle_top_layout;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public boolean isTouchable() {
        // Returning false also makes TipPopup skip its touch listeners and the window background,
        // and leaves the window untouchable.
        return false;
    }

    public static class SlideBuilder extends Builder {

        public SlideBuilder(@NonNull View anchorView, @NonNull String tag) {
            super(anchorView, tag);
        }

        @Override
        public Builder setThirdListener(ViewAnimator thirdListener) {
            // The animator passed in is dropped. applyPositionListeners ends up here too, so the
            // ViewPairAnimator it picks for position 1 becomes a ThreeViewAnimator.
            return super.setThirdListener(new ThreeViewAnimator());
        }

        @Override
        public Builder setPosition(@DirectionType int position) {
            // Any requested position becomes 1.
            return super.setPosition(1);
        }

        @Override
        public TipPresenter<View> build() {
            return new SlideTipPopup(this);
        }
    }
}
