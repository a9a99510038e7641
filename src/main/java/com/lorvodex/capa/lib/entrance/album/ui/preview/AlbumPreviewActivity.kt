package com.lorvodex.capa.lib.entrance.album.ui.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import album.preload.AlbumPreloadManager
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView
import java.io.File

/**
 * The album preview (AlbumPreviewLauncher): the album's preloaded media (AlbumPreloadManager)
 * page by page from "key_start_index"; with "key_show_select_btn" its button hands the item shown
 * back as "SelectFileList".
 */
class AlbumPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_album_preview_activity)
        val paths = AlbumPreloadManager.INSTANCE.getPreCacheAlbumPreviewData().orEmpty().map { it.path }
        val pager = findViewById<RecyclerView>(R.id.albumPreviewPager)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        pager.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = paths.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(XYImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as XYImageView).setImageURI(Uri.fromFile(File(paths[position])))
            }
        }
        pager.scrollToPosition(intent.getIntExtra("key_start_index", 0).coerceIn(0, maxOf(paths.size - 1, 0)))
        findViewById<TextView>(R.id.albumPreviewSelect).apply {
            visibility = if (intent.getBooleanExtra("key_show_select_btn", false) && paths.isNotEmpty()) TextView.VISIBLE else TextView.GONE
            setOnClickListener {
                val index = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                val picked = SelectItem().apply { add(AlbumItem2().also { it.path = paths[index] }) }
                setResult(Activity.RESULT_OK, Intent().putExtra("SelectFileList", picked))
                finish()
            }
        }
    }
}
