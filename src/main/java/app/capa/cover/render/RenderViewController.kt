/*
 * Shows the photo at the current index of the session's post. When an index-change event arrives
 * on the injected compile-update subject, the controller resolves that image model and decodes its
 * file into a screen-width bitmap on the IO scheduler. Back on the main thread it sizes the
 * presenter's container from the model's aspect ratio. It then hands the bitmap, model and
 * container size to EditCanvasRenderer, and presenter.render receives only prefab results whose
 * index still matches currentIndex. originBitmap caches the decoded image between steps,
 * renderRect carries the size from layout to rendering, and nothing runs until onAttach
 * subscribes.
 */
package app.capa.cover.render

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.base.HostActivity
import app.bgm.ImageScaleBean
import app.capa.cover.state.ImageCompileState
import app.capa.cover.state.ImageIndexChangedEvent
import app.camera.result.Frame
import app.core.controller.Controller
import app.image.BitmapLoader
import app.log2.AppLog
import app.util.thread.ThreadUtils
import xy.utils.device.DisplayUtils
import bitmap.request.ScaleType2
import capa.prefab.callback.PrefabResultListener
import capa.prefab.canvas.EditCanvasRenderer
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.uber.autodispose.AutoDispose
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named

class RenderViewController : Controller<RenderViewPresenter, RenderViewController, RenderViewRouter>() {

