/*
 * Shared upload machinery for event emitters: it turns raw byte payloads into OkHttp POST
 * requests, packs cached payloads into size-limited batch tasks, runs them on the executor and
 * maps each response back to the cache ids it covered. A subclass supplies the loop and routing
 * (runLoop, emit, cacheEvent and the rest) and calls createTasks, then sendTasks, and reads the
 * returned results. The URL, protocol, buffer mode, size limit and listener are shared mutable
 * fields that the subclass constructor must fill before any request is built. updateUrl has to run
 * after host and protocol are set, because buildRequest reads urlBuilder directly.
 */
package app.emitter.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.emitter.cache.EmitterDao;
import app.tracker.session.NetUtils;
import xy.utils.device.BuildVersionCheck;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseEmitter {

    /**
     * Sleep length used by sleep() when it is given a non-positive value; it is read in timeUnit
     * units, not necessarily milliseconds.
     */
    public int intervalMillis;
    /**
     * Number of consecutive empty cache polls a subclass loop may make before it stops.
     */
    public int maxEmptyChecks;
    /**
     * Byte limit for one batch request body in createTasks; a single payload larger than this is
     * sent in a request of its own.
     */
    public long maxBatchBytes;
    // 请求构建
    public OkHttpClient client;
    /**
     * Rebuilt by updateUrl; it is volatile so a host change made on one thread is seen by the
     * upload threads.
     */
    public volatile Uri.Builder urlBuilder;
    //服务器地址
    public volatile String host;
    //http协议设置
    public volatile HttpType protocol;
    //进程数处理
    public TaskExecutor executor;
    // 缓存
    public EmitterDao cache;
    // 返回值解析
    public final Gson gson = new Gson();
    // 时间单元
    public TimeUnit timeUnit = TimeUnit.SECONDS;
    //缓存时间
    public long retentionMillis;

    /**
     * Used by subclasses for network checks and cache creation.
     */
    public Context context;
    public EmitterListener listener;
    /**
     * Number of events per packing window in createTasks; volatile because setBufferMode may run
     * while uploads are in progress.
     */
    public volatile BufferMode bufferMode;
    // 发送方式
    public SendMode sendMode = SendMode.EMITTER_DIRECTLY;
    /**
     * Passed to the cache DAO when a subclass creates it.
     */
    public int batchSize = EmitterConstants.DEFAULT_BATCH_SIZE;
    // 返回值处理开关
    public boolean enabled = false;

    // Task任务(异步任务)
    private Callable<UploadResult> toCallable(final Request request) {
        // Wraps the request so the executor can run it on a pool thread and hand back its
        // UploadResult through a Future.
        return new Callable<UploadResult>() {
            @Override
            public UploadResult call() throws Exception {
                return executeRequestTask(request);
            }
        };
    }

    // Task任务(异步任务)
    private UploadResult executeRequestTask(Request request) throws Exception {
        return executeRequest(request);
    }

    /**
     * Any protocol other than HTTP, including null, HTTPS, GET or POST, selects the https prefix.
     * The host is appended as is, so it must not carry its own scheme.
     */
    public void updateUrl() {
        if (HttpType.HTTP == protocol) {
            this.urlBuilder = Uri.parse(EmitterConstants.HTTP_PREFIX + host).buildUpon();
        } else {
            this.urlBuilder = Uri.parse(EmitterConstants.HTTPS_PREFIX + host).buildUpon();
        }
    }

    /**
     * Sends one payload unchanged as an application/octet-stream POST body to the current URL.
     */
    public Request buildRequest(byte[] data) {
        String url = urlBuilder.build().toString();
        MediaType postMediaType = MediaType.parse(EmitterConstants.OCTET_MEDIA_TYPE);
        RequestBody requestBody = RequestBody.create(postMediaType, data);
        Request.Builder builder = new Request.Builder().url(url).post(requestBody);
        // clear default user agent for okhttp
        builder.removeHeader("User-Agent").addHeader("User-Agent", BuildVersionCheck.getUserAgent());
        return builder.build();
    }


    /**
     * Concatenates the payloads back to back with no separator into one octet-stream body. The
     * order of the body matches the order of the list.
     */
    public Request buildBatchRequest(List<byte[]> buffer) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            // ByteArrayOutputStream writes to memory; the catches exist only because
            // OutputStream.write(byte[]) declares IOException.
            for (byte[] item : buffer) {
                bo.write(item);
                bo.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String url = urlBuilder.build().toString();
        MediaType byteMediaType = MediaType.parse(EmitterConstants.OCTET_MEDIA_TYPE);
        RequestBody requestBody = RequestBody.create(byteMediaType, bo.toByteArray());
        Request.Builder builder = new Request.Builder().url(url).post(requestBody);
        // clear default user agent for okhttp
        builder.removeHeader("User-Agent").addHeader("User-Agent", BuildVersionCheck.getUserAgent());
        return builder.build();
    }


    /**
     * Walks the items in windows of bufferMode.getCode() events; for example, 60 items in Heavy
     * mode give windows of 25, 25 and 10. A batch never spans two windows. Items and tags are
     * indexed in parallel, so the tag list must be at least as long as the item list.
     */
    public LinkedList<UploadTask> createTasks(PayloadBatch<byte[], Long> payloadList) {

        int total = payloadList.getItems().size();

        LinkedList<Long> tags = payloadList.getTags();
        LinkedList<UploadTask> tasks = new LinkedList<>();
        // A code of 1 (Buffer_Single) gives one window per item, so each item becomes its own
        // batch unless it is oversized.
        for (int offset = 0; offset < total; offset += bufferMode.getCode()) {

            LinkedList<Long> cTags = new LinkedList<>();

            List<byte[]> buffer = new ArrayList<>();
            long current = 0;
            for (int i = offset; i < bufferMode.getCode() + offset && i < total; i++) {


                // 超过上限的事件单独发送
                byte[] item = payloadList.getItems().get(i);
                long size = item.length;
                // An oversized payload is flagged single. sendTasks later forces such a task to
                // success, so its id is deleted from the cache whatever the server answers.
                if (size > maxBatchBytes) {
                    LinkedList<Long> uThis = new LinkedList<>();
                    uThis.add(tags.get(i));

                    Request request = buildRequest(item);
                    UploadTask task = new UploadTask(true, request, uThis);
                    task.setDataSize(size);
                    tasks.add(task);

                } else {

                    current += size;

                    // Example with a limit of 100 and items of 40, 40 and 40 bytes: the running
                    // totals give 39, then 80, then 2-1+120=121, which is over the limit. The
                    // first two items are flushed as one task, and the third starts a new buffer
                    // with current=40.
                    if (buffer.size() - 1 + current > maxBatchBytes) {

                        // 发送当前的
                        Request r = buildBatchRequest(buffer);
                        UploadTask task = new UploadTask(false, r, cTags);
                        task.setDataSize(current + buffer.size() - 1);
                        tasks.add(task);


                        // 再次重置
                        buffer = new ArrayList<>();
                        cTags = new LinkedList<>();
                        buffer.add(item);
                        cTags.add(tags.get(i));
                        current = size;

                    } else {
                        buffer.add(item);
                        cTags.add(tags.get(i));
                    }
                }

            }

            // Flushes whatever is left of the window. An empty window, or one holding only
            // oversized items, produces no batch task.
            if (!buffer.isEmpty()) {
                Request r = buildBatchRequest(buffer);
                UploadTask task = new UploadTask(false, r, cTags);
                task.setDataSize(current);
                tasks.add(task);
            }

        }

        return tasks;
    }


    // 处理返回值
    public void handleResult(UploadResult uploadResult) {
        // When disabled, responses are ignored entirely and the listener is never called.
        if (!enabled) {
            return;
        }
        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getBody()) && listener != null) {

            String result = uploadResult.getBody();
            try {

                // A bare "OK" body is a plain acknowledgement. It is not passed to onRawResponse
                // or parsed as JSON.
                if ("OK".equals(result)) {
                    // 此时直接退出
                    return;
                }

                listener.onRawResponse(result);

                // Any other body is parsed as JSON. Malformed JSON or a null field access lands in
                // the catch below and only prints the stack trace.
                UploadResult.ServerReply serverReply = gson.fromJson(result, UploadResult.ServerReply.class);

                if (!serverReply.isSuccess()) {
                    listener.onError(serverReply.getTitle() + "\n" + serverReply.getContent(), serverReply.getTrackerStr(), serverReply.getErrorDetail());
                    // A missing popup field is not equal to NOT_POP, so the popup is shown in that
                    // case as well.
                    if (!EmitterListener.NOT_POP.equals(serverReply.getPopup())) {
                        listener.onPopup(serverReply.getTitle(), serverReply.getContent(), serverReply.getTrackerStr(), serverReply.getErrorDetail());
                    }
                } else {
                    listener.onSuccess(serverReply.getTitle() + "\n" + serverReply.getContent(), serverReply.getTrackerStr(), serverReply.getErrorDetail());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Blocks the calling thread until the call finishes. The ids are left null here, and sendTasks
     * fills them in.
     */
    public UploadResult executeRequest(Request request) {
        try {
            Response response = client.newCall(request).execute();
            int statusCode = response.code();
            // The whole body is read into a string before the status is judged, so a failed status
            // still returns the server's text.
            String body = response.body().string();
            response.body().close();
            if (NetUtils.isSuccessCode(statusCode)) {
                return new UploadResult(true, null, body);
            } else {
                return new UploadResult(false, null, body);
            }
        } catch (Exception e) {
            return new UploadResult(false, null, e.toString());
        }
    }


    /**
     * Submits every task first so the requests run in parallel on the pool, then waits for each
     * Future in submission order. Index i of the futures therefore matches index i of tasks.
     */
    public LinkedList<UploadResult> sendTasks(LinkedList<UploadTask> tasks) {

        LinkedList<UploadResult> rList = new LinkedList<>();
        LinkedList<Future<UploadResult>> futures = new LinkedList<>();
        for (UploadTask task : tasks) {
            long submitStart = System.currentTimeMillis();
            Future<UploadResult> future = getExecutor().submit(toCallable(task.getRequest()));
            task.setElapsedMillis(System.currentTimeMillis() - submitStart);
            futures.add(future);
        }

        for (int i = 0; i < futures.size(); i++) {
            UploadResult result = null;
            String error = "";
            try {
                result = futures.get(i).get();
            } catch (InterruptedException e) {
                error = "Request Future was interrupted:" + e.getMessage();
                e.printStackTrace();
            } catch (ExecutionException e) {
                error = "Request Future failed:" + e.getMessage();
                e.printStackTrace();
            }

            // A Future that failed or was interrupted still yields a result carrying the task's
            // ids, so the caller counts those ids as failed.
            if (result == null) {
                //发送错误
                rList.add(new UploadResult(false, tasks.get(i).getIds(), error));

            } else {
                result.setIds(tasks.get(i).getIds());
                if (tasks.get(i).isSingle()) {
                    result.setSuccess(true);
                }
                result.setElapsedMillis(tasks.get(i).getElapsedMillis());
                // The reported size is the request bytes recorded by createTasks plus the response
                // body length in the platform default charset.
                result.setDataSize(tasks.get(i).getDataSize() + result.getBody().getBytes().length);
                rList.add(result);
            }
        }

        return rList;
    }


    public abstract void runLoop();

    public abstract void emit(byte[] payload);

    public abstract void emitDirectly(byte[] payload);

    public abstract void sendNow(byte[] payload);

    public abstract void cacheEvent(byte[] payload);

    public abstract void flushCache();

    public abstract TaskExecutor getExecutor();

    public void setBufferMode(BufferMode bufferMode) {
        this.bufferMode = bufferMode;
    }

    public void setSendMode(SendMode sendMode) {
        this.sendMode = sendMode;
    }


    public void setHost(String host) {
        this.host = host;
        updateUrl();
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Any exception from shutting down the pool, including an interrupted wait, is swallowed.
     */
    public void shutdown() {
        try {
            getExecutor().shutdown();
        } catch (Exception e) {

        }
    }

    /**
     * timeUnit decides the unit. With SECONDS and the default interval of 1, a call of sleep(0)
     * pauses about one second. An interrupt is caught and printed, which clears the thread's
     * interrupt flag.
     */
    public void sleep(long sleepMs) {
        long time = sleepMs <= 0 ? intervalMillis : sleepMs;
        try {
            timeUnit.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
