/*
 * Callback with no arguments that an ActivityResultHandler receives through setDoneCallback.
 */
package app.activity.result;

public interface DoneCallback {

  void onDone();
}