    companion object {
        val TAG: String = RenderViewController::class.java.simpleName
        // 203dp converted to px
        val canvasHeight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 203.0f, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * Only ImageIndexChangedEvent values from this stream start work; every other state is
     * ignored.
     */
    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdate : Subject<ImageCompileState>

    @Inject
    lateinit var session: CapaSession
    @Inject
    lateinit var activity: HostActivity
    /**
     * Decoded bitmap for the current image; loadImage reuses it whenever it is non-null, so it
     * must be cleared before a different index is loaded.
     */
    private var originBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null
    // 编辑模式
    var editCanvasMode : Boolean = false
    /**
     * Set to true by renderBitmap; renderCanvas and composeEffectBitmap do nothing while it is
     * false.
     */
    var isRendering : Boolean = false

    private var currentIndex = 0

    private var loadDisposable: Disposable? = null

    /**
     * Width and height picked by updateContainerLayout, passed to the renderer and copied into the
     * scale bean; stays (0, 0) until the first layout pass.
     */
    private var renderRect = Pair(0, 0)

    private var imageAspectRatio = 1.0f
    /**
     * Read once at construction from the session manager rather than from the injected session, so
     * every index lookup below uses this model's list.
     */
    private val postModel = CapaSessionManager.getOrStartSession().postModel
    /**
     * An index outside the list yields a fresh empty CapaImageModel instead of throwing, so later
     * code never sees a null model.
     */
    private var currentImageModel = postModel.getNeedShowImageModeList().getOrElse(
        index = currentIndex,
        defaultValue = {
            CapaImageModel(CapaPhotoBean())
        }
    )

    private fun observeImageCompileUpdate() {
        imageCompileUpdate
            .observeOn(AndroidSchedulers.mainThread())   // 以下流在UI线程中
            .`as`(AutoDispose.autoDisposable<ImageCompileState>(this))
            .subscribe(
            { state ->
                when(state) {
                    is ImageIndexChangedEvent -> {
                        setCurrentIndex(state.index)   // 根据图片的  对应索引  调用  setCurrentIndex(index)
                        // Read after setCurrentIndex so the ratio belongs to the new image;
                        // updateContainerLayout depends on it when the bitmap arrives.
                        imageAspectRatio = currentImageModel.imageRatio
                        AppLog.debugApp(TAG, "imageAspectRation:${imageAspectRatio}")

                        // Clearing the cache forces loadImage to decode the new image's file
                        // instead of re-emitting the previous image's bitmap.
                        originBitmap = null
                        loadImage()
                    }
                    else -> Unit
                }
            },
            { throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * Runs synchronously on the caller's thread; loadImage calls it inside the IO-scheduled
     * Single. A ratio of 0 means "use the current model's ratio".
     */
    private fun loadBitmap(path: String, ratio: Float = 0.0F): Bitmap? {
        var aspectRatio = ratio
        if (ratio == 0.0F) {
            aspectRatio = currentImageModel.imageRatio
        }
        var targetWidth = DisplayUtils.getScreenWidth()
        // Example: screen width 1080 and ratio 0.75 give a target of 1080 x 1440.
        var targetHeight = (targetWidth / aspectRatio).toInt()

        // A non-positive size, such as a negative ratio, falls back to a fixed 720 x 960 target.
        if (targetWidth <= 0 || targetHeight <= 0) {
            targetWidth = 720  // Default width
            targetHeight = 960 // Default height
        }

        return BitmapLoader.loadLocalImageSync(path, targetWidth, targetHeight, ScaleType2.FIT_X_FIRST)

    }

    private fun loadImage() {
        // Cancels any load still in flight so an earlier, slower decode cannot render over the
        // image for a newer index.
        loadDisposable?.dispose()
        loadDisposable = Single.create<Bitmap> { emitter ->
            val bitmap = originBitmap
            // 已有缓存的图，检查是否被回收
            if (bitmap != null) {
                // A cached bitmap that has since been recycled is reported as an error rather than
                // drawn.
                if (!bitmap.isRecycled) {
                    emitter.onSuccess(bitmap)
                } else {
                    emitter.onError(IllegalStateException("bitmap 数据异常"))
                }
            } else {
                println("robin, RenderViewController.loadImage(), 2, currentImageModel.getOriginPath() = ${currentImageModel.originPath}")
                val loadedBitmap = loadBitmap(currentImageModel.originPath)   //从手机中找到图片，加载图片

                if (loadedBitmap != null) {
                    println("robin, RenderViewController.loadImage(), width = ${loadedBitmap.width}, height = ${loadedBitmap.height}")
                    emitter.onSuccess(loadedBitmap)
                } else {
                    emitter.onError(Throwable("robin, bitmap is null"))
                }
            }
        }.subscribeOn(ThreadUtils.ioScheduler()).observeOn(AndroidSchedulers.mainThread())
            .flatMap { bitmap ->
            loadImageMapper(bitmap)
        }.`as`(
            AutoDispose.autoDisposable<Bitmap>(this)
        ).subscribe({ bitmap ->
            renderBitmap(bitmap)
        }, { throwable -> throwable.printStackTrace() })
    }
    
    /**
     * Checks the bitmap again after the hop to the main thread, since it may have been recycled
     * between emission and delivery.
     */
    private fun loadImageMapper(bitmap: Bitmap): Single<Bitmap> {
        return if (!bitmap.isRecycled) {
            Single.just(bitmap)
        } else {
            Single.error<Bitmap>(IllegalStateException("bitmap 数据异常"))
        }
    }


    /**
     * Picks container size and gravity from imageAspectRatio (width / height); a ratio of 0 leaves
     * the layout and renderRect untouched.
     */
    private fun updateContainerLayout(scaleBean: ImageScaleBean? = null) {

        val alphaRatio = imageAspectRatio

        if (alphaRatio == 0.0F) {
            return
        }

        // Images narrower than 3:4 get a 3:4-high box with width scaled down, e.g. screen width
        // 1080 and ratio 0.5 give 720 x 1440.
        if (alphaRatio < 0.75F) {

            val imageView = this.presenter.containerLayout()
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // Like the other two branches, this one assigns layoutParams back to the container.
            layoutParams.height = (DisplayUtils.getScreenWidth() / 0.75F).toInt()
            layoutParams.width = (layoutParams.height * alphaRatio).toInt()
            layoutParams.gravity = Gravity.CENTER

            renderRect = Pair(layoutParams.width, layoutParams.height)
            this.presenter.containerLayout().layoutParams = layoutParams

        }else if(alphaRatio == 0.75F) {
            val imageView = this.presenter.containerLayout()
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams

            val screenHeight = DisplayUtils.getScreenHeight(this.activity) - DisplayUtils.getStatusBarHeight(this.activity)
            val canvasHeight = RenderViewController.canvasHeight
            val parentHeight = (this.presenter.containerLayout().parent as View).height
            // In edit-canvas mode, when the parent plus the 203dp canvas would not fit the screen
            // height minus status bar, the box is shrunk to leave room plus a 16dp margin.
            // Example: 2000px available, canvas 609px, margin 48px gives height 1343 and width
            // 1007.
            if (this.editCanvasMode && screenHeight < (parentHeight + canvasHeight)) {

                layoutParams.height = screenHeight - canvasHeight - TypedValue.applyDimension(
                    1,
                    16.0F,
                    Resources.getSystem().getDisplayMetrics()
                ).toInt()

                layoutParams.width = layoutParams.height * 3 / 4   // 画面容器的 宽度 == 高度 * （3/4）
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                layoutParams.width = DisplayUtils.getScreenWidth()
                layoutParams.height = (layoutParams.width / alphaRatio).toInt()
                layoutParams.gravity = Gravity.CENTER
            }

            this.renderRect = Pair(layoutParams.width, layoutParams.height)
            this.presenter.containerLayout().layoutParams = layoutParams

        } else {
            val imageView = this.presenter.containerLayout()
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // Wider-than-3:4 images fill the screen width, e.g. width 1080 and ratio 1.0 give 1080
            // x 1080.
            layoutParams.height = (DisplayUtils.getScreenWidth() / alphaRatio).toInt()
            layoutParams.width = DisplayUtils.getScreenWidth()
            layoutParams.gravity = Gravity.CENTER
            this.renderRect = Pair(layoutParams.width, layoutParams.height)
            this.presenter.containerLayout().layoutParams = layoutParams
        }
        // The bean receives renderRect for every ratio branch.
        scaleBean?.let {
            it.image_width = this.renderRect.first
            it.image_height = this.renderRect.second
        }
    }

    //修改编辑图片序号
    private fun setCurrentIndex(index: Int) {
        // The model is refetched only when the index changes; repeating the same index keeps the
        // existing model object.
        if (currentIndex != index) {
            currentImageModel = postModel.getNeedShowImageModeList().getOrElse(
                index = index,
                defaultValue = {
                    CapaImageModel(CapaPhotoBean())
                }
            )
        }
        currentIndex = index
    }

    private fun renderBitmap(bitmap: Bitmap, shouldChangeScaleBean: Boolean = true, isEditCanvas: Boolean = false) {
        this.isRendering = true
        // For edit-canvas renders of a fixed scale bean this returns before caching the bitmap or
        // touching the layout.
        if (isEditCanvas && this.currentImageModel.imageScaleBean?.isFixed == true) {
            return
        }
        this.originBitmap = bitmap  // 保存图片Bitmap 缓存起来
        // Layout must run first, because renderCanvas reads the renderRect it sets.
        this.updateContainerLayout(if (shouldChangeScaleBean) this.currentImageModel.imageScaleBean else null)   // 调整画面容器的宽高
        if (this.isRendering) {
            this.renderCanvas(isEditCanvas)
        }
    }

    private fun renderCanvas(isEditCanvas: Boolean = false) {
        val bitmap = this.originBitmap
        if(bitmap != null && this.isRendering) {
            EditCanvasRenderer.render(bitmap, this.currentImageModel, null, this.renderRect.first, this.renderRect.second, isEditCanvas = isEditCanvas)
            // Prefab composition runs only after the canvas render so it works on the freshly
            // rendered state.
            this.composeEffectBitmap(false)
        }
    }

    private fun composeEffectBitmap(shouldComposeEffectBmp: Boolean = false) {
        originBitmap?.let {
            if (!it.isRecycled && this.isRendering) {
                // Results arrive with the index they were composed for, which may differ from
                // currentIndex if the user switched images meanwhile.
                EditCanvasRenderer.composePrefab(this.currentIndex, shouldComposeEffectBmp, object : PrefabResultListener {
                    override fun onComposedBitmap(bitmap: Bitmap?, index: Int) {
                    }

                    override fun onPrefabComposed(
                        result: Frame,
                        index: Int,
                        isOk: Boolean
                    ) {
                        // 只渲染当前图片的结果
                        if (currentIndex == index) {
                            presenter.render(result)
                        }
                    }
                })
            }
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The subscription is bound by AutoDispose to this controller, so no events are handled
        // before attach.
        observeImageCompileUpdate()
    }
}
