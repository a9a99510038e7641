/*
 * Creates item scopes that all share the one dependency given at construction, each with its own
 * attach callbacks.
 */
package capa.album.content.item.di

import app.core.controller.Linker2

class ScopeFactory(private val dependency: AlbumItemBuilder.AlbumItemDependency) {

    fun createItemScope(
        attachChild: (Linker2<*, *, *>) -> Unit,
        isAttach: (Linker2<*, *, *>) -> Boolean
    ): AlbumItemScope {
        return AlbumItemScope(dependency, attachChild, isAttach)
    }

}
