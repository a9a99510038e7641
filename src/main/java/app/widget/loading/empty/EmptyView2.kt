/*
 * Builds a footer empty-state view from the widgets_view_foot_empty layout, filling in its image
 * and description from the EmptyViewConfig given at construction.
 */
package app.widget.loading.empty

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorvodex.widgets.R


class EmptyView2(context: Context, private val mEmptyViewConfig: EmptyViewConfig) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widgets_view_foot_empty, this)
        bindConfig()
    }

    /**
     * Runs only from init, so the image and text reflect the config as it was when the view was
     * built.
     */
    private fun bindConfig() {
        findViewById<ImageView>(R.id.mEmptyImage)
            .setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, mEmptyViewConfig.getImageRes()))
        findViewById<TextView>(R.id.mEmptyDesc).text = mEmptyViewConfig.getDesc()
    }
}
