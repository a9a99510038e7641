package app.floatball.di

import android.view.View
import android.widget.ImageView
import app.core.controller.ViewWrapper
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.entities.FloatingBallItem
import com.telnono.index.R
import com.telnono.index.floatball.FloatBallView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The float ball's view: hidden until an item is shown on it, a tap on its image, and its close
 * button.
 */
class FloatBallPresenter(view: FloatBallView) : ViewWrapper<FloatBallView>(view) {

    override fun onLoad() {
        super.onLoad()
        view.visibility = View.GONE
    }

    fun showFloatBall(item: FloatingBallItem) {
        view.findViewById<SimpleDraweeView>(R.id.floatBallImage).setImageURI(item.image)
        view.visibility = View.VISIBLE
    }

    fun jumpClicks(): Observable<Unit> = view.findViewById<SimpleDraweeView>(R.id.floatBallImage).throttleClicks()

    fun closeClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.floatBallClose).throttleClicks()
}
