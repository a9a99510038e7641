/*
 * Pairs a TaskCallbackAdapter with the StnLogic.Task built from its connection settings, and
 * relays request, response and progress between them.
 */
package app.netcore.service;

import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;

public class TaskWrapper {
    public TaskCallbackAdapter task;
    public com.tencent.mars.stn.StnLogic.Task stnTask;

    public TaskWrapper(TaskCallbackAdapter taskInfo) {
        task = taskInfo;
        stnTask = new StnLogic.Task(2, taskInfo.connection.buziId, "", null);
        stnTask.sendOnly = taskInfo.connection.sendOnly;
        // Both timeouts take the connection's single timeout value.
        stnTask.totalTimeout = stnTask.serverProcessCost = taskInfo.connection.timeout;
        stnTask.needAuthed = taskInfo.connection.needAuthed;
        stnTask.networkStatusSensitive = taskInfo.connection.networkStatusSensitive;
        stnTask.retryCount = task.connection.retryCount;
    }

    public int handleResponse(byte[] bufferin) {
        task.onResponseBytes(bufferin);
        // Hands the bytes to the adapter and returns RESP_FAIL_HANDLE_NORMAL whatever it does with
        // them.
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    public void reportProgress(Object f, int progress, int status) {
        task.onProgress(progress, status);
    }

    /**
     * Returns false when the adapter gives no bytes or the write throws; reqlen is left untouched.
     */
    public boolean writeRequest(Object f, ByteArrayOutputStream out, int[] reqlen, int reqType) {
        byte[] bytes = task.getRequestBytes();
        if (null != bytes) {
            try {
                out.write(bytes, 0, bytes.length);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
