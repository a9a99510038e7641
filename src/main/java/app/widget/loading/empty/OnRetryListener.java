/*
 * Declares one no-argument callback, onRetry, for requesting a retry.
 */
package app.widget.loading.empty;

public interface OnRetryListener {
	void onRetry();
}
