/*
 * Contract for a handler of activity results that is given a completion callback.
 */
package app.activity.result;

import android.content.Intent;

public interface ActivityResultHandler {

  void setDoneCallback(DoneCallback doneCallback);
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
