/*
 * Maps input to a single pulse with x = input × 6. Over x 0 to 2 the value rises from 0 to 1 along
 * half a sine; over x 2 to 6 it falls back to 0 along a squared sine. Inputs 0, 1/3 and 1
 * therefore give about 0, 1 and 0. Input below 0, or at 1 and above, returns 0.
 */
package anim.badge.motion;

import android.animation.TimeInterpolator;

/**
 * 前 1/3 区间为正弦曲线，后 2/3 区间为正弦曲线的平方，区间外返回 0
 */
public class WaveInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        // x 对应 0-6 的波长区间
        float x = input * 6.0F;
        float start = 0;
        double value;

        // 波长的 1 / 3 部分为一种正弦应变，波长的 2 / 3 部分为另外一种正弦应变
        if (x >= start) {
            float wavelength = 6;
            if (x < (1 - 0.6666666F) * wavelength) {
                // 波长的1/3部分
                float firstPart = wavelength * 0.33333334F;
                value = Math.sin(3.1416F / firstPart * (x - firstPart / 2.0F - start)) * 0.5 + 0.5;
                return (float) value;
            }
        }

        float wavelength = 6;
        if (!(x >= (1 - 0.6666666F) * wavelength) || !(x < 6)) {
            return 0;
        }

        // 波长的2/3部分
        value = Math.pow(Math.sin(3.1416F / (0.6666666F * wavelength) * (x - 2.6666667F * wavelength / 2.0F - start)) * 0.5 + 0.5, 2.0);
        return (float) value;
    }
}
