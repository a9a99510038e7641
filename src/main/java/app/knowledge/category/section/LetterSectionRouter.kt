/*
 * Holds a letter-section row's view, controller and Dagger component together;
 * LetterSectionBuilder hands it to a BindingHolder.
 */
package app.knowledge.category.section

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionView

class LetterSectionRouter(view: LetterSectionView,
                          controller: LetterSectionItemController,
                          component: LetterSectionBuilderImpl.LetterSectionComponent
) : ComponentView<LetterSectionView, LetterSectionItemController, LetterSectionRouter, LetterSectionBuilderImpl.LetterSectionComponent>(view, controller, component) {

}
