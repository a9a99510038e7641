/*
 * Plays a video through a native animation processor and shows the result in this TextureView.
 * When the view's surface appears, an EGL context is built on it, the decoder gets a
 * SurfaceTexture bound to an external texture, and the player is created. Each decoded frame then
 * runs drawFrame: the video texture is rendered, processed natively into a half-width output
 * texture, and drawn to the view. The video size arrives from the player, the surface size from
 * the view callbacks, and mTextureId equal to -1 means no video texture is attached in the current
 * context.
 */
package app.animation.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.opengl.GLES20
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import anim.engine.OnAnimationPlayListener
import app.animation.EglCore
import app.animation.gl.texture.TextureAllocator
import app.animation.gl.texture.TextureIdGenerator
import app.animation.player.AnimationPlayer
import engine.player.AnimationPlayerImpl
import engine.player.AnimationPlayerListener
import com.lorvodex.animation.XYAnimationProcessNative
import java.io.IOException

class TextureRenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * Decoded video size, set by onVideoSize; while either is 0, getVideoInfo does nothing.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var eglCore: EglCore? = null
    private var inputSurface: EglCore.InputSurface? = null
    private var glRenderer: GlRenderer? = null
    private var animationPlayer: AnimationPlayer? = null
    private val animationProcessNative = XYAnimationProcessNative()
    private var videoTexture: SurfaceTexture? = null
    /**
     * One-element holder for the processed output texture; null forces drawFrame to allocate it,
     * and textureOutWidth/Height record the size it was allocated at.
     */
    private var textureOutIds: IntArray? = null
    private var textureOutWidth = 0
    private var textureOutHeight = 0

    private var surfaceHeight = 0

    private var surfaceWidth = 0

    /**
     * The view's SurfaceTexture from onSurfaceTextureAvailable, used as the EGL window target.
     */
    private var surface: Any? = null
    private var videoPath: String = ""
    var onAnimationPlayListener: OnAnimationPlayListener? = null
    var mTextureId = -1
    /**
     * Initializers run in declaration order, so frameAvailableListener is still unset during
     * initView; it is first used later, in setUpVideo.
     */
    init {
        initView(context)
    }

    /**
     * Each new decoded frame triggers exactly one drawFrame, so rendering follows the decoder's
     * pace.
     */
    private val frameAvailableListener = object : SurfaceTexture.OnFrameAvailableListener {
        override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
            Log.e(TAG, "---@ onFrameAvailable")
            drawFrame()
        }
    }

    /**
     * Called from playUrl, setUpVideo and onVideoSize, so the renderer gets the image size
     * whichever of these happens last.
     */
    private fun getVideoInfo() {
        if (imageWidth == 0 || imageHeight == 0) {
            return
        }
        glRenderer?.setImageSize(imageWidth, imageHeight)

        // The display size passed to the renderer depends on imageWidth, so it is recomputed here
        // with the stored surface size.
        resizeSurface(surfaceWidth,surfaceHeight)
    }

    private fun resizeSurface(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height

        GLES20.glViewport(0, 0, width, height)
        // The content width is half the decoded width; for a 1080x1920 video the renderer gets
        // 540x1920.
        glRenderer?.setDisplaySize(surfaceWidth,surfaceHeight,imageWidth / 2, imageHeight)
    }

    private fun drawFrame() {
        Log.e(TAG, "---@ drawFrame")
        // No EGL surface exists before the view surface is available or after it is destroyed, so
        // frames are dropped then.
        inputSurface?:return
            inputSurface?.makeCurrent()

            // For a 720x1280 video the output texture is 360x1280; it is rebuilt when the size
            // changes or when releaseEgl has cleared textureOutIds.
            if(textureOutIds == null || textureOutWidth != imageWidth / 2 || textureOutHeight != imageHeight){
                textureOutIds?.let { GLES20.glDeleteTextures(1, it, 0) }
                textureOutIds = IntArray(1)
                textureOutWidth = imageWidth / 2
                textureOutHeight = imageHeight
                // The output texture is half the decoded frame width by the full height, matching
                // the size passed to the native processor and setDisplaySize; it is allocated
                // again whenever the video size changes or the EGL context is recreated.
                TextureAllocator.allocate(imageWidth / 2, imageHeight,textureOutIds!!,GLES20.GL_TEXTURE_2D)
            }
            videoTexture?.let {
                // Latches the newest decoded frame into mTextureId; this needs the context made
                // current above.
                it.updateTexImage()

                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                GLES20.glClear((GLES20.GL_COLOR_BUFFER_BIT) or (GLES20.GL_DEPTH_BUFFER_BIT))

                Log.e(TAG, "---@ drawFrame -- mTextureId: ${mTextureId}")
                var glRenderer = glRenderer
                if(glRenderer!=null){
                    // The renderer's result texture is what the native processor reads as its
                    // input.
                    val textureId = glRenderer.renderTexture(mTextureId,null)
                    Log.e(TAG, "---@ drawFrame -- textureId: ${textureId}")
                    animationProcessNative.xyAnimationProcessTexture(
                        textureId,
                        imageWidth / 2,
                        imageHeight,
                        textureOutIds!!.first()
                    )
                    val textureIdFirst = textureOutIds!!.first()
                    Log.e(TAG, "---@ drawFrame -- first() -- textureId: ${textureIdFirst}")
                    // The viewport is reset to the full surface before the final draw, so the
                    // output covers the whole view whatever viewport the earlier steps used.
                    GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
                    glRenderer.drawOutput(textureIdFirst)
                    // The run block replaces the renderer when inputSurface has become null, or
                    // when swapBuffers yields null.
                    inputSurface?.swapBuffers() ?: run {
                        // input surface is gone, recreate the renderer
                        this.glRenderer = GlRenderer()
                    }
                }else{
                            // try recovery glRenderer
                            this.glRenderer = GlRenderer()

                }
            }

    }

    /**
     * The given drawable is ignored and null is passed up, so this view never keeps a background.
     */
    override fun setBackground(background: Drawable) {
        super.setBackground(null)
    }

    /**
     * Before the surface is available animationPlayer is null, so the call stores the path but
     * plays nothing.
     */
    @Throws(IOException::class)
    fun playUrl(path: String) {
        videoPath = path
        getVideoInfo()
        animationPlayer?.startPlay(path)
    }

    /**
     * Unlike playUrl, videoPath is not updated and the size is not pushed again.
     */
    fun playFile(file: java.io.File) {
        animationPlayer?.startPlay(file)
    }

    fun stopPlayer() {
        animationPlayer?.stop()
    }

    fun releasePlayer(){
        animationPlayer?.release()
    }
    fun pausePlayer(){
        animationPlayer?.pause()
    }
    fun startPlayer(){
        animationPlayer?.resume()
    }

    /**
     * Creates the native engine with the app's assets; setOpaque(false) lets transparent output
     * pixels show what lies behind the view.
     */
    private fun initView(context: Context) {
        Log.e(TAG, "---@ initView")
        setSurfaceTextureListener(this)
        glRenderer = GlRenderer()
        animationProcessNative.xyAnimationCreateEngine(1, context.assets)
        this.setOpaque(false)
    }

    /**
     * The order matters: the context must exist and be current before GL state, the video texture
     * and the viewport are set.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        Log.e(TAG, "---@ onSurfaceTextureAvailable\n")

        surface = surfaceTexture
        createEglSurface()
        inputSurface?.makeCurrent()
        GLES20.glEnable(GLES20.GL_DITHER)
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        // Set some standard values
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        // Set up the video surface
        setUpVideo()
        resizeSurface(width,height)
    }

    private fun createEglSurface() {
        // Any earlier context is released first, so only one context and input surface exist at a
        // time.
        releaseEgl()
        eglCore = EglCore(null, false, false)
        inputSurface = eglCore?.createInputSurface(surface)
        inputSurface?.makeCurrent()
    }

    private fun releaseEgl() {
            // The SurfaceTexture is detached while its old context is current, so setUpVideo can
            // attach it to a new texture later; the output texture is dropped so the next frame
            // allocates a fresh one.
            if (mTextureId != -1) {
                inputSurface?.makeCurrent()
                videoTexture?.detachFromGLContext()
                mTextureId = -1
            }
            textureOutIds = null
            inputSurface?.release()
            inputSurface = null
            eglCore?.release()
            eglCore = null
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        Log.e(TAG, "---@ onSurfaceTextureSizeChanged\n")
        inputSurface?.makeCurrent()
        resizeSurface(width, height)
    }

    /**
     * Returning true lets TextureView release the surface texture itself once EGL is torn down.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        Log.e(TAG, "---@ onSurfaceTextureDestroyed\n")
        releaseEgl()
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        Log.e(TAG, "---@ onSurfaceTextureUpdated\n")
    }

    fun flushInputSurface() {
        swapInputBuffers()
    }

    private fun swapInputBuffers() {
        inputSurface?.makeCurrent()
        inputSurface?.swapBuffers()
    }

    private fun setUpAnimationPlayer() {
        // The player is created once; a recreated surface reuses it with the SurfaceTexture it was
        // first given.
        if (animationPlayer != null) {
            return
        }
        animationPlayer = AnimationPlayerImpl()
        animationPlayer?.initialize()
        animationPlayer?.setListener(object : AnimationPlayerListener {
            override fun onError(url: String, code: Int, error: Throwable?) {
                onAnimationPlayListener?.onError(url,code,error)
            }

            override fun onProgress(progress: Int) {
            }

            override fun onComplete() {
            }


            override fun onStart(url: String) {
                onAnimationPlayListener?.onStart(url)
            }

            // The reported size feeds getVideoInfo and the output texture size used in drawFrame.
            override fun onVideoSize(width: Int, height: Int, sarNum: Float) {
                imageWidth = width
                imageHeight = height
                getVideoInfo()
            }
        })

        // The decoder renders into videoTexture through this Surface; the local wrapper is
        // released right after it is handed over.
        val surface = Surface(videoTexture)
        animationPlayer?.setSurface(surface)
        surface.release()
    }

    /**
     * Creates the video texture if needed, then prepares the renderer and the player.
     */
    private fun setUpVideo() {
        Log.e(TAG, "---@ setUpVideo")
        inputSurface?.makeCurrent()

        // A new texture id is generated only when none is attached, that is on the first surface
        // or after releaseEgl reset mTextureId.
        if (mTextureId == -1) {
            mTextureId = TextureIdGenerator.generate()
            // The SurfaceTexture wraps the external texture id, so the decoder writes frames into
            // mTextureId; a recreated surface reattaches the same SurfaceTexture and listener to
            // a new texture in the new context.
            if (videoTexture == null) {
                videoTexture = SurfaceTexture(mTextureId)
                videoTexture?.setOnFrameAvailableListener(frameAvailableListener)
            } else {
                videoTexture?.attachToGLContext(mTextureId)
            }
        }
        Log.e(TAG, "---@ setUpVideo -- mTextureId: ${mTextureId}")

        // Reapplies a video size already known from an earlier surface to the renderer, which is
        // created again after a surface loss.
        getVideoInfo()

        // Set the output configuration
        glRenderer?.setRotation(180, false)

        // Initialise the player
        setUpAnimationPlayer()
    }

    companion object {
        private const val TAG = "TextureRenderView"
    }
}
