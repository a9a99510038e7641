/*
 * Backs the report form's list with one mixed list of reasons and fields. getItemViewType maps
 * each item to a type, onCreateViewHolder inflates that type's layout, and onBindViewHolder hands
 * the item to that type's bind extension together with its position and the listener. Items are
 * read straight from the shared items list, so whoever changes that list must notify the adapter.
 */
package com.lorvodex.top.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.R
import com.lorvodex.top.entities.ReportContent
import com.lorvodex.top.entities.ReportItem
import report.item.binding.bindEditor
import report.item.binding.bindImages
import report.item.binding.bindInput
import report.item.binding.bindItemText
import report.item.binding.bindTypeItem

/**
 * The report form's rows: a reason ([ReportItem]) or a form field ([ReportContent], laid out by
 * its type), each reporting to [listener].
 */
class ReportAdapter(val items: ArrayList<Any>, private val listener: ReportItemListener) :
    RecyclerView.Adapter<AccountStatusHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Anything that is not a ReportItem is cast to ReportContent, so an item of any other
        // class throws a ClassCastException here.
        if (item is ReportItem) return TYPE_REASON
        // Unknown field types, an empty type among them, fall back to the text row.
        return when ((item as ReportContent).type) {
            "input" -> TYPE_INPUT
            "editor" -> TYPE_EDITOR
            "image" -> TYPE_IMAGE
            else -> TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountStatusHolder {
        val layout = when (viewType) {
            TYPE_REASON -> R.layout.report_item_type
            TYPE_INPUT -> R.layout.report_item_input
            TYPE_EDITOR -> R.layout.report_item_editor
            TYPE_IMAGE -> R.layout.report_item_image
            else -> R.layout.report_item_text
        }
        return AccountStatusHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, position: Int) {
        val item = items[position]
        // The view type is recomputed here so that each cast matches the layout onCreateViewHolder
        // inflated for it.
        when (getItemViewType(position)) {
            // Each bind gets the adapter position, and the listener's callbacks carry that
            // position back.
            TYPE_REASON -> holder.bindTypeItem(item as ReportItem, position, listener)
            TYPE_INPUT -> holder.bindInput(item as ReportContent, position, listener)
            TYPE_EDITOR -> holder.bindEditor(item as ReportContent, position, listener)
            TYPE_IMAGE -> holder.bindImages(item as ReportContent, position, listener)
            else -> holder.bindItemText(item as ReportContent, position, listener)
        }
    }

    companion object {
        /**
         * Type ids only need to be distinct; TYPE_TEXT is also the fallback in both when blocks.
         */
        private const val TYPE_REASON = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_INPUT = 2
        private const val TYPE_EDITOR = 3
        private const val TYPE_IMAGE = 4
    }
}
