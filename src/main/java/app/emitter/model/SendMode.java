/*
 * Chooses how a payload is routed: EMITTER_DIRECTLY uploads each payload at once, while
 * EMITTER_CACHE stores it in the database for runLoop to upload in batches.
 */
package app.emitter.model;

/**
 * 事件发送逻辑
 */
public enum SendMode {

    // 直接上传
    EMITTER_DIRECTLY("直接发送"),
    // 实时缓存、延时发送(暂支持批量发落)
    EMITTER_CACHE("先存，后发");

    private String desc;

    SendMode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
