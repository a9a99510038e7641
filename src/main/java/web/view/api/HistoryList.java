/*
 * Indexed view of back/forward history, returned by WebView2.copyBackForwardList, saveState and
 * restoreState.
 */
package web.view.api;

public interface HistoryList {
    int getCurrentIndex();
    HistoryItem getCurrent();
    int getSize();
    HistoryItem getItem(int index);

}
