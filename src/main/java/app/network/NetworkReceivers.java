/*
 * Declares an Android broadcast receiver whose only reaction to any delivered intent is writing
 * one info log line.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import skynet.log.Logger;

public final class NetworkReceivers {

    public static class NetworkChangeReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            Logger.info("NetworkReceivers", "Network change.");
        }
    }
}
