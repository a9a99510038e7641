/*
 * Ties the collection view, its controller and its injection component together as one
 * ComponentView, adding no behaviour of its own beyond those three parts.
 */
package knowledge.collection.builder

import com.lorvodex.top.knowledge.item.collection.KnowledgeCollectionView
import app.core.controller.ComponentView

class KnowledgeCollectionBuilder(
    view: KnowledgeCollectionView,
    controller: KnowledgeCollectionController,
    component: CollectionViewBuilder.CollectionComponent
) : ComponentView<KnowledgeCollectionView, KnowledgeCollectionController, KnowledgeCollectionBuilder, CollectionViewBuilder.CollectionComponent>(
    view,
    controller,
    component
)
