/*
 * Number of events packed into one upload window by createTasks: 1, 10 or 25.
 */
package app.emitter.model;

/**
 * 上传时包括的埋点数
 *
 */
public enum BufferMode {
    // 1 单条
    Buffer_Single(1),
    // 10属一般
    // 每批发送的事件数
    Buffer_GROUP(10),
    // 25属大型
    Buffer_Heavy(25);

    private int code;

    BufferMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
