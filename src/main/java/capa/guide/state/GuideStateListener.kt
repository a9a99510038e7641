/*
 * Callbacks for entering or leaving a guide state and for text editor page changes.
 */
package capa.guide.state

interface GuideStateListener {
    /**
     * 进入状态时的回调
     */
    fun onEnter(state: GuideState)

    /**
     * 离开状态时的回调
     */
    fun onExit(state: GuideState)

    /**
     * 页面发生变化时调用
     */
    fun onPageChanged(editorPageType: EditorPageKind.TextPageType, state: GuideState)
}
