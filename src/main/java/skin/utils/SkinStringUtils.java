/*
 * Static helpers for capped count labels, two-decimal formatting, clamping, null-tolerant
 * emptiness and equality checks, and quiet closing.
 */
package skin.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class SkinStringUtils {

    /**
     * Returns the count as text, or a run of "cap" nines followed by "+" when the count has more than "cap" digits.
     */
    public static String toCappedString(int count, int cap) {

        // For count 1234 and cap 3 there are 4 digits, more than 3, so the result is "999+"; count
        // 999 gives "999". Zero and negative counts have 0 digits, so they print unchanged.
        if(SkinStringUtils.digitCount(count) > cap) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= cap; i++) {
                sb.append("9");
            }
            sb.append("+");
            return sb.toString();
        } else {
            return String.valueOf(count);
        }
    }

    public static String formatTwoDecimals(double value) {
        // A fixed locale makes the output independent of the device default; for example, 3.14159
        // becomes "3.14".
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    public static String formatTwoDecimals(float value) {
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    public static int digitCount(int i) {
        // Adds one to log10 and truncates: 999 gives 3.9996… then 3, and 1000 gives 4. Zero and
        // negatives return 0.
        return i <= 0 ? 0 : (int) (Math.log10(i) + 1);
    }

    public static int digitCount(long i) {
        return i <= 0 ? 0 : (int) (Math.log10(i) + 1);
    }

    /**
     * Assumes min <= max. If not, a value below min returns min, since that check comes first.
     */
    public static float clamp(float value, float min, float max) {
        if(value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    public static int clamp(int value, int min, int max) {
        if(value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEqualSafe(Object obj1, Object obj2) {
        // The same reference, including both null, is equal. Otherwise obj1's equals decides, and
        // a null obj1 with a non-null obj2 is unequal.
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }

    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
