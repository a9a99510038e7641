/*
 * Background priority task that clears stored page-item history when run.
 */
package pages.seektype.presenter

import tags.page.db.TagsDatabaseHolder
import xy.utils.thread.task.PriorityRunnable

class ClearHistoryTask(name: String) : PriorityRunnable(name) {

    override fun execute() {
        TagsDatabaseHolder.pageItemDao.clearHistory()
    }
}
