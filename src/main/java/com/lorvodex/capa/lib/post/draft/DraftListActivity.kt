package com.lorvodex.capa.lib.post.draft

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.capa.launcher.CapaNavigator
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.draft.db.DraftStore
import com.lorvodex.capa.lib.R

/**
 * The draft box: the signed-in user's drafts, newest first ("source" names the page that opened
 * it). A tap continues the draft in the page it was left on.
 */
class DraftListActivity : CapaBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_activity_draft_list)
        findViewById<TextView>(R.id.draftListBack).setOnClickListener { finish() }
    }

    // Read again on each return, so a draft continued and posted or saved shows as it is now.
    override fun onResume() {
        super.onResume()
        val drafts = DraftStore.loadAll()
        val listView = findViewById<ListView>(R.id.draftListView)
        listView.emptyView = findViewById(R.id.draftListEmpty)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, drafts.map {
            it.noteTitle.ifBlank { getString(R.string.capa_draft_untitled) }
        })
        listView.setOnItemClickListener { _, _, position, _ ->
            CapaNavigator.openDraft(this, drafts[position], drafts[position].draftId)
        }
    }
}
