/*
 * Binds an editable list of vote options to RecyclerView rows and writes each row's typed text
 * straight back into its VoteOption. It reports through updateAddItem whether another option may
 * be added. Rows are reused, so each bind detaches the row's previous TextWatcher before setting
 * the text, then attaches a new one tied to the current option. A focused row shows its remove
 * button only while more than two options exist. Removing deletes the option, rebinds every row,
 * recomputes the add state and calls clearFocus.
 */
package vote.sticker

import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entities2.VoteOption
import app.keyboard.ActivityUtil
import app.keyboard.ColorParser
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import skin.utils.setClickListener
import sticker.layout.LengthLimitInputFilter
import xy.utils.ext.hideView
import xy.utils.ext.showView

/**
 * Desc: 编辑页的投票贴纸的适配器
 */
class VoteOptionAdapter(
    val mData: MutableList<VoteOption>,
    val updateAddItem: (show: Boolean) -> Unit,
    val clearFocus: () -> Unit
) : RecyclerView.Adapter<VoteOptionViewHolder>() {

    /**
     * When true, rows show their number icon fully opaque and a darker hint; it is read only while
     * binding, so changes appear after a rebind.
     */
    var isUnfocused = false

    /**
     * Character limit passed to LengthLimitInputFilter on each bind.
     */
    var MAX_OPTION_LENGTH = 12
    /**
     * Once the list holds this many options, adding is disabled.
     */
    var MAX_OPTION_COUNT = 10

    fun updateAddButton() {
        // Adding is allowed only with at least two non-empty options and fewer than
        // MAX_OPTION_COUNT entries; e.g. 3 options with 2 filled gives true, and 10 options gives
        // false.
        val notEmptyList = mutableListOf<VoteOption>()
        mData.forEach {
            if (it.optionDesc.isNotEmpty()) {
                notEmptyList.add(it)
            }
        }
        //按钮添加是指满足10个，如果有内容则可以继续添加。眼前的只是视觉效果有内容的是亮的，没有内容的按钮是灰色
        if (notEmptyList.size < 2 || mData.size >= MAX_OPTION_COUNT) {
            updateAddItem(false)
        } else {
            updateAddItem(true)
        }
    }

    override fun onBindViewHolder(holder: VoteOptionViewHolder, position: Int) {
        /**
         * 添加假\真聚焦时的效果改变
         */
        val voteOption = mData[position]

        // Positions 9 and beyond all reuse the tenth badge.
        val res: Int = when (position) {
            0 -> R.drawable.red_view_sticker_vote_item_no_1
            1 -> R.drawable.red_view_sticker_vote_item_no_2
            2 -> R.drawable.red_view_sticker_vote_item_no_3
            3 -> R.drawable.red_view_sticker_vote_item_no_4
            4 -> R.drawable.red_view_sticker_vote_item_no_5
            5 -> R.drawable.red_view_sticker_vote_item_no_6
            6 -> R.drawable.red_view_sticker_vote_item_no_7
            7 -> R.drawable.red_view_sticker_vote_item_no_8
            8 -> R.drawable.red_view_sticker_vote_item_no_9
            else -> R.drawable.red_view_sticker_vote_item_no_10
        }
        holder.voteItemNumber.setImageResource(res)
        /**
         * text watcher
         */
        holder.apply {
            // The holder may still carry the watcher of an option it showed before. setText would
            // fire that watcher and write this text into the other option.
            voteItemContent.removeTextChangedListener(textWatcher)

            voteItemContent.setText(voteOption.optionDesc)
            //选项文案图标的改变
            voteItemNumber.alpha =
                if (isUnfocused || voteOption.optionDesc.isNotEmpty()) 1f else 0.6f
            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    voteOption.optionDesc = s.toString()
                    // Unlike the bind, opacity here follows only the text and ignores isUnfocused.
                    voteItemNumber.alpha = if (voteOption.optionDesc.isNotEmpty()) 1f else 0.6f
                    // Every keystroke re-evaluates the add button.
                    updateAddButton()
                }
            }
            // Replaces the whole filter array, so filters never pile up across rebinds.
            voteItemContent.filters = arrayOf<InputFilter>(
                LengthLimitInputFilter(MAX_OPTION_LENGTH, CapaApplication.getString(R.string.capa_vote_sticker_option_length_limit_hint))
            )
            voteItemContent.addTextChangedListener(textWatcher)
            voteItemContent.setHintTextColor(ColorParser
                .parseColor(if (isUnfocused) "#333333" else "#999999"))
            voteItemContent.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // itemCount is read when focus changes, so at two options the button stays
                    // hidden and removal never brings the list below two.
                    if (hasFocus && itemCount > 2) {
                        voteItemRemove.showView()
                    } else {
                        voteItemRemove.hideView()
                    }
                }
            }
            voteItemRemove.setClickListener {
                mData.indexOf(voteOption)  //得到当前选定的位置
                // Removes the first element equal to this option, then rebinds everything because
                // positions and badges shift.
                mData.remove(voteOption)
                notifyDataSetChanged()
                updateAddButton()
                clearFocus()
            }

        }

        // The add state is recomputed on every bind, including binds caused by scrolling.
        updateAddButton()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteOptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.capa_vote_sticker_item, parent, false)
        // Corner radius is 22 dp, converted with the system display metrics rather than the
        // parent's context.
        ActivityUtil.setCornerRadius(
            view,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f,
                Resources.getSystem().displayMetrics
            )
        )
        return VoteOptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
