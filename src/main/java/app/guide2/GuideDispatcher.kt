/*
 * Keeps guiders sorted by descending priority and rebuilds the chain over them after each
 * addition. dispatch passes an event to that chain until release clears both.
 */
package app.guide2

import androidx.annotation.CallSuper

//事件分发，可自由拼装处理引导
open class GuideDispatcher<T>(private var initEvent: T) {
    private val guideList = ArrayList<Guider<T>>()
    private var guideChain: GuideChain<T>? = GuideChain(initEvent, guideList)

    private fun rebuildChain() {
        guideChain = GuideChain(initEvent, guideList)
    }

    fun addGuider(guider: Guider<T>) {
        guideList.add(guider)
        // Stable sort, so guiders with equal priority keep the order in which they were added.
        if (guideList.size > 1) {
            //按优先级排序
            guideList.sortByDescending { it.priority }
        }
        //每次拼接链
        rebuildChain()
    }

    fun dispatch(guideEvent: T) {
        // After release the chain is null, so this does nothing until the next addGuider.
        guideChain?.proceed(guideEvent)
    }

    @CallSuper
    open fun release() {
        guideList.clear()
        guideChain = null
    }
}
