/*
 * Notified when a HistoryItem is inserted at an index, removed, or updated.
 */
package web.view.api;

public interface HistoryListener {
   void onItemInserted(HistoryItem historyItem,int index);
   void onItemRemoved(HistoryItem historyItem);
   void onItemUpdated(HistoryItem historyItem);
}
