/*
 * Runs a report screen for one item and hands its logic to ReportDetailPresenter by dispatching
 * event objects, while the presenter calls back through the ReportDetailView methods to redraw it.
 * The companion start methods put a ReportBean and a uuid into the launch intent and open the
 * screen for a result. onCreate inflates one of two reason layouts, chosen by the bean's
 * reportType, then sends the whole intent to the presenter in InitEvent, and only then wires up
 * that layout's views. The outcome goes back to the caller through reportResult.
 */
package com.lorvodex.top.report.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.top.R
import com.lorvodex.top.entities.DislikeBean
import com.lorvodex.top.entities.ReportBean
import com.lorvodex.top.entities.ReportContent
import com.lorvodex.top.entities.ReportItem
import com.lorvodex.top.report.ReportDetailView
import com.lorvodex.top.report.adapter.ReportAdapter
import com.lorvodex.top.report.adapter.ReportItemListener
import com.lorvodex.top.report.repository.ReportRepository
import com.lorvodex.top.report.presenter.ActivityResultEvent
import com.lorvodex.top.report.presenter.CancelEvent
import com.lorvodex.top.report.presenter.ContactEmailEvent
import com.lorvodex.top.report.presenter.ImageClickEvent
import com.lorvodex.top.report.presenter.InitEvent
import com.lorvodex.top.report.presenter.ReportDetailPresenter
import com.lorvodex.top.report.presenter.ReportExtras
import com.lorvodex.top.report.presenter.SubmitReportEvent
import com.lorvodex.top.report.presenter.TextChangedEvent
import app.keyboard.KeyboardUtils
import com.lorvodex.utils.rx.RxViewUtils
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView
import app.log2.AppLog
import com.lorvodex.xhstheme.arch.BaseActivity
import skin.utils.SkinResourceUtils

import io.reactivex.functions.Consumer

class ReportDetailActivity : BaseActivity(), ReportDetailView, ReportItemListener {

    companion object {

        @JvmStatic
        fun start(context: Context, type: String, uuid: String, oid: String, bean: DislikeBean) {
            if (context is AppCompatActivity) {
                // Only an emitted ReportItem whose hasNext is true opens the screen, and other
                // emissions are ignored. The UNBOUND scope ties the subscription to no lifecycle.
                // Nothing happens at all when the context is not an AppCompatActivity.
                ReportRepository.fetchReportItems(context, type, bean.name)
                        .`as`(AutoDispose.autoDisposable<Any>(ScopeProvider.UNBOUND))
                        .subscribe(Consumer<Any> { o ->
                            if (o is ReportItem && o.hasNext) {
                                // The new bean is built from the fetched item's type, name and
                                // contents plus the caller's oid, title and type, with
                                // alwaysInLight set to false.
                                start(context, ReportBean(oid, o.type, o.name, "", "", o.contents, bean.title, type), uuid, false)
                            }
                        }, Consumer<Throwable> { e -> logError(e) })
            }
        }

        private fun logError(e: Throwable) {
            AppLog.errorAppThrowable("start", e)
        }

        @JvmStatic
        fun start(context: AppCompatActivity, data: ReportBean, uuid: String, alwaysInLight: Boolean) {
            val intent = Intent(context, ReportDetailActivity::class.java)
            // initView reads the "data" extra back, and the presenter gets the whole intent in
            // InitEvent.
            intent.putExtra("data", data)
            intent.putExtra("uuid", uuid)
            intent.putExtra(ReportExtras.alwaysInLightKey, alwaysInLight)
            context.startActivityForResult(intent, 123)
        }
    }

    override fun getActivity(): ReportDetailActivity = this

    /**
     * The presenter is created along with the activity and holds it as its view, so it exists
     * before onCreate dispatches anything.
     */
    val presenter: ReportDetailPresenter = ReportDetailPresenter(this)

    /**
     * The adapter starts with no items, and its list is replaced in place by updateReportContent
     * and updateItem.
     */
    val adapter: ReportAdapter = ReportAdapter(ArrayList<Any>(), this)

