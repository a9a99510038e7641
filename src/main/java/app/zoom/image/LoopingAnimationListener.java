package app.zoom.image;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Controller listener that makes animated images restart from frame 0 after the last frame.
 */
public class LoopingAnimationListener extends com.facebook.drawee.controller.BaseControllerListener<ImageInfo> {

    @Override
    public void onFinalImageSet(final String id, @Nullable ImageInfo imageInfo, @Nullable final Animatable animation) {
        super.onFinalImageSet(id, imageInfo, animation);
        // Only drawables of type AnimatedDrawable2 get the frame listener; any other Animatable is left as the
        // superclass handles it.
        if (animation instanceof AnimatedDrawable2){
            ((AnimatedDrawable2) animation).setAnimationListener(new com.facebook.fresco.animation.drawable.BaseAnimationListener() {
                @Override
                public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable) {

                }

                @Override
                public void onAnimationStart(AnimatedDrawable2 animatedDrawable) {

                }

                @Override
                public void onAnimationFrame(AnimatedDrawable2 animatedDrawable, int frameNumber) {
                    // if the frame received is the last one, reset the animation to loop
                    if (animatedDrawable == null) {
                        return;
                    }
                    // With getFrameCount() frames the last index is getFrameCount() - 1, e.g. 10 frames makes frame 9 jump
                    // back to 0.
                    if (frameNumber >= animatedDrawable.getFrameCount() - 1) {
                        animatedDrawable.jumpToFrame(0);
                    }
                }

                @Override
                public void onAnimationReset(AnimatedDrawable2 animatedDrawable) {

                }

                @Override
                public void onAnimationStop(AnimatedDrawable2 animatedDrawable) {

                }
            });
        }
    }
}
