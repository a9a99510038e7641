package app.profile.liked.di

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The liked tab's list: two columns, as the other note lists of the profile.
 */
class PageView(context: Context) : RecyclerView(context) {
    init {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
}
