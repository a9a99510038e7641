/*
 * Builds Android property animations for a few views and wires their listeners so each sequence
 * restarts itself from onAnimationEnd while an AnimCondition returns true. Each method reads
 * positions and timings once, at build time, and returns its AnimatorSet unstarted, so the caller
 * must call start. The slide and bounce methods call AnimCallback.onComplete when their loop
 * stops. playScaleFadeSequence joins a playDoubleViewPop set with a scale-and-fade set so the two
 * alternate; the other methods stand alone.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import anim.badge.motion.AnimCallback;
import anim.badge.motion.AnimCondition;
import anim.badge.motion.IndexProvider;
import app.ui.easing.EasingAnimator;
import app.ui.easing.EasingType;

/**
 * Holds only static factories; no state is shared between calls, and each returned set owns its
 * own animators and listeners.
 */
public abstract class AnimatorHelper {


    /**
     * Returns the pop set for fadeView's two companion views; once started, pop and scale-fade
     * alternate until animCondition is null or false at the end of a scale-fade pass.
     */
    static public AnimatorSet playScaleFadeSequence(final View someViewToPop, final View otherViewToPop, float fromScale, final View fadeView, final long fadeDelay, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        // Null condition and callback keep the pop set from restarting itself; its restart is
        // driven by the scale-fade listener below instead.
        final AnimatorSet doubleViewPopSet = AnimatorHelper.playDoubleViewPop(someViewToPop,otherViewToPop,fadeDelay,null,null);
        final AnimatorSet scaleFadeSet = new AnimatorSet();

        // Measuring first makes getMeasuredWidth valid even before layout, so the pivot can sit on
        // the right edge and scaleX grows leftward from there.
        fadeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fadeView.invalidate();
        fadeView.setPivotX(fadeView.getMeasuredWidth());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fadeView,"scaleX",0.2f,1f);
        scaleX.setStartDelay(fadeDelay);
        scaleX.setDuration(500);
        scaleX.setRepeatCount(0);
        scaleX.setInterpolator(new DecelerateInterpolator());

        scaleX.setRepeatMode(ValueAnimator.RESTART);


        // Animating alpha from 1 to 1 holds the view fully opaque for the scale phase, overriding
        // the 0 written in onAnimationStart.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(fadeView,"alpha",1f,1f);
        alphaIn.setStartDelay(fadeDelay);
        alphaIn.setDuration(500);
        alphaIn.setRepeatCount(0);
        alphaIn.setInterpolator(new DecelerateInterpolator());
        alphaIn.setRepeatMode(ValueAnimator.RESTART);


        // Starts when the scale ends; with fadeDelay 300 the scale runs from 300 to 800 ms into
        // the set and this fade from 800 to 1000 ms.
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(fadeView,"alpha",1f,0f);
        alphaOut.setStartDelay(fadeDelay+500);
        alphaOut.setDuration(200);
        alphaOut.setRepeatCount(0);
        alphaOut.setInterpolator(new AccelerateInterpolator());
        alphaOut.setRepeatMode(ValueAnimator.RESTART);



        scaleFadeSet.play(scaleX).with(alphaIn).with(alphaOut);

