/*
 * Ties a collection page's notes list to NoteListPresenter and NoteListController, typed for the
 * page header's view and router.
 */
package app.knowledge.detail.collection.di

import knowledge.detail.pages.tab.NoteListController
import knowledge.detail.pages.tab.NoteListPresenter

/**
 * A collection page's notes.
 */
class CollectionBase(view: KnowledgePageHeaderView) : NoteListPresenter<KnowledgePageHeaderView>(view)

class DetailCollectionController :
    NoteListController<CollectionBase, DetailCollectionController, KnowledgePageHeaderRouter>()
