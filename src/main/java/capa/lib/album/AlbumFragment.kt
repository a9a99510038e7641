/*
 * Base album fragment that caches views found by id so repeated lookups avoid searching the layout
 * again. It drops the cache when the view is destroyed.
 */
package capa.lib.album

import android.view.View
import app.capa.videotemplate.toolbar.BaseFragment
import capa.album.model.AlbumItem2
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel

open class AlbumFragment : BaseFragment() {

  private val TAG = "AlbumFragment"

  fun checkList(list: ArrayList<AlbumItem2>) {
    if (list.isEmpty()) {
    }
  }
  /**
   * Read when the fragment is constructed, starting a session if none exists.
   */
  var postModel: CapaPostModel = CapaSessionManager.getOrStartSession().postModel

  open fun refreshData() {

  }

  private var viewCache: HashMap<Int, View?>? = null

  override fun clearCachedViews() {
    viewCache?.clear()
  }

  /**
   * The map is created on first use. A missing id is stored as null, which makes the next call
   * search again. When the fragment has no view, the method returns null and caches nothing.
   */
  override fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap<Int, View?>()
    }
    var view: View? = viewCache!!.get(id)
    if (view == null) {
      val v = getView() ?: return null
      view = v.findViewById(id)
      viewCache!![id] = view
    }
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing here stops views from the destroyed layout being returned after the view is
    // recreated.
    clearCachedViews()
  }
}
