/*
 * Mutable settings holder whose fields the SpiderEmitter constructor reads directly. Each with-
 * setter returns this so calls can be chained, and build() also returns this, so the builder
 * itself is what gets passed to the emitter. The url and context are fixed at construction; every
 * other field starts at the default shown and can be overridden before the emitter is created.
 */
package app.emitter.model;

import android.content.Context;

/**
 * 数据发送端构造器
 *
 */
public class EmitterBuilder {

    // 上传频率
    public int intervalMillis = EmitterConstants.DEFAULT_INTERVAL;

    // 最大空闲数
    public int maxEmptyChecks = 10;

    // 超时处理（暂时无效）
    public long pollTimeout = EmitterConstants.DEFAULT_TIMEOUT;

    // 最大上有数据大校
    public long maxBatchBytes = 30000L;

    // 优先级
    public int priority = 0;
    /**
     * Copied to the emitter's enabled flag, which controls whether handleResult reads server
     * replies.
     */
    public boolean enabled = false;

    // 缓存时间(7天)
    public long retentionMillis = 604800000L;


    // 服务器地址
    public final String url;
    // 上下文
    public final Context context;

    // http类型(POST标准)
    public HttpType httpMethod = HttpType.POST;
    // 请求类型(HTTPS安全默认)
    public HttpType scheme = HttpType.HTTPS;

    // 事件缓存数量
    public BufferMode bufferMode = BufferMode.Buffer_Heavy;

    // 返回值监听
    public EmitterListener listener = null;

    // 上传方式
    public SendMode sendMode = SendMode.EMITTER_DIRECTLY;


    /**
     * Context is kept for network checks and for opening the cache database.
     */
    public EmitterBuilder(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public EmitterBuilder withPollTimeout(long pollTimeout) {
        this.pollTimeout = pollTimeout;
        return this;

    }

    public EmitterBuilder withMaxBatchBytes(long maxBatchBytes) {
        this.maxBatchBytes = maxBatchBytes;
        return this;

    }

    public EmitterBuilder withListener(EmitterListener listener) {
        this.listener = listener;
        return this;
    }

    public EmitterBuilder withRetentionMillis(long retentionMillis) {
        this.retentionMillis = retentionMillis;
        return this;
    }

    public EmitterBuilder withSendMode(SendMode sendMode) {
        this.sendMode = sendMode;
        return this;
    }

    public EmitterBuilder withMaxEmptyChecks(int maxEmptyChecks) {
        this.maxEmptyChecks = maxEmptyChecks;
        return this;
    }

    public EmitterBuilder withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public EmitterBuilder withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public EmitterBuilder withHttpMethod(HttpType httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public EmitterBuilder withBufferMode(BufferMode bufferMode) {
        this.bufferMode = bufferMode;
        return this;
    }

    public EmitterBuilder withScheme(HttpType scheme) {
        this.scheme = scheme;
        return this;
    }

    public EmitterBuilder withIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }


    public EmitterBuilder build() {
        return this;
    }
}