    override fun onBackPressed() {
        // The cancel is dispatched before super, so the presenter sees it before the activity
        // starts finishing.
        presenter.dispatch(CancelEvent())
        super.onBackPressed()
    }

    override fun leftBtnHandle() {
        presenter.dispatch(CancelEvent())
        super.leftBtnHandle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.report_activity_layout_v2)
        initView()
    }

    private fun initView() {
        initLeftBtn(true, R.drawable.back_left_b)
        // The safe cast gives null when the extra is missing or of another type, and a null bean
        // falls through to the common layout.
        val reportBean = intent.getParcelableExtra<Parcelable>("data") as? ReportBean
        // Infringement complaints use their own reason layout
        val isSpecial = reportBean != null && reportBean.reportType == "infringement_complaint"
        if (isSpecial) {
            findViewById<ViewStub>(R.id.specialReasonViewStub).inflate()
        } else {
            findViewById<ViewStub>(R.id.commonReasonViewStub).inflate()
        }
        // Both stubs are looked up before this point, and the matching view setup runs after it.
        presenter.dispatch(InitEvent(intent))
        if (isSpecial) initSpecialReasonView() else initCommonReasonView()
    }

    private fun initSpecialReasonView() {
        val string = SpannableString(getString(R.string.report_title))
        // The image replaces characters 0 to 3 of the title, so report_title must be at least four
        // characters long or setSpan throws.
        string.setSpan(ImageSpan(this, R.drawable.report_broadcast), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.titleDesc).text = string
        findViewById<TextView>(R.id.mailText).text = "support@mail.example"
        RxViewUtils.onClick(findViewById<TextView>(R.id.mailBtn), Consumer<Any> {
            presenter.dispatch(ContactEmailEvent("support@mail.example"))
        })
    }

    private fun initCommonReasonView() {
        findViewById<LoadMoreRecycleView>(R.id.reportRecycleView).layoutManager = LinearLayoutManager(this)
        findViewById<LoadMoreRecycleView>(R.id.reportRecycleView).adapter = adapter

        findViewById<TextView>(R.id.reportConfirm).setOnClickListener {
            presenter.dispatch(SubmitReportEvent())
        }
    }

    override fun configError() {
        finish()
    }

    override fun updateTitle(title: String) {
        setTopTitle(title)
    }

    override fun updateReportContent(reportItems: ArrayList<ReportContent>) {
        adapter.items.clear()
        adapter.items.addAll(reportItems)
        adapter.notifyDataSetChanged()
    }

    override fun updateItem(reportItems: ArrayList<ReportContent>, position: Int) {
        // The whole list is replaced, but only the row at position is redrawn, so callers must
        // change no other row.
        adapter.items.clear()
        adapter.items.addAll(reportItems)
        adapter.notifyItemChanged(position)
    }

    override fun onReportTypeClicked(position: Int, data: ReportItem) {
    }

    override fun onTextChanged(text: String, position: Int, data: ReportContent) {
        presenter.dispatch(TextChangedEvent(text, position))
    }

    override fun onImageClicked(imagePosition: Int, itemPosition: Int, data: ReportContent) {
        presenter.dispatch(ImageClickEvent(imagePosition, itemPosition, data))
    }

    override fun updateCommitStatus(bg: Int) {
        // bg is a resource id that goes through the skin lookup, not a raw colour.
        findViewById<TextView>(R.id.reportConfirm).background = SkinResourceUtils.getSkinDrawable(bg)
    }

    override fun reportResult(isSuccess: Boolean) {
        val intent = Intent()
        val bundle = Bundle()
        // RESULT_OK is set whether or not the report succeeded, and the outcome travels only in
        // the "is_Success" extra.
        intent.putExtra("is_Success", isSuccess)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        // This skips a second finish when the activity is already closing.
        if (isFinishing) return
        finish()
    }

    override fun dialogShowIf(isShow: Boolean) {
        if (isShow) showDialog() else dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, then every result goes to the presenter with no filtering by
        // requestCode.
        presenter.dispatch(ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun finish() {
        // Every way of closing the screen comes through here, including configError and
        // reportResult, so the keyboard is hidden in each case.
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }
}
