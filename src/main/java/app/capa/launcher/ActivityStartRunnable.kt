/*
 * Starts an intent from whatever target it holds: an attached support or platform fragment, or an
 * activity, starts it for a result. Any other Context starts it plainly in a new task.
 */
package app.capa.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class ActivityStartRunnable(
    private val target: Any?,
    private val intent: Intent,
    private val requestCode: Int
) : Runnable {
    override fun run() {
        // Activity must be tested before Context because every Activity is a Context. Reversed,
        // activities would lose their request code.
        when (target) {
            // A null target, a detached fragment or a type matching no branch starts nothing.
            null -> return
            is Fragment -> if (target.isAdded) target.startActivityForResult(intent, requestCode)
            is android.app.Fragment -> if (target.isAdded) target.startActivityForResult(intent, requestCode)
            is Activity -> target.startActivityForResult(intent, requestCode)
            // 非 Activity 的 Context 启动页面需要新任务栈
            is Context -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                target.startActivity(intent)
            }
        }
    }
}
