/*
 * Switches a LottieAnimationView between a normal and a selected look from a LikeIconConfig.
 * applyIcon and playFromBuilder set the static appearance from the view's current selection, and
 * playFromBuilder also installs a click listener. That listener and playForState both end in
 * loadAnimation, which requests the chosen asset through a cancellable load and flips the
 * selection only once it is ready. The view's plain tag holds the pending load, so it serves no
 * other use on these views.
 */
package like.anim;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

public class LikeAnimationHelper {

    public static LikeAnimationHelper getInstance() {
        // Lazy holder: the single instance is built when InstanceHolder is first used.
        return InstanceHolder.getInstance();
    }

    private LikeAnimationHelper() {
    }

    public void playForState(Context context, LottieAnimationView view, LikeIconConfig config) {
        if (context == null || view == null
                || config == null || !config.hasAnimations()) return;

        String selected;
        // Picks by the state before the tap: a selected view plays selectedAnimation, an
        // unselected one plays normalAnimation.
        if (view.isSelected()) {
            selected = config.selectedAnimation;
        } else {
            selected = config.normalAnimation;
        }

        loadAnimation(context, view, selected);
    }

    public void loadAnimation(Context context, LottieAnimationView view, String selected) {

        if (view == null) return;

        if (TextUtils.isEmpty(selected)) return;

        // A load still pending from an earlier tap is cancelled, so only the latest request plays.
        Object tag = view.getTag();
        if (tag != null && tag instanceof Cancellable) {
            ((Cancellable) tag).cancel();
        }

        tag = LottieComposition.Factory.fromAssetFileName(context, selected, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition composition) {
                if (composition == null) return;
                // Selection flips only on a successful load. Starting unselected with SMALL_LIKE,
                // a tap loads LIKE_SMALL and the view becomes selected; the next tap loads
                // LIKE_SMALL_CANCEL and clears it. A null composition leaves the state as it was.
                view.setSelected(!view.isSelected());
                view.setComposition(composition);
                view.playAnimation();
            }
        });

        view.setTag(tag);
    }

    /**
     * Sets the static look without playing: when both icon ids are set, the drawable for the
     * current state is shown; otherwise, as with FILLS_LIKE, the animation path is set instead.
     * view must be non-null.
     */
    public void applyIcon(LottieAnimationView view, LikeIconConfig config) {
        if (config == null) return;
        if (config.hasIcons()) {
            int iconRes;
            if (view.isSelected()) {
                iconRes = config.selectedIcon;
            } else {
                iconRes = config.normalIcon;
            }
            view.setImageResource(iconRes);
        } else {
            String anim;
            if (view.isSelected()) {
                anim = config.selectedAnimation;
            } else {
                anim = config.normalAnimation;
            }
            view.setAnimation(anim);
        }
    }

    public void playWithConfig(Context context, LottieAnimationView view, LikeIconConfig config) {

        LikeAnimationBuilder builder = new LikeAnimationBuilder();

        builder.setView(view);
        builder.setConfig(config);

        playFromBuilder(context, builder);
    }

    public void playFromBuilder(Context context, LikeAnimationBuilder builder) {

        if (context == null || builder == null || builder.view == null
                || !builder.hasValidConfig()) return;

        LottieAnimationView view = builder.view;

        if (builder.config.hasIcons()) {
            int iconRes;
            if (view.isSelected()) {
                iconRes = builder.config.selectedIcon;
            } else {
                iconRes = builder.config.normalIcon;
            }
            view.setImageResource(iconRes);
        } else {
            String anim;
            if (view.isSelected()) {
                anim = builder.config.normalAnimation;
            } else {
                anim = builder.config.selectedAnimation;
            }
            view.setAnimation(anim);
        }

        // Replaces any click listener already on the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected;
                if (view.isSelected()) {
                    selected = builder.config.selectedAnimation;
                } else {
                    selected = builder.config.normalAnimation;
                }
                loadAnimation(context, view, selected);

                // Called after the load is requested; the selection flip happens in the load
                // callback, not here.
                if (null != builder.clickListener) builder.clickListener.onClick(v);
            }

        });
    }

    public static final class InstanceHolder {
        private static final LikeAnimationHelper instance = new LikeAnimationHelper();

        private InstanceHolder() {
        }

        public static LikeAnimationHelper getInstance() {
            return instance;
        }

    }

}
