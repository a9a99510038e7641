package profile.edit

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import app.profile.edit.anim.EditItemAnimator
import xy.utils.ext.hide
import xy.utils.ext.show
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.EditNewProfileView
import l.h.a.h
import p.a.b0

class EditNewProfilePresenter(view: EditNewProfileView) : ViewWrapper<EditNewProfileView>(view) {

    fun getRecyclerView(): RecyclerView {
        return view.getEditRecyclerView()
    }

    fun hideLoading() {
        // The loading view may be absent from the layout; the safe call then makes hiding and
        // showing do nothing.
        view.findViewById<LottieAnimationView>(R.id.editLoading)?.run {
            hide()
        }
    }

    fun bindAdapter(adapter: h) {
        // Every lookup re-finds the same list by id; the animator, layout manager and adapter all
        // go to that one list.
        view.findViewById<RecyclerView>(R.id.editNewProfileRecyclerView).itemAnimator = EditItemAnimator()
        // This applies to the root view, not to the list found by id.
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.findViewById<RecyclerView>(R.id.editNewProfileRecyclerView).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.editNewProfileRecyclerView).adapter = adapter
    }

    fun showLoading() {
        view.findViewById<LottieAnimationView>(R.id.editLoading)?.run {
            show()
        }
    }

    /**
     * Passes the view's completion stream through unchanged, so subscribers see the view's events
     * directly.
     */
    fun getCompleteSignal(): b0<Unit> {
        return view.getCompleteSignal()
    }
}
