package app.capa.commons2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Helper methods for dealing with the application's Context.
 */
public class ContextUtils {

    private static final String TAG = "ContextHelper";
    private static final boolean debugEnabled = false;

    /**
     * Binds to the given service class with the given action through the application context.
     *
     * @param conn the connection object to receive callbacks from the bound service
     * @param flags an int describing the kind of binding
     * @return the result of {@link Context#bindService}
     */
    public static boolean bindServiceSafely(
            Context context, Class<?> cls, String action, ServiceConnection conn, int flags) {
        Intent intent = new Intent(context, cls).setAction(action);
        boolean success = context.getApplicationContext().bindService(intent, conn, flags);
        return success;
    }

    /**
     * Returns the system service with the given name from the application context.
     */
    public static Object getSystemServiceSafely(Context context, String name) {
        return context.getApplicationContext().getSystemService(name);
    }

    /**
     * Attempts to start the activity specified by {@code intent}.
     *
     * @param intent an {@link Intent} describing the activity to start
     * @return true if no exception was thrown
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.getApplicationContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Pass newTask as true when the given context is not an activity. The flag is added to the
     * caller's intent, so the change stays on that object.
     */
    public static boolean startActivityWithFlag(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return ContextUtils.startActivitySafely(context, intent);
    }

    /**
     * Starts the service specified by {@code intent}.
     *
     * @param intent an {@link Intent} describing the service to start
     */
    public static void startServiceSafely(Context context, Intent intent) {
        context.getApplicationContext().startService(intent);
    }

    /**
     * Stops the service specified by {@code intent}.
     *
     * @param intent an {@link Intent} describing the service to stop
     */
    public static void stopServiceSafely(Context context, Intent intent) {
        context.getApplicationContext().stopService(intent);
    }

    /**
     * Unbinds the given connection, ignoring any exception.
     *
     * @param receiver the connection to unbind
     */
    public static void unbindServiceSafely(Context context, ServiceConnection receiver) {
        try {
            context.getApplicationContext().unbindService(receiver);
        } catch (Exception e) {

        }
    }
}
