/*
 * Copies fields between the app's AlbumItem2 and Album2 and the image library's ImageRequest and
 * ImageAlbum. Single items and albums convert both ways, while the list helpers convert only from
 * library to app types. Each conversion builds a new object and assigns fields one at a time, so a
 * field added to either class is not carried over until it is added here. The Observable variant
 * runs the same item mapping when a subscriber subscribes.
 */
package capa.library.convert

import capa.album.model.Album2
import capa.album.model.AlbumItem2
import imagelib.model.ImageAlbum
import imagelib.model.ImageRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * App端的数据类 与 图片库M层的数据类互相转换工具
 */
internal object ItemConverter {
  /**
   * Copies id, path, width, height, MIME type, date added and duration. Only the list converters
   * call it.
   */
  private fun toDisplayItem(originItem: ImageRequest): AlbumItem2 {
     val item = AlbumItem2()
    item.id=originItem.id
    item.path=originItem.path
    item.width=originItem.width
    item.height=originItem.height
    item.mimeType=originItem.mimeType
    item.dateAdded=originItem.dateAdded
    item.duration=originItem.duration
    return item
  }
  fun toDisplayAlbum(originAlbum: ImageAlbum): Album2 {
    val album =Album2()
    album.id=originAlbum.id
    album.name=originAlbum.name
    album.coverPath=originAlbum.coverPath
    album.count=originAlbum.count
    album.type=originAlbum.type
    album.dateAdded=originAlbum.dateAdded
    return album
  }

  /**
   * Inverse of toDisplayAlbum over the same six fields.
   */
  fun toOriginAlbum(originAlbum: Album2): ImageAlbum {
    val album = ImageAlbum()
    album.id=originAlbum.id
    album.name=originAlbum.name
    album.coverPath=originAlbum.coverPath
    album.count=originAlbum.count
    album.type=originAlbum.type
    album.dateAdded=originAlbum.dateAdded
    return album
  }

  /**
   * Keeps input order and size, so an empty input gives an empty list.
   */
  fun toDisplayAlbums(originList: List<ImageAlbum>): List<Album2> {
    val list = mutableListOf<Album2>()
    originList.forEach {
      list.add(toDisplayAlbum(it))
    }
    return list
  }

  /**
   * Inverse of toDisplayItem over the same seven fields.
   */
  fun toOriginItem(item: AlbumItem2 ): ImageRequest{
    val originItem = ImageRequest()
    originItem.id=item.id
    originItem.path=item.path
    originItem.width=item.width
    originItem.height=item.height
    originItem.mimeType=item.mimeType
    originItem.dateAdded=item.dateAdded
    originItem.duration=item.duration
    return originItem
  }

  fun toDisplayItems(originList:List<ImageRequest>,): List<AlbumItem2 > {
    val  list = mutableListOf<AlbumItem2 >()
    originList.forEach {
        list.add(toDisplayItem( it))
    }
    return list
  }

  fun observeDisplayItems(originList:List<ImageRequest>,):Observable<ArrayList<AlbumItem2>> {

     return Observable.create(object :ObservableOnSubscribe<ArrayList<AlbumItem2>>{
      // Runs on every subscription and on the subscribing thread unless a scheduler is applied.
      // Each subscriber gets its own ArrayList, built from originList as it stands at that moment.
      override fun subscribe(it: ObservableEmitter<ArrayList<AlbumItem2>>) {
        val  list = arrayListOf<AlbumItem2>()
        originList.forEach {
          list.add(toDisplayItem( it))
        }
        it.onNext(list )
      }
    })

  }

}
