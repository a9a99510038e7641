/*
 * Draws a gender option: a background circle, a gender-colored highlight circle faded over it when
 * checked, a figure drawable covering the circle, a check mark at the circle's bottom edge, and a
 * label below. XML attributes choose the gender and the initial checked state. Those two values
 * pick the string, the figure and the highlight color, and the paints are built from them.
 * onMeasure takes the radius from the measured width, and onDraw places everything relative to
 * that radius. check() fades the highlight, and setGender() reloads the resources and rebuilds the
 * paints.
 */
package com.lorvodex.top.login.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.lorvodex.top.R
import com.lorvodex.top.getColor
import com.lorvodex.top.getDrawable
import com.lorvodex.top.getString
import com.lorvodex.xhstheme.utils.TypefaceUtils

class GenderCheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    enum class Gender {
        MALE, FEMALE
    }

    private var checked = false

    private var mHeight: Int = 0
    private var mWidth: Int = 0

    private var mBackgroundRadius = 0f
    private var mDescriptionTextWidth = 0f

    private var mDefaultBackgroundColor = R.color.login_gender_background_default_color
    private var mCheckedBackgroundColor = R.color.xhsTheme_colorRed
    private var mTextViewDefaultColor = R.color.xhsTheme_colorGrayLevel3
    private var mTextViewCheckedColor = R.color.xhsTheme_colorGrayLevel1

    private var mGenderText = "男"
    private var mTextSize = 14F
    private var gender = Gender.MALE

    private lateinit var mBackgroundCirclePaint: Paint
    private lateinit var mAnimCirclePaint: Paint
    private lateinit var mDescriptionPaint: Paint
    private  var mGenderFigureDrawable: Drawable? = null
    private  var mCheckBoxCircleDrawable: Drawable? = null


    /**
     * Order matters: initConfig fixes gender and checked state, initPain reads both for colors,
     * alpha and label width, and the animators write to the highlight paint that initPain creates.
     */
    init {
        initConfig(context, attrs)
        initPain(context)
        initAnimator()
    }

    private fun initConfig(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.LoginGenderCheckBoxView
        ).apply {
            // Attribute index 4 must be exactly "male" to select MALE; any other value, or a
            // missing one (null), gives FEMALE.
            gender = if (getString(4) == "male") Gender.MALE else Gender.FEMALE
            checked = getBoolean(1, false)
            mTextSize = getDimension(0, 15F)
            mDefaultBackgroundColor = getResourceId(3, R.color.login_gender_background_default_color)

            recycle()
        }
        // Gender-specific text, figure and highlight color are loaded only after the attributes
        // are read, because they depend on gender.
        initRes()
        mCheckBoxCircleDrawable = getDrawable(R.drawable.login_icon_check_view_box)
        if (!checked) mCheckBoxCircleDrawable?.alpha = 0
    }

    private fun initRes() {
        mGenderText = getString(if (gender == Gender.MALE) R.string.login_male else R.string.login_female)
        mGenderFigureDrawable = getDrawable(if (gender == Gender.FEMALE) R.drawable.login_icon_check_view_female_checked else R.drawable.login_icon_check_view_male_checked)
        mCheckedBackgroundColor = if (gender == Gender.FEMALE) R.color.xhsTheme_colorRed else R.color.xhsTheme_colorNaviBlue
    }

    private fun initPain(context: Context) {
        mBackgroundCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(mDefaultBackgroundColor)
        }
        mAnimCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(mCheckedBackgroundColor)
            // The highlight starts transparent when unchecked; check() later compares this alpha
            // with 0 and 255 to decide whether to animate.
            if (!checked) alpha = 0
        }

        mDescriptionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(if (!checked) mTextViewDefaultColor else mTextViewCheckedColor, true)
            textSize = mTextSize
            typeface = TypefaceUtils.getTypeface(context, 0)
            // Half the label width, which onDraw uses to center the text horizontally under the
            // circle.
            mDescriptionTextWidth = measureText(mGenderText) / 2
        }
    }

    private fun initAnimator() {
        // Both animators run for 300 ms and write the highlight alpha on every frame, from 0 to
        // 255 when checking and from 255 to 0 when unchecking, redrawing on each update.
        mCheckAnimator = ValueAnimator.ofInt(0, 255).apply {
            duration = 300
        }
        mCheckAnimator.addUpdateListener {
            mAnimCirclePaint.alpha = it.animatedValue as Int
            invalidate()
        }

        mUnCheckAnimator = ValueAnimator.ofInt(255, 0).apply {
            duration = 300
        }
        mUnCheckAnimator.addUpdateListener {
            mAnimCirclePaint.alpha = it.animatedValue as Int
            invalidate()
        }
    }

    /**
     * lateinit lets the init block assign these even though they are declared after it.
     */
    private lateinit var mCheckAnimator: ValueAnimator
    private lateinit var mUnCheckAnimator: ValueAnimator


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // For example, a view 100 px wide gives radius 50. The figure gets a 100×100 box at the
        // origin, and the check mark gets a 20×20 box (radius/5 each way) centered on the origin,
        // which onDraw then moves.
        mBackgroundRadius = (mWidth / 2).toFloat()
        //性别图片
        mGenderFigureDrawable?.setBounds(0, 0, (mBackgroundRadius * 2).toInt(), (mBackgroundRadius * 2).toInt())
        //勾选中间框
        mCheckBoxCircleDrawable?.setBounds(
            -(mBackgroundRadius / 5).toInt(), -(mBackgroundRadius / 5).toInt(), (mBackgroundRadius / 5).toInt(),
            (mBackgroundRadius / 5).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The origin moves to the circle center, so the highlight is painted over the background
        // with its animated alpha.
        canvas.translate(mBackgroundRadius, mBackgroundRadius)
        canvas.drawCircle(0f, 0f, mBackgroundRadius, mBackgroundCirclePaint)
        canvas.drawCircle(0f, 0f, mBackgroundRadius, mAnimCirclePaint)

        canvas.translate(-mBackgroundRadius, -mBackgroundRadius)
        //实体部分
        if (isChecked()) mGenderFigureDrawable?.alpha = 255 else mGenderFigureDrawable?.alpha = 255 * 3 / 4
        mGenderFigureDrawable?.draw(canvas)

        //中间框
        canvas.translate(mBackgroundRadius, mBackgroundRadius * 2)
        mCheckBoxCircleDrawable?.alpha = if (!checked) 0 else 255
        mCheckBoxCircleDrawable?.draw(canvas)

        //性别文字
        canvas.translate(-mDescriptionTextWidth, mBackgroundRadius * 0.85F)
        canvas.drawText(mGenderText, 0f, 0f, mDescriptionPaint)
    }

    fun setGender(gender: Gender) {
        this.gender = gender
        initRes()
        // Rebuilding the paints after initRes picks up the new highlight color and label width.
        // The new highlight alpha follows the current checked state, and the animator listeners
        // use whichever paint the field holds.
        initPain(context)
        invalidate()
    }

    fun check(checked: Boolean) {
        this.checked = checked
        // Ending both animators snaps the alpha to the final value of any running one. For
        // example, check(true) during an uncheck leaves alpha at 0, and the highlight then fades
        // in from there.
        mCheckAnimator.end()
        mUnCheckAnimator.end()

        if (isChecked()) {
            // The fade starts only from full transparency, so repeated check(true) calls do not
            // replay it.
            if (mAnimCirclePaint.alpha == 0) mCheckAnimator.start()
            mDescriptionPaint.color = getColor(mTextViewCheckedColor, true)
        } else {
            if (mAnimCirclePaint.alpha == 255) mUnCheckAnimator.start()
            mDescriptionPaint.color = getColor(mTextViewDefaultColor, true)
        }
    }

    fun isChecked() = checked

}
