/*
 * Registry of in-flight tasks keyed by the id StnLogic.startTask returns. Each method called with
 * a task id looks up its TaskWrapper under the tasks monitor and delegates to it after releasing
 * the lock. Cancelling removes the entry and then calls StnLogic.stopTask. Nothing else shown
 * removes entries.
 */
package app.netcore.service;

import android.util.SparseArray;

import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;

import netcore.common.NetLog;

public class TaskManager {

    private static final String TAG = "TaskManager";

    private final SparseArray<TaskWrapper> tasks = new SparseArray<>();

    /**
     * An unknown id gives RESP_FAIL_HANDLE_TASK_END; otherwise the wrapper's result is returned.
     * The entry is not removed here.
     */
    public int decodeResponse(int taskId, Object f, byte[] bufferin, int[] outfilecmdid, int taskstatus) {
        final TaskWrapper task;
        NetLog.debug(TAG, "buf2Resp: taskid " + taskId);
        synchronized (tasks) {
            //find Task
            task = tasks.get(taskId);
        }

        if (null == task) {
            // task找不到了
            NetLog.error(TAG, "buf2Resp: unknown taskid " + taskId);
            return StnLogic.RESP_FAIL_HANDLE_TASK_END;
        }

        return task.handleResponse(bufferin);
    }

    /**
     * Returns 0 when the id is not registered. Otherwise it removes the entry, stops the task
     * outside the lock, and returns the id.
     */
    public int cancelTaskById(int taskId) {
        TaskWrapper task;
        synchronized (tasks) {
            task = tasks.get(taskId);
            if (null == task) {
                return 0;
            }

            tasks.remove(taskId);
        }
        StnLogic.stopTask(task.task.taskId);
        return task.task.taskId;
    }

    /**
     * Same as cancelTaskById, using the adapter's stored taskId.
     */
    public int cancelTask(TaskCallbackAdapter task) {
        TaskWrapper exist;
        synchronized (tasks) {
            exist = tasks.get(task.taskId);
            if (null == exist) {
                return 0;
            }

            tasks.remove(task.taskId);
        }
        StnLogic.stopTask(exist.task.taskId);
        return exist.task.taskId;
    }

    /**
     * Progress for an unknown id is dropped; the result is 0 either way.
     */
    public int reportProgress(int taskId, Object f, int progress, final int status) {
        final TaskWrapper task;
        synchronized (tasks) {
            task = tasks.get(taskId);
        }
        if (null != task) {
            task.reportProgress(f, progress, status);
        }
        return 0;
    }

    /**
     * Returns false when no task has this id.
     */
    public boolean encodeRequest(int taskId, Object f, ByteArrayOutputStream out, int[] reqlen, int reqType) {
        final TaskWrapper task;
        synchronized (tasks) {
            //find Task
            task = tasks.get(taskId);
        }
        NetLog.debug(TAG, "req2Buf: task id " + taskId);

        if (null == task) {
            NetLog.error(TAG, "req2Buf: no taskWrapper found for task id " + taskId);
            return false;
        }

        return task.writeRequest(f, out, reqlen, reqType);
    }


    public int startTask(TaskCallbackAdapter task) {
        // Holding the lock across StnLogic.startTask and put makes lookups from other threads wait
        // until the entry exists.
        synchronized (tasks) {
            TaskWrapper wrapper = new TaskWrapper(task);
            wrapper.task.taskId = StnLogic.startTask(wrapper.stnTask);
            tasks.put(wrapper.task.taskId, wrapper);
            NetLog.debug(TAG, "sendTask: " + wrapper.task.taskId);
            return wrapper.task.taskId;
        }
    }
}
