/*
 * Receives elapsed-time and error reports, each an integer id with a description.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavEditNotifyListener {
    void notifyTimeElapsed(int id, String description);
    void notifyReportError(int id, String description);
}
