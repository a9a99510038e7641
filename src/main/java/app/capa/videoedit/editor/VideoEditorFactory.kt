/*
 * A function object whose every call builds a new CollectFilterPresenter, with instance as one
 * shared factory.
 */
package app.capa.videoedit.editor

/**
 * 工厂方法，方便创建对象
 */
class VideoEditorFactory : () -> CollectFilterPresenter {

    override fun invoke(): CollectFilterPresenter = CollectFilterPresenter()

    companion object {

        @JvmField
        val instance: VideoEditorFactory = VideoEditorFactory()
    }
}