        // the two sets restart each other in turn
        scaleFadeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeView.setVisibility(View.INVISIBLE);
                fadeView.setAlpha(0f);
                if ( animCondition != null && animCondition.check()){
                    // Shortens the pause before the next pop by 200 ms, clamped at zero: fadeDelay
                    // 300 gives 100, fadeDelay 150 gives 0.
                    doubleViewPopSet.setStartDelay(fadeDelay-200>0 ? fadeDelay - 200 : 0);
                    doubleViewPopSet.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                fadeView.setVisibility(View.VISIBLE);
                fadeView.setAlpha(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Runs alongside the hiding listener that playDoubleViewPop already attached, so the views
        // are reset while the scale-fade set is started.
        doubleViewPopSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The set delay adds to the children's own fadeDelay, so with fadeDelay 300 the
                // scale begins 600 ms after the pop ends.
                scaleFadeSet.setStartDelay(fadeDelay);
                scaleFadeSet.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The scale-fade set never runs until the caller starts this pop set and it finishes.
        return doubleViewPopSet;
    }


    /**
     * Loops one scale-and-fade pass on fadeView while animCondition returns true.
     */
    static public AnimatorSet playScaleFadeIn(final View fadeView, final long fadeDelay, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        final AnimatorSet scaleFadeSet = new AnimatorSet();

        fadeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fadeView.invalidate();
        // Right-edge pivot, after a measure so the width is known, makes the scale grow leftward
        // from that edge.
        fadeView.setPivotX(fadeView.getMeasuredWidth());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fadeView,"scaleX",0.2f,1f);
        scaleX.setStartDelay(0);
        scaleX.setDuration(800);
        scaleX.setRepeatCount(0);
        scaleX.setInterpolator(new DecelerateInterpolator());

        scaleX.setRepeatMode(ValueAnimator.RESTART);


        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(fadeView,"alpha",1f,1f);
        alphaIn.setStartDelay(0);
        alphaIn.setDuration(800);
        alphaIn.setRepeatCount(0);
        alphaIn.setInterpolator(new DecelerateInterpolator());
        alphaIn.setRepeatMode(ValueAnimator.RESTART);


        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(fadeView,"alpha",1f,0f);
        // Begins where the 800 ms scale ends, fading out from 800 to 1200 ms.
        alphaOut.setStartDelay(800);
        alphaOut.setDuration(400);
        alphaOut.setRepeatCount(0);
        alphaOut.setInterpolator(new AccelerateInterpolator());
        alphaOut.setRepeatMode(ValueAnimator.RESTART);



        scaleFadeSet.play(scaleX).with(alphaIn).with(alphaOut);

        scaleFadeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeView.setVisibility(View.INVISIBLE);
                fadeView.setAlpha(0f);
                if ( animCondition != null && animCondition.check()){
                    // The first run waits only for any delay the caller set; each restart waits
                    // fadeDelay, so fadeDelay 500 gives a 1700 ms cycle.
                    scaleFadeSet.setStartDelay(fadeDelay);
                    scaleFadeSet.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                fadeView.setVisibility(View.VISIBLE);
                fadeView.setAlpha(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        return scaleFadeSet;
    }


    /**
     * Moves slideView by yDelta while fading it from 1 to 0, repeating while animCondition holds
     * and calling onComplete once when it stops.
     */
    static public AnimatorSet playSlideAndFadeOut(final View slideView, final long startDelay, final int yDelta, final long duration, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        // Captured once, so every repeat starts from this position even if the view's layout moves
        // later.
        final float startY = slideView.getY();
        // A positive yDelta moves the view down, since y grows downward; startY 200 with yDelta
        // -60 slides it from 200 to 140.
        ValueAnimator slideUpAnimator = EasingAnimator.createAnimator(EasingType.XHSCirEaseIn, duration, ObjectAnimator.ofFloat(slideView, "y", startY, startY + yDelta));
        slideUpAnimator.setRepeatCount(0);
        slideUpAnimator.setRepeatMode(ValueAnimator.RESTART);
        slideUpAnimator.setDuration(duration);

        ValueAnimator alpha = EasingAnimator.createAnimator(EasingType.XHSCirEaseIn,duration, ObjectAnimator.ofFloat(slideView,"alpha",1f,0f));

            alpha.setRepeatCount(0);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setDuration(duration);


        final AnimatorSet outSetSpecial = new AnimatorSet();
        outSetSpecial.play(slideUpAnimator).with(alpha);
        // The delay belongs to the set, so each restart below waits startDelay again before
        // moving.
        outSetSpecial.setStartDelay(startDelay);

        outSetSpecial.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideView.setVisibility(View.VISIBLE);
                // Restores full opacity because the previous pass ended at alpha 0.
                slideView.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if ( animCondition != null  && animCondition.check()){
                    outSetSpecial.start();
                }else {
                    // Reached only when the condition is null or false, so the callback runs once,
                    // after the final pass.
                    if ( doNotCareFunction != null) {
                        doNotCareFunction.onComplete();
                    }
            }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });



        return outSetSpecial;
    }

