package app.knowledge.category

import com.lorvodex.top.knowledge.item.category.KnowledgeCategoryView
import app.core.controller.ComponentView

/**
 * @description 知识库分类（Linker）
 */
class KnowledgeCategoryLinker(
	view: KnowledgeCategoryView,
	controller: KnowledgeCategoryController,
	component: KnowledgeCategoryBuilder.CategoryItemComponent,
) : ComponentView<KnowledgeCategoryView, KnowledgeCategoryController, KnowledgeCategoryLinker, KnowledgeCategoryBuilder.CategoryItemComponent>(view, controller, component) {

}
