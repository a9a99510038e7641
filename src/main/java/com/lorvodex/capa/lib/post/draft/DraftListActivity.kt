package com.lorvodex.capa.lib.post.draft

import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.capa.decoration.DraftViewHolder
import app.capa.decoration.GridSpacingDecoration
import app.capa.decoration.isVideoType
import app.capa.launcher.CapaNavigator
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.draft.db.DraftStore
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import java.io.File

/**
 * The draft box: the signed-in user's drafts, newest first, as cards in two columns ("source"
 * names the page that opened it). A tap continues the draft in the page it was left on; a card's
 * delete button drops the draft and its files.
 */
class DraftListActivity : CapaBaseActivity() {

    private val drafts = ArrayList<CapaSession>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_activity_draft_list)
        findViewById<TextView>(R.id.draftListBack).setOnClickListener { finish() }
        val listView = findViewById<RecyclerView>(R.id.draftListView)
        listView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        listView.addItemDecoration(GridSpacingDecoration())
        listView.adapter = DraftAdapter()
    }

    // Read again on each return, so a draft continued and posted or saved shows as it is now.
    override fun onResume() {
        super.onResume()
        showDrafts()
    }

    private fun showDrafts() {
        drafts.clear()
        drafts.addAll(DraftStore.loadAll())
        findViewById<RecyclerView>(R.id.draftListView).adapter!!.notifyDataSetChanged()
        findViewById<View>(R.id.draftListEmpty).visibility = if (drafts.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class DraftAdapter : RecyclerView.Adapter<DraftViewHolder>() {

        override fun getItemCount() = drafts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DraftViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_item_draft, parent, false))

        override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
            val draft = drafts[position]
            holder.titleView.text = draft.noteTitle.ifBlank { getString(R.string.capa_draft_untitled) }
            holder.timeView.text = DateFormat.format("yyyy-MM-dd HH:mm", draft.createDate)
            holder.typeIv.visibility = if (draft.isVideoType) View.VISIBLE else View.GONE
            holder.iv.setImageURI(draft.coverImage.takeIf { it.isNotEmpty() }?.let { Uri.fromFile(File(it)) })
            holder.cardView.setOnClickListener { CapaNavigator.openDraft(this@DraftListActivity, draft, draft.draftId) }
            holder.deleteBtn.setOnClickListener {
                DraftStore.deleteDraft(draft, true)
                showDrafts()
            }
        }
    }
}
