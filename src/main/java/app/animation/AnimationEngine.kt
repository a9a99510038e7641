/*
 * Wraps a caller's block in a PriorityRunnable named "player" and hands it to ThreadUtils.execute,
 * whose execute method invokes the block.
 */
package app.animation

import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable

internal object AnimationEngine {

    fun start(block: () -> Unit){
        ThreadUtils.execute(AnimationTask(block, "player"))
    }

    private class AnimationTask(
        private val block: () -> Unit,
        name: String
    ) : PriorityRunnable (name){
        override fun execute() {
            block.invoke()
        }
    }
}
