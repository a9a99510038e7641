/*
 * Shows a screen, overlaid on the activity's content, where the user builds a custom record from a
 * typed name, an emoji and a unit, then submits it to the page service. Arguments carry the unit
 * choices and earlier history records, which onCreate copies into lists before onViewCreated wires
 * the views and loads the selectable record list. Text edits and emoji picks call
 * refreshCreateButtonState, so the create button's selected state follows whether all three values
 * are present. submitRecord first checks for an identical history record and only calls
 * createRecord when there is none. The companion adds and removes the fragment through the hosting
 * activity's FragmentManager.
 */
package input.emojifilter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.keyboard.FontCache
import com.app.tags.library.base.TagsBaseFragment
import app.sticker.HistoryRecord
import app.sticker.RecordListItem
import app.sticker.RecordResponse
import app.sticker.UnitListResponse
import tags.address.RecordConverter
import app.core.tags.library.net.api.manager.ApiManager
import app.keyboard.KeyboardUtils
import app.core.ui.dialog.alert.AlertDialogBuilder
import xy.utils.device.DisplayUtils
import xy.utils.eventbus.EventBus
import xy.utils.ext.hide
import xy.utils.ext.invisible
import xy.utils.ext.show
import xy.utils.ext.visible
import ui.toast.ToastUtils
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.tags.library.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.tags_fragment_custom_record.*

