package app.zoom.image;

import android.graphics.drawable.Animatable;

import h.b.j0;

import l.k.j.a.c.a;
import l.k.l.m.h_2;

/**
 * Controller listener that makes animated images restart from frame 0 after the last frame.
 */
public class LoopingAnimationListener extends l.k.h.d.c_2<h_2> {

    @Override
    public void f(final String id, @j0 h_2 imageInfo, @j0 final Animatable animation) {
        super.f(id, imageInfo, animation);
        // Only drawables of type a get the frame listener; any other Animatable is left as the
        // superclass handles it.
        if (animation instanceof a){
            ((a) animation).s(new l.k.j.a.c.c_2() {
                @Override
                public void d(a animatedDrawable) {

                }

                @Override
                public void a(a animatedDrawable) {

                }

                @Override
                public void c(a animatedDrawable, int frameNumber) {
                    // if the frame received is the last one, reset the animation to loop
                    if (animatedDrawable == null) {
                        return;
                    }
                    // With i() frames the last index is i() - 1, e.g. 10 frames makes frame 9 jump
                    // back to 0.
                    if (frameNumber >= animatedDrawable.i() - 1) {
                        animatedDrawable.n(0);
                    }
                }

                @Override
                public void e(a animatedDrawable) {

                }

                @Override
                public void b(a animatedDrawable) {

                }
            });
        }
    }
}
