/*
 * Watches network availability and reports each change to a listener. startMonitoring saves the
 * listener, samples the current state, and then picks a mechanism. At exactly API 23 it registers
 * CONNECTIVITY_ACTION broadcasts. At any other level it requests a network callback over a set of
 * transports, and falls back to broadcasts if that request throws. Every path ends in
 * dispatchNetworkChanged, which records the new state in static networkAvailable and calls the
 * listener. Since all state is static, a later startMonitoring replaces changeListener and the
 * stored network callback.
 */
package app.netcore.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import netcore.common.NetLog;

public class NetworkUtil {
    private static final String TAG = "Util";
    /**
     * Shared receiver built once in the static block, used only on the force path of
     * registerNetworkReceiver.
     */
    private static BroadcastReceiver networkReceiver;
    /**
     * Last known state; in this class it is read only by the log line in dispatchNetworkChanged.
     */
    private static boolean networkAvailable;
    private static NetworkChangeListener changeListener;
    /**
     * Kept so the next startMonitoring can unregister it before requesting again.
     */
    private static ConnectivityManager.NetworkCallback activeNetworkCallback;
    public static boolean isNetworkAvailable(Context context) {
        // A live query each time; it does not read the cached networkAvailable.
        return queryNetworkState(context);
    }
    public static NetworkChangeListener getChangeListener() {
        return changeListener;
    }
    public static void notifyNetworkChanged(boolean available, NetworkChangeListener listener) {
        dispatchNetworkChanged(available, listener);
    }

    /**
     * Returns false when there is no ConnectivityManager. On API 23 and above, any active network
     * counts as connected. Below that, the active network must also report isConnected.
     */
    private static boolean queryNetworkState(Context context) {
        ConnectivityManager manager;
        boolean connected = false;

        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            if (network != null) {
                connected = true;
            }
        } else {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        }
        return connected;
    }

    static {
        // Reads getChangeListener on each broadcast, so it reports to whatever listener the most
        // recent startMonitoring stored.
        networkReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                boolean connected = isNetworkAvailable(context);
                notifyNetworkChanged(connected, getChangeListener());
            }
        };
    }

    /**
     * With force, the shared receiver is unregistered first, and the exception thrown when it was
     * not registered is ignored. It is then registered again, so this context holds one copy.
     * Without force, each call registers a fresh receiver bound to this call's listener, and this
     * class keeps no reference to it.
     */
    private static void registerNetworkReceiver(final Context context,
                                                final NetworkChangeListener listener, boolean force) {
        if (force) {
            try {
                context.unregisterReceiver(networkReceiver);
            } catch (Exception e) {
            }
            IntentFilter filter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, filter);
        } else {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    boolean connected = isNetworkAvailable(context);
                    notifyNetworkChanged(connected, listener);
                }
            };
            IntentFilter filter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
        }
    }

    public static void startMonitoring(final Context context, final NetworkChangeListener listener,
                                       boolean force) {
        changeListener = listener;
        // Sampled before any mechanism is registered, so the first dispatch logs a real previous
        // state.
        networkAvailable = queryNetworkState(context);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            //6.0 use Broadcast mode
            registerNetworkReceiver(context, listener, force);
        } else {
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }
            // A request with several transports matches a network using any one of them.
            NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN);
            // Guarded by SDK level. If the builder throws, the exception is ignored and the
            // request goes on without this transport.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                try {
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
                } catch (Exception e) {

                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                try {
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN);
                } catch (Exception e) {
                }
            }
            // Each onLost reports false even if another matching network is still up, and each
            // onAvailable reports true.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    notifyNetworkChanged(true, listener);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    notifyNetworkChanged(false, listener);
                }
            };
            try {
                // Drops the previous callback first, so repeated starts do not leave two callbacks
                // reporting.
                if (activeNetworkCallback != null) {
                    try {
                        manager.unregisterNetworkCallback(activeNetworkCallback);
                    } catch (Exception e) {
                    }
                    activeNetworkCallback = null;
                }
                manager.requestNetwork(builder.build(), networkCallback);
                activeNetworkCallback = networkCallback;
            } catch (Exception e) {
                // Reached when requestNetwork throws; activeNetworkCallback then stays null, and
                // broadcasts are used with the same force flag.
                registerNetworkReceiver(context, listener, force);
            }
        }
    }

    /**
     * The listener must be non-null. On the shared-receiver path that means startMonitoring must
     * have been given one.
     */
    private static void dispatchNetworkChanged(boolean currentNetwork,
                                               final NetworkChangeListener listener) {
        NetLog.debug(TAG, "onNetworkChanged: prevNetworkAvailable: " + networkAvailable
                + ", connected:" + currentNetwork);
        networkAvailable = currentNetwork;
        listener.onNetworkChanged(currentNetwork);
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean available);
    }
}
