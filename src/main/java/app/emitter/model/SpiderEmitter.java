/*
 * Emitter that sends each payload at once or stores it in an SQLite cache that a self-rescheduling
 * loop drains. cacheEvent inserts a row and, through the running flag, starts at most one runLoop.
 * runLoop reads a batch, packs and uploads it through createTasks and sendTasks, deletes the ids
 * that succeeded, and queues itself again on the executor. The loop stops when the network is
 * down, when maxEmptyChecks empty polls pass in a row, or when a multi-event batch fails
 * completely. A later cacheEvent or flushCache starts it again.
 */
package app.emitter.model;

import android.util.Log;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.emitter.cache.TrackerRecrDao;
import app.tracker.session.Agent;
import app.tracker.session.NetUtils;
import capa.lib.pageguide.FeatureSwitch;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SpiderEmitter extends BaseEmitter {

    private static final String TAG = "AnalysisSpiderEmitter";

    // 原子性计算器
    private AtomicInteger emptyChecks = new AtomicInteger(0);
    // 启动状态
    private AtomicBoolean running = new AtomicBoolean(false);

    // 构造器
    public SpiderEmitter(EmitterBuilder builder) {
        // Host and protocol must be set before updateUrl below, which builds the URL from them.
        this.context = builder.context;
        this.host = builder.url;
        this.intervalMillis = builder.intervalMillis;
        this.maxEmptyChecks = builder.maxEmptyChecks;
        this.maxBatchBytes = builder.maxBatchBytes;
        this.protocol = builder.scheme;
        this.bufferMode = builder.bufferMode;
        this.listener = builder.listener;
        this.retentionMillis = builder.retentionMillis;
        this.enabled = builder.enabled;

        OkHttpClient.Builder cb = new OkHttpClient.Builder();
        client = cb.connectTimeout(EmitterConstants.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(EmitterConstants.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        updateUrl();
        this.timeUnit = TimeUnit.SECONDS;
        executor = new TrackerExecutor();

        //初始化db
        if (builder.sendMode != SendMode.EMITTER_DIRECTLY && FeatureSwitch.isFeatureEnabled()) {
            this.cache = new TrackerRecrDao(builder.context, batchSize);
            ((TrackerRecrDao) this.cache).setMaxAge(retentionMillis);

            // 重新设置
            this.sendMode = builder.sendMode;
        }
    }


    //继续发送
    private void resumeLoop() {
        // Only the caller that flips the flag from false to true runs the loop. Expired rows are
        // purged first so they are not uploaded.
        if (this.running.compareAndSet(false, true)) {
            if (cache.count() > 0) {
                cache.deleteExpired();
            }
            runLoop();
        }
    }

    //把埋点事件插入缓存
    private void emitBuffered(byte[] payload) {
        // Falls back to a direct send whenever caching is off, the feature is disabled or the
        // cache is missing or closed.
        if (sendMode == SendMode.EMITTER_DIRECTLY || !FeatureSwitch.isFeatureEnabled() || cache == null || !cache.isOpening()) {
            sendNow(payload);
        } else {
            cacheEvent(payload);
        }
    }

    // 直接发送
    private void sendDirect(byte[] payload) {
        sendNow(payload);
    }


    // 数据库轮询
    @Override
    public void runLoop() {

        // 判断网络状态
        if (!NetUtils.isNetworkAvailable(context)) {
            // 断开请求
            this.running.compareAndSet(true, false);
            // running is cleared so that the next cacheEvent can start a fresh loop once the
            // network is back.
            return;
        }

        // 先进行check，若无数据则停止
        if (cache.count() <= 0) {
            // With maxEmptyChecks of 10 and an interval of 1, the loop polls an empty cache about
            // ten times, one second apart, before it stops. Each sleep holds a pool thread.
            if (emptyChecks.get() >= maxEmptyChecks) {
                Log.d(TAG, "db is empty,while stop emitter.");
                this.running.compareAndSet(true, false);
            } else {
                emptyChecks.incrementAndGet();
                sleep(intervalMillis);
                getExecutor().execute(this::runLoop);
                Log.d(TAG, "db is empty,while for-each." + emptyChecks.get());
            }
        } else {
            emptyChecks.set(0);


            // 从数据库中读取数据
            ByteBatch byteBatch = (ByteBatch) cache.loadBatch();

            // 包装Task
            LinkedList<UploadTask> tasks = createTasks(byteBatch);
            LinkedList<UploadResult> rList = sendTasks(tasks);

            LinkedList<Long> tags = new LinkedList<>();
            int success = 0;
            int fail = 0;
            // Only ids from successful results are collected for deletion. Rows that failed stay
            // cached and are tried again on a later pass.
            for (UploadResult r : rList) {
                if (listener != null) {
                    listener.onReport(r.getDataSize(), r.getElapsedMillis());
                }
                if (r.isSuccess()) {
                    tags.addAll(r.getIds());
                    success += r.getIds().size();
                } else {
                    fail += r.getIds().size();
                }
            }

            //发送一次处理一次
            if (Agent.getConfig() == null || Agent.getConfig().isEnableUpload()) {
                cache.deleteByIds(tags);
            }
            cache.deleteByIds(tags);

            // 重发逻辑
            if (BufferMode.Buffer_Single != bufferMode && fail > 0 && success == 0) {
                running.compareAndSet(true, false);
            } else {
                getExecutor().execute(this::runLoop);
            }
        }
    }

    // 入列
    // 根据发送状态判断是否缓存
    @Override
    public void emit(byte[] payload) {
        // Runs on the pool so the caller never blocks on the database or the network.
        getExecutor().execute(() -> emitBuffered(payload));
    }

    //直接发送
    @Override
    public void emitDirectly(byte[] payload) {
        getExecutor().execute(() -> sendDirect(payload));
    }


    // 直接上传
    @Override
    public void sendNow(byte[] payload) {
        // Without a network the payload is dropped. It is not cached.
        if (!NetUtils.isNetworkAvailable(context)) {
            return;
        }

        Request request = buildRequest(payload);
        executeRequest(request);
    }

    @Override
    public void cacheEvent(byte[] payload) {
        // The row is written before the flag check, so a loop that starts here will find it.
        cache.insert(payload);

        // 只有false则改为ture
        if (this.running.compareAndSet(false, true)) {
            // 开启轮询器
            Log.d(TAG, "db is empty,while begin emitter.");
            getExecutor().execute(this::runLoop);
        }
    }


    // 刷新
    @Override
    public void flushCache() {
        // Checks the same conditions that emitBuffered uses for caching, so nothing is resumed
        // when the cache is unavailable.
        if (!NetUtils.isNetworkAvailable(this.context)) {
            return;
        }

        if (sendMode != SendMode.EMITTER_DIRECTLY && FeatureSwitch.isFeatureEnabled() && cache != null && cache.isOpening()) {
            getExecutor().execute(this::resumeLoop);
        }
    }

    //发送多线程
    @Override
    public TaskExecutor getExecutor() {
        return executor;
    }

    @Override
    public void setSendMode(SendMode sendMode) {
        // Opens the cache lazily with the application-wide context when switching to cache mode
        // after construction. This path does not check the feature switch.
        if (this.cache == null && sendMode == SendMode.EMITTER_CACHE) {
            this.cache = new TrackerRecrDao(XYUtilsCenter.getContext(), batchSize);
            ((TrackerRecrDao) this.cache).setMaxAge(retentionMillis);
        }

        super.setSendMode(sendMode);
    }

    @Override
    public void shutdown() {
        // The pool is shut down before the flag is cleared, so queued loops may finish or be
        // dropped before running is reset.
        super.shutdown();
        this.running.compareAndSet(true, false);
    }
}
