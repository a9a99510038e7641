/*
 * Binds a DislikeCategoryItem to its row and turns each row click into that row's position,
 * published through the injected clicks subject so code holding the same subject can tell which
 * category was picked.
 */
package app.notedetail.dislike

import android.os.Bundle
import app.recyclerview.inject.ObservableItemController
import com.lorvodex.top.entities.DislikeCategoryItem
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

class DislikeController : ObservableItemController<DislikeItemView, DislikeController, DislikeItemHolder, DislikeCategoryItem>() {

  @Inject lateinit var clicks: PublishSubject<Int>

  // Yields -1 until the item has been bound
  private var positionProvider: () -> Int = { -1 }

  override fun applyUpdate(
      position: () -> Int,
      data: DislikeCategoryItem,
      payloads: Any?
  ) {
    // Storing the provider, not a number, means a click reads the position when it happens, not
    // when it was bound.
    positionProvider = position
    presenter.bindItem(data)
  }

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)
    // Each click is forwarded as the item's current position
    presenter.clickEvents()
        .map { positionProvider() }
        .subscribe(clicks)
  }
}
