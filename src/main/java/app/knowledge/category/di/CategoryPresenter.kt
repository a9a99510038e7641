/*
 * Wraps the category screen's view. It only wires the back button to the callback the controller
 * passes in.
 */
package app.knowledge.category.di

import android.view.View
import app.core.controller.ViewWrapper
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.KnowledgeCategoryView

class CategoryPresenter(view: KnowledgeCategoryView) : ViewWrapper<KnowledgeCategoryView>(view) {

    fun bindBack(onBack: () -> Unit) {
        view.findViewById<View>(R.id.categoryBack).setOnClickListener { onBack() }
    }
}
