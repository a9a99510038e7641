package com.lorvodex.capa.lib.newcapa.selectvideo

import android.view.ViewGroup
import app.base.HostActivity
import app.capa.album.v2.di.AlbumBuilder
import app.capa.album.v2.di.AlbumRouter
import app.capa.tab.holder.item.TabItem
import app.capa.tab.holder.item.TabType
import io.reactivex.subjects.BehaviorSubject

/**
 * The video picker (SelectVideoLauncher): the album page on its own, shown at once; its next
 * step hands the picked items back as "SelectFileList".
 */
class SelectVideoActivity : HostActivity(), AlbumBuilder.GalleryDependency {

    private val tabBarEvents = BehaviorSubject.createDefault<TabItem>(TabItem.SelectEvent(TabType.ALBUM, false))

    override fun tabBarEvents(): BehaviorSubject<TabItem> = tabBarEvents

    override fun createComponentView(parentViewGroup: ViewGroup): AlbumRouter =
        AlbumBuilder(this).build(parentViewGroup, this)
}
