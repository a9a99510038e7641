/*
 * One console message from a page, with its severity level and source id.
 */
package web.view.api;

public interface ConsoleMessage {


    MessageLevel getMessageLevel();

    String getSourceId();

    /**
     * 行数
     */
    int getLineNumber();


    /**
     * 内容
     */
    String message();

    enum MessageLevel {
        TIP, LOG, WARNING, ERROR, DEBUG;
    }
}
