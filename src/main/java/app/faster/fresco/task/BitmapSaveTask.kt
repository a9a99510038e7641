package app.faster.fresco.task

import java.util.Collections

/**
 * Saves one bitmap to [destPath]. While a task for a path runs, other tasks for the same path do
 * nothing, so a file is written once.
 */
class BitmapSaveTask(
    private val destPath: String,
    private val save: () -> Unit
) : Runnable {

    override fun run() {
        if (!running.add(destPath)) {
            return
        }
        try {
            save()
        } finally {
            running.remove(destPath)
        }
    }

    companion object {
        private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
