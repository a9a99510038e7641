/*
 * Converts dp and sp values to pixels with the system Resources display metrics, so results follow
 * device density and system font scale, not any app-level configuration. Int receivers are widened
 * to Float first, and the properties without the F suffix truncate with toInt().
 */
package xy.utils.ext

import android.content.res.Resources
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP

//<editor-fold defaultstate="collapsed" desc="Dp function">
/** 將本地[Dp]轉換成[Int]型態的**Px** */
val Float.dp: Int
    inline get() {
        // Truncation rounds toward zero: 1.5 dp at density 2.625 is 3.9375, returned as 3.
        return TypedValue.applyDimension(COMPLEX_UNIT_DIP,
                this,
                Resources.getSystem().displayMetrics).toInt()
    }

/** 將本地[Dp]轉換成[Int]型態的**Px** */
val Int.dp: Int
    inline get() {
        return TypedValue.applyDimension(COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics).toInt()
    }

inline val Float.dpF: Float
    get() = TypedValue.applyDimension(COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics)
inline val Int.dpF: Float
    get() = TypedValue.applyDimension(COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics)
/**
 * Sp scaling also applies the system font scale, so it can differ from dp for the same number.
 */
inline val Float.sp: Int
    get() = TypedValue.applyDimension(COMPLEX_UNIT_SP,
            this,
            Resources.getSystem().displayMetrics).toInt()

inline val Int.sp: Int
    get() = TypedValue.applyDimension(COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().displayMetrics).toInt()

inline val Float.spF: Float
    get() = TypedValue.applyDimension(COMPLEX_UNIT_SP,
            this,
            Resources.getSystem().displayMetrics)
//</editor-fold>
