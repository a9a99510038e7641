/*
 * Reply handle that the host calls with the new storage quota it allows.
 */
package web.view.api;

public interface QuotaUpdater {
    void updateQuota(long quota);
}