class CustomRecordFragment : TagsBaseFragment() {
    // Filled from the arguments in onCreate; its first entry becomes the initial unit text, and
    // each entry becomes one row in the unit picker.
    private val unitList = ArrayList<String>()
    private val historyRecordList = ArrayList<HistoryRecord>()
    // Starts as the default emoji from ImageSaver and changes only through the emoji panel;
    // submitting needs it to be non-empty.
    private var selectEmoji = ImageSaver.getDefaultEmoji()
    // Count views from the unit picker rows, collected in setupUnitList so setCountTextVisible can
    // toggle them together with unitCountText.
    private val unitCountTextList = ArrayList<TextView>()
    private var isFirstChangeEdit = true
    // Text seen at the previous afterTextChanged call, kept so the watcher can tell when the field
    // switches between empty and non-empty.
    private var recordTextStr = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tags_fragment_custom_record, container, false)
    }

    // The lists are cleared before being filled so that they never hold duplicates, and missing
    // arguments leave them empty.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unitList.clear()
        unitList.addAll(arguments?.getStringArrayList(CUSTOM_RECORD_UNITS) ?: ArrayList())
        historyRecordList.clear()
        historyRecordList.addAll(arguments?.getParcelableArrayList(HISTORY_RECORD_LIST) ?: ArrayList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.showKeyboard(context as? Activity, recordText)
        // A tap on the root view closes the emoji panel and hides the keyboard.
        view.setOnClickListener {
            selectRecordLayout.hide()
            KeyboardUtils.hideKeyboard(context as? Activity, recordText)
        }
        setupViews()
        loadSelectRecords()
    }

    private fun setupViews() {
        // The unit layout starts at 30% of the screen height.
        (unitLayout.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            // For example, a 2000 px screen gives a 600 px top margin; setupUnitList uses the same
            // offset as the unit picker's top padding.
            topMargin = (DisplayUtils.getScreenHeight() * 0.3f).toInt()
            unitLayout.layoutParams = this
        }
        cancelBtn.setOnClickListener {
            removeFragment(
                context,
                this@CustomRecordFragment
            )
            KeyboardUtils.hideKeyboard(context as? Activity, recordText)
        }
        createRecordText.setOnClickListener { submitRecord() }
        // Replaces the unit row with the unit picker, which is put back when the picker's
        // background is tapped.
        unitLayout.setOnClickListener {
            selectRecordLayout.hide()
            selectUnitLayout.show()
            unitLayout.invisible()
        }
        recordImage.setOnClickListener {
            selectRecordLayout.setPanelVisible(true)
            KeyboardUtils.hideKeyboard(context as? Activity, recordText)
        }
        // Any focus change on the text field, gained or lost, closes the emoji panel.
        recordText.setOnFocusChangeListener { _, _ -> selectRecordLayout.setPanelVisible(false) }
        // The pick is applied only while the fragment has a context, because the drawable lookup
        // needs one.
        selectRecordLayout.setOnEmojiSelect { emoji ->
            context?.let { context ->
                recordImage.setImageDrawable(ImageSaver.getEmojiDrawable(context, emoji))
                selectEmoji = emoji
                selectRecordLayout.setPanelVisible(false)
                refreshCreateButtonState()
            }
        }
        setupUnitList()
        setupRecordInput()
        refreshCreateButtonState()
    }

    private fun setupRecordInput() {
        // Assigning the array replaces any filters already on the field, so the length filter is
        // the only one.
        recordText.filters = arrayOf<InputFilter>(EmojiLengthFilter(20))
        recordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val recordStr = recordText.text.toString()
                if (isFirstChangeEdit && recordStr.isNotEmpty()) {
                    isFirstChangeEdit = false
                }
                // The count views toggle only on transitions: "" to "a" shows them, "a" to ""
                // hides them, and "a" to "ab" leaves them as they are.
                if (recordTextStr.isNotEmpty() && recordStr.isEmpty()) {
                    setCountTextVisible(false)
                }
                if (recordTextStr.isEmpty() && recordStr.isNotEmpty()) {
                    setCountTextVisible(true)
                }
                recordTextStr = recordStr
                refreshCreateButtonState()
            }
        })
        recordText.setOnKeyListener(RecordKeyListener())
    }

    private fun setupUnitList() {
        // getOrNull gives null when no units were passed, which leaves the unit text empty and
        // keeps the create button unselected.
        unitText.text = unitList.getOrNull(0)
        unitCountText.typeface = FontCache.getTypefaceFromAssets("BEBAS.ttf", context)
        selectUnitLayout.setOnClickListener {
            selectUnitLayout.hide()
            unitLayout.show()
        }
        // Matches the unit row's top margin so the picker's rows start at the same height.
        selectUnitLayout.setPadding(
            selectUnitLayout.paddingLeft,
            (DisplayUtils.getScreenHeight() * 0.3f).toInt(),
            selectUnitLayout.paddingRight,
            selectUnitLayout.paddingBottom
        )
        // The list is rebuilt from scratch on each call and filled in the same order as unitList.
        unitCountTextList.clear()
        for (unit in unitList) {
            val view: View =
                LayoutInflater.from(context).inflate(
                    R.layout.tags_record_unit_select_layout,
                    selectUnitLayout,
                    false
                )
            view.findViewById<TextView>(R.id.textView)?.apply {
                text = unit
                view.setOnClickListener(
                    UnitClickListener(this, unit, view, this@CustomRecordFragment)
                )
            }
            view.findViewById<TextView>(R.id.countText)?.apply {
                unitCountTextList.add(this)
                typeface = FontCache.getTypefaceFromAssets("BEBAS.ttf", this@CustomRecordFragment.context)
            }
            // The inflated view has no parent yet, so rootView is the view itself, which is then
            // added to the picker.
            view.rootView?.also { root -> selectUnitLayout.addView(root) }
        }
    }

    // Only the selected state changes, not clickability; submitRecord repeats the same three
    // checks before sending anything.
    private fun refreshCreateButtonState() {
        val recordStr = recordText.text.toString()
        val unitStr = unitText.text.toString()
        val emojiStr = selectEmoji
        createRecordText.isSelected = (recordStr.isNotEmpty() && unitStr.isNotEmpty() && emojiStr.isNotEmpty())
    }

    private fun submitRecord() {
        val recordStr = recordText.text.toString()
        val unitStr = unitText.text.toString()
        val emojiStr = selectEmoji
        if (recordStr.isEmpty() || unitStr.isEmpty() || emojiStr.isEmpty()) {
            ToastUtils.showNormalCenterRes(R.string.tags_custom_record_create_fail_text)
            return
        }
        // A record counts as a duplicate only when emoji, unit and name all match exactly.
        val equalHistoryRecord = historyRecordList.firstOrNull {
            return@firstOrNull it.emoji == emojiStr && it.unit == unitStr && it.name == recordStr
        }
        // For a duplicate, a dialog shows the existing record and its formatted count, and no
        // create request is sent.
        if (equalHistoryRecord != null) {
            context?.apply {
                AlertDialogBuilder(this)
                    .setMessage(
                        getString(
                            R.string.tags_record_create_equal_msg,
                            emojiStr + recordStr,
                            RecordCountFormatter.format(equalHistoryRecord.recordCount) + unitStr
                        )
                    )
                    .setPositiveButton(
                        R.string.tags_record_create_equal_ok,
                        DuplicateRecordClickListener(emojiStr, recordStr, equalHistoryRecord, unitStr)
                    )
                    .show()
            }
            return
        }

        // Results arrive on the main thread; the subscription is bound to the activity when it is
        // a ScopeProvider, otherwise UNBOUND, which never disposes it automatically.
        with(ApiManager.getPageService().createRecord(recordStr, emojiStr, unitStr).observeOn(AndroidSchedulers.mainThread())) {
            this.`as`(AutoDispose.autoDisposable(activity as? ScopeProvider ?: ScopeProvider.UNBOUND))
                .subscribe(Consumer<String> { response ->
                    try {
                        // A parsing or posting exception is caught silently, and the fragment then
                        // stays open because removeFragment is skipped.
                        val recordResponse = Gson().fromJson(response, RecordResponse::class.java)
                        // On success the converted record is posted on the EventBus for other
                        // screens to pick up.
                        if (recordResponse.success) {
                            recordResponse.data?.also { r ->
                                EventBus.post(RecordConverter.convert(r))
                            }
                        } else if (recordResponse.code == -9200 && recordResponse.msg.isNotEmpty()) {
                            // -9200 comes with a message that is shown to the user.
                            ToastUtils.showText(recordResponse.msg)
                        }
                        // Reached after any response that parses, successful or not, so a failed
                        // create still closes the screen.
                        removeFragment(context, this@CustomRecordFragment)
                    } catch (e: java.lang.Exception) {
                    }
                }, RecordCreateErrorConsumer)
        }
    }

    // The panel stays hidden until the user taps the record image; the request only fills its
    // model list.
    private fun loadSelectRecords() {
        selectRecordLayout.hide()
        with(ApiManager.getPageService().getRecordList().observeOn(AndroidSchedulers.mainThread())) {
            this.`as`(AutoDispose.autoDisposable(activity as? ScopeProvider ?: ScopeProvider.UNBOUND))
                .subscribe(Consumer<UnitListResponse> { response ->
                    if (context != null && selectRecordLayout != null) {
                        val items = RecordListItem.fromList(response.data)
                        selectRecordLayout.setModelList(items)
                    }
                }, SelectRecordsErrorConsumer)
        }
    }

    // Switches the count view beside the unit row and every count view in the picker rows at once.
    private fun setCountTextVisible(isHasCount: Boolean) {
        unitCountText.visible(isHasCount)
        for (countText in unitCountTextList) {
            countText.visible(isHasCount)
        }
    }

    companion object Launcher {
        private const val CUSTOM_RECORD_UNITS = "custom_record_units"
        private const val HISTORY_RECORD_LIST = "history_record_list"

        fun newInstance(unitList: ArrayList<String>, historyRecordList: ArrayList<HistoryRecord>): CustomRecordFragment {
            return CustomRecordFragment().apply {
                setArguments(Bundle().apply {
                    putStringArrayList(CUSTOM_RECORD_UNITS, unitList)
                    putParcelableArrayList(HISTORY_RECORD_LIST, historyRecordList)
                })
            }
        }

        /**
         * Does nothing when the context is not a live FragmentActivity or the fragment is null;
         * commitAllowingStateLoss lets removal proceed even after the activity has saved its
         * state.
         */
        fun removeFragment(context: Context?, fragment: Fragment?) {
            val fManager = tryGetFManager(context)
            fManager?.let {
                if (fragment == null) {
                    return
                }
                it.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }

        fun addFragment(context: Context?, fragment: Fragment?) {
            val fManager = tryGetFManager(context)
            fManager?.let {
                if (fragment == null) {
                    return
                }
                // Adds the fragment over the activity's content view; plain commit throws
                // IllegalStateException if the activity has already saved its state.
                it.beginTransaction()?.add(android.R.id.content, fragment)?.commit()
            }
        }

        /**
         * Returns null for non-FragmentActivity contexts and for activities that are finishing or
         * destroyed, so callers never start transactions on them.
         */
        private fun tryGetFManager(context: Context?): FragmentManager? {
            (context as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                return it.supportFragmentManager
            }
            return null
        }
    }
}