    /**
     * Slides arrowView from yDelta away back to its start position while fading in, repeating
     * while animCondition holds and calling onComplete when it stops.
     */
    static public AnimatorSet playSlideAndFadeIn(final View arrowView, final long startDelay, final int yDelta, final long duration, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        final float startY = arrowView.getY();
        // A 0-to-0 alpha animator lasting startDelay keeps the view transparent during the gap;
        // the set itself has no delay, so every restart includes this gap.
        ObjectAnimator dv = ObjectAnimator.ofFloat(arrowView, "alpha", 0f, 0f);
        dv.setRepeatCount(0);
        dv.setRepeatMode(ValueAnimator.RESTART);
        dv.setDuration(startDelay);

        // With startY 100 and yDelta 40, the view travels from 140 to 100 after the gap.
        ValueAnimator translate = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut, duration, ObjectAnimator.ofFloat(arrowView, "y", yDelta + startY, startY));
        translate.setStartDelay(startDelay);
        translate.setRepeatCount(0);
        translate.setRepeatMode(ValueAnimator.RESTART);
        translate.setDuration(duration);


        // Starts at 0.5, so the view jumps from the 0 held during the gap to half opacity, then
        // rises to 1.
        ValueAnimator alpha = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"alpha",0.5f,1f));
        alpha.setStartDelay(startDelay);
        alpha.setRepeatCount(0);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.setDuration(duration);



        final AnimatorSet outSetSpecial = new AnimatorSet();
        outSetSpecial.play(dv).with(translate).with(alpha);
        outSetSpecial.setStartDelay(0);



        outSetSpecial.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if ( animCondition !=null && animCondition.check()){
                    // Restarts with no set delay; the gap before the slide comes from the
                    // children's delays.
                    outSetSpecial.start();
                }
                else {
                    if ( doNotCareFunction != null) {
                        doNotCareFunction.onComplete();
                    }
                }

            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });



        return outSetSpecial;
    }


    /**
     * Plays the same delayed slide-in as playSlideAndFadeIn, then a bounce that repeats while
     * animCondition holds and indexProvider stays below count.
     */
    static public AnimatorSet playBounceRepeat(final View arrowView, final long startDelay, final int yDelta, final long duration, final int count, final AnimCondition animCondition, final AnimCallback doNotCareFunction, final IndexProvider indexProvider){
        final float startY = arrowView.getY();
        ObjectAnimator dv = ObjectAnimator.ofFloat(arrowView, "alpha", 0f, 0f);
        dv.setRepeatCount(0);
        dv.setRepeatMode(ValueAnimator.RESTART);
        dv.setDuration(startDelay);

        ValueAnimator translate = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut, duration, ObjectAnimator.ofFloat(arrowView, "y", yDelta + startY, startY));
        translate.setStartDelay(startDelay);
        translate.setRepeatCount(0);
        translate.setRepeatMode(ValueAnimator.RESTART);
        translate.setDuration(duration);


        ValueAnimator alpha = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"alpha",0.5f,1f));
        alpha.setStartDelay(startDelay);
        alpha.setRepeatCount(0);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.setDuration(duration);



        final AnimatorSet outSetSpecial = new AnimatorSet();
        AnimatorSet.Builder sbSpecial = outSetSpecial.play(dv).with(translate).with(alpha);
        outSetSpecial.setStartDelay(0);



        // Only shows the view on start; completion and onComplete are handled by the bounce
        // listener further down.
        outSetSpecial.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Returns from startY+yDelta to startY, the second half of each bounce.
        ValueAnimator dropDown = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"y",startY+yDelta,startY));
        dropDown.setRepeatCount(0);
        dropDown.setRepeatMode(ValueAnimator.RESTART);
        dropDown.setDuration(duration);

        // Leaves startY for startY+yDelta, the first half of each bounce.
        ValueAnimator dropUp = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"y",startY,startY+yDelta));
        dropUp.setRepeatCount(0);
        dropUp.setRepeatMode(ValueAnimator.RESTART);
        dropUp.setDuration(duration);


        final AnimatorSet rightDropDownAnim = new AnimatorSet();
        // Up first, then down, so each bounce starts and ends at startY, where the slide-in left
        // the view.
        rightDropDownAnim.playSequentially(dropUp,dropDown);

        rightDropDownAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // repeat the bounce until the provider reaches the given count
                if ( animCondition != null && animCondition.check()){
                    // nextIndex is called once per finished bounce; if it returns 1, 2, 3 on
                    // successive calls and count is 3, the bounce restarts twice, then onComplete
                    // runs. A null provider ends the loop after one bounce.
                    if ( indexProvider != null && indexProvider.nextIndex() < count) {
                        rightDropDownAnim.start();
                    } else {
                        if (doNotCareFunction != null) {
                            doNotCareFunction.onComplete();
                        }
                    }
                }else {
                    if ( doNotCareFunction != null) {
                        doNotCareFunction.onComplete();
                    }
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The bounce is chained to the slide-in, which ends last, so it follows the whole intro.
        outSetSpecial.play(translate).before(rightDropDownAnim);
        return outSetSpecial;
    }


    /**
     * Plays the same delayed slide-in, then a two-part bounce that repeats for as long as
     * animCondition returns true, with no count.
     */
    static public AnimatorSet playBounceOnce(final View arrowView, final long startDelay, final int yDelta, final long duration, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        final float startY = arrowView.getY();
        ObjectAnimator dv = ObjectAnimator.ofFloat(arrowView, "alpha", 0f, 0f);
        dv.setRepeatCount(0);
        dv.setRepeatMode(ValueAnimator.RESTART);
        dv.setDuration(startDelay);

        ValueAnimator translate = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut, duration, ObjectAnimator.ofFloat(arrowView, "y", yDelta + startY, startY));
        translate.setStartDelay(startDelay);
        translate.setRepeatCount(0);
        translate.setRepeatMode(ValueAnimator.RESTART);
        translate.setDuration(duration);


        ValueAnimator alpha = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"alpha",0.5f,1f));
        alpha.setStartDelay(startDelay);
        alpha.setRepeatCount(0);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.setDuration(duration);



        final AnimatorSet outSetSpecial = new AnimatorSet();
        AnimatorSet.Builder sbSpecial = outSetSpecial.play(dv).with(translate).with(alpha);
        outSetSpecial.setStartDelay(0);



        outSetSpecial.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ValueAnimator dropDown = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"y",startY+yDelta,startY));
        dropDown.setRepeatCount(0);
        dropDown.setRepeatMode(ValueAnimator.RESTART);
        dropDown.setDuration(duration);

        ValueAnimator dropUp = EasingAnimator.createAnimator(EasingType.XHSCirEaseOut,duration, ObjectAnimator.ofFloat(arrowView,"y",startY,startY+yDelta));
        dropUp.setRepeatCount(0);
        dropUp.setRepeatMode(ValueAnimator.RESTART);
        dropUp.setDuration(duration);


        final AnimatorSet rightDropDownAnim = new AnimatorSet();
        // Down first, then up: each pass sets y to startY+yDelta, moves to startY and ends back at
        // startY+yDelta, so consecutive passes join at the same point.
        rightDropDownAnim.playSequentially(dropDown,dropUp);

        rightDropDownAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlike playBounceRepeat there is no counter; only a null or false condition
                // stops the loop and triggers onComplete.
                if ( animCondition != null  && animCondition.check()){
                    rightDropDownAnim.start();
                }else {
                    if ( doNotCareFunction != null) {
                        doNotCareFunction.onComplete();
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outSetSpecial.play(translate).before(rightDropDownAnim);
        return outSetSpecial;
    }


    /**
     * Builds an 1850 ms pop: smallView scales up and half-fades in, shrinks, then both views grow
     * and fade out together.
     */
    static public AnimatorSet playDoubleViewPop(final View smallView, final View bigView, final long startDelay, final AnimCondition animCondition, final AnimCallback doNotCareFunction){
        final AnimatorSet set = new AnimatorSet();
        // Both views are shown at alpha 0 on start and hidden at alpha 0 on end, so nothing is
        // left visible between passes.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                smallView.setVisibility(View.VISIBLE);
                smallView.setAlpha(0f);
                bigView.setVisibility(View.VISIBLE);
                bigView.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                smallView.setAlpha(0f);
                smallView.setVisibility(View.INVISIBLE);
                bigView.setAlpha(0f);
                bigView.setVisibility(View.INVISIBLE);
                if ( animCondition != null  && animCondition.check()){
                    // The first run uses no set delay unless the caller adds one; startDelay
                    // applies only before each restart.
                    set.setStartDelay(startDelay);
                    set.start();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // small view pops in, shrinks, then both views grow while fading out
        ObjectAnimator dv = ObjectAnimator.ofFloat(smallView, "alpha", 0f, 0f);
        // Holds smallView at alpha 0 for the first 50 ms before the pop begins.
        dv.setStartDelay(0);
        dv.setDuration(50);
        dv.setRepeatCount(0);
        dv.setRepeatMode(ValueAnimator.RESTART);
        dv.setInterpolator(new DecelerateInterpolator());


        // From 50 to 450 ms smallView grows from 0.4 to 1.1 while alphaIn raises it to 0.5.
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(smallView, "scaleX", 0.4f, 1.1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(smallView, "scaleY", 0.4f, 1.1f);
        scaleXUp.setStartDelay(50);
        scaleXUp.setDuration(400);
        scaleXUp.setRepeatCount(0);
        scaleXUp.setRepeatMode(ValueAnimator.RESTART);
        scaleXUp.setInterpolator(new DecelerateInterpolator());
        scaleYUp.setStartDelay(50);
        scaleYUp.setDuration(400);
        scaleYUp.setRepeatCount(0);
        scaleYUp.setRepeatMode(ValueAnimator.RESTART);
        scaleYUp.setInterpolator(new DecelerateInterpolator());


        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(smallView, "alpha", 0f, 0.5f);
        alphaIn.setStartDelay(50);
        alphaIn.setDuration(400);
        alphaIn.setRepeatCount(0);
        alphaIn.setRepeatMode(ValueAnimator.RESTART);
        alphaIn.setInterpolator(new DecelerateInterpolator());
        AnimatorSet.Builder smallViewPopBuilder = set.play(dv).with(alphaIn).with(scaleXUp).with(scaleYUp);

        // From 450 to 850 ms smallView shrinks back to 0.5, accelerating.
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(smallView, "scaleX", 1.1f, 0.5f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(smallView, "scaleY", 1.1f, 0.5f);
        scaleXDown.setStartDelay(400+50);
        scaleXDown.setDuration(400);
        scaleXDown.setRepeatCount(0);
        scaleXDown.setRepeatMode(ValueAnimator.RESTART);
        scaleXDown.setInterpolator(new AccelerateInterpolator());
        scaleYDown.setStartDelay(400+50);
        scaleYDown.setDuration(400);
        scaleYDown.setRepeatCount(0);
        scaleYDown.setRepeatMode(ValueAnimator.RESTART);
        scaleYDown.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(smallView, "scaleX", 0.5f, 1.1f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(smallView, "scaleY", 0.5f, 1.1f);

        // Reassigning alphaIn is fine because the builder above already holds the first instance.
        alphaIn = ObjectAnimator.ofFloat(smallView, "alpha", 0.5f, 0.7f);
        alphaIn.setStartDelay(400+50);
        alphaIn.setDuration(400);
        alphaIn.setRepeatCount(0);
        alphaIn.setRepeatMode(ValueAnimator.RESTART);
        alphaIn.setInterpolator(new AccelerateInterpolator());
        smallViewPopBuilder.with(scaleXDown).with(scaleYDown).with(alphaIn);


        // From 850 to 1850 ms smallView grows again from 0.5 to 1.1.
        scaleXOut.setDuration(1000);
        scaleXOut.setStartDelay(400+400+50);
        scaleXOut.setRepeatCount(0);
        scaleXOut.setRepeatMode(ValueAnimator.RESTART);
        scaleXOut.setInterpolator(new DecelerateInterpolator());
        scaleYOut.setDuration(1000);
        scaleYOut.setStartDelay(400+400+50);
        scaleYOut.setRepeatCount(0);
        scaleYOut.setRepeatMode(ValueAnimator.RESTART);
        scaleYOut.setInterpolator(new DecelerateInterpolator());


        // Targets smallView despite its name, fading it from 0.7 to 0 over 850 to 1850 ms;
        // 1200-350 equals 850.
        ObjectAnimator bigViewAlpha = ObjectAnimator.ofFloat(smallView,"alpha",0.7f,0f);
        bigViewAlpha.setStartDelay(1200-350);
        bigViewAlpha.setDuration(1000);
        bigViewAlpha.setRepeatCount(0);
        bigViewAlpha.setRepeatMode(ValueAnimator.RESTART);
        bigViewAlpha.setInterpolator(new DecelerateInterpolator());

        AnimatorSet.Builder bigViewBuilder = smallViewPopBuilder.with(scaleXOut).with(scaleYOut).with(bigViewAlpha);


        // The first scaleXOut/scaleYOut pair was added at the builder call above, so the names can
        // be reused for bigView.
        scaleXOut = ObjectAnimator.ofFloat(bigView, "scaleX", 0.5f, 1.1f);
        scaleYOut = ObjectAnimator.ofFloat(bigView, "scaleY", 0.5f, 1.1f);

        // bigView appears at 0.25 at 850 ms and fades to 0 by 1850 ms while it scales from 0.5 to
        // 1.1.
        ObjectAnimator bigViewAlphaIn = ObjectAnimator.ofFloat(bigView,"alpha",0.25f,0f);

        bigViewAlphaIn.setRepeatCount(0);
        bigViewAlphaIn.setStartDelay(400+400+50);
        bigViewAlphaIn.setRepeatMode(ValueAnimator.RESTART);
        bigViewAlphaIn.setDuration(1000);
        bigViewAlphaIn.setInterpolator(new DecelerateInterpolator());
        scaleXOut.setDuration(1000);
        scaleXOut.setStartDelay(400+400+50);
        scaleXOut.setRepeatCount(0);
        scaleXOut.setRepeatMode(ValueAnimator.RESTART);
        scaleXOut.setInterpolator(new DecelerateInterpolator());
        scaleYOut.setDuration(1000);
        scaleYOut.setStartDelay(400+400+50);
        scaleYOut.setRepeatCount(0);
        scaleYOut.setRepeatMode(ValueAnimator.RESTART);
        scaleYOut.setInterpolator(new DecelerateInterpolator());
        // Every animator hangs off the same builder with "with", so all start together and are
        // staggered only by their own start delays.
        bigViewBuilder.with(scaleXOut).with(scaleYOut).with(bigViewAlphaIn);


        return set;
    }

}
