package com.lorvodex.capa.lib.newcapa.filter.view

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.capa.videotemplate.toolbar.CapaBaseActivity
import capa.filter.helper.STFilterHelper

/**
 * The filter library: lists the library's filters; the one tapped is applied to the edit's filter
 * list (posting a [app.capa.filter.state.FilterUpdate]) and the screen closes with RESULT_OK.
 */
class CapaFilterLibActivity : CapaBaseActivity() {

    /** How the filter list changed. */
    enum class UpdateType { ADD, UPDATE, REMOVE }

    /** Where the change came from. */
    enum class UpdateSource { FILTER_LIB_USE, COLLECT }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filters = STFilterHelper.getLibFilterList().toList()
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, filters.map { it.getName() })
        listView.setOnItemClickListener { _, _, position, _ ->
            STFilterHelper.applyFilter(filters[position])
            setResult(Activity.RESULT_OK)
            finish()
        }
        setContentView(listView)
    }
}
