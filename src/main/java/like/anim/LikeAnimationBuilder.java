/*
 * Groups a view, its LikeIconConfig and an extra click listener for
 * LikeAnimationHelper.playFromBuilder; setters return this for chaining.
 */
package like.anim;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class LikeAnimationBuilder {

    public LottieAnimationView view;
    public LikeIconConfig config;
    /**
     * Runs after each click has requested its animation load.
     */
    public View.OnClickListener clickListener;

    /**
     * Requires both animation paths; icon ids aren't checked here.
     */
    public boolean hasValidConfig() {
        return config != null && config.hasAnimations();
    }

    public LikeAnimationBuilder setConfig(LikeIconConfig config) {
        this.config = config;
        return this;
    }

    public LikeAnimationBuilder setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public LikeAnimationBuilder setView(LottieAnimationView view) {
        this.view = view;
        return this;
    }

}
