/*
 * Shared fast-out-slow-in interpolator and integer lerp: lerp(10, 20, 0.25f) = 10 + round(2.5f) =
 * 13.
 */
package widget.tab;

import android.view.animation.Interpolator;

public class TweenUtils
{
	public static final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

	public static int lerp(final int a, final int b, final float t)
	{
		return a + Math.round(t * (b - a));
	}
}
