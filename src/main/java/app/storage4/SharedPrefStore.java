/*
 * A lazy singleton that implements KeyValueStore over one private preferences file, with every
 * operation synchronized on the instance. A null key reads as null, and remove or put with a null
 * key returns false without touching storage.
 */
package app.storage4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvodex.utils.XYUtilsCenter;

public class SharedPrefStore implements KeyValueStore {

    @SuppressLint("StaticFieldLeak")
    private static SharedPrefStore instance;

    private SharedPreferences prefs;
    private Context context;

    /**
     * The first getInstance call reads XYUtilsCenter.getApp(), so XYUtilsCenter.init must have run.
     */
    private SharedPrefStore() {
        context = XYUtilsCenter.getApp();
        prefs = XYUtilsCenter.getApp().getSharedPreferences("upload_download", Context.MODE_PRIVATE);
    }

    public static SharedPrefStore getInstance() {
        synchronized (SharedPrefStore.class) {
            if (instance == null) {
                instance = new SharedPrefStore();
            }
            return instance;
        }
    }

    @Override
    public synchronized String get(String key) {
        if(key != null) {
            return prefs.getString(key, null);
        }
        return null;
    }

    @Override
    public synchronized boolean remove(String key) {
        if(key != null) {
            // commit writes synchronously, and its success flag becomes the result. Holding the
            // lock keeps concurrent edits made through this store in order.
            return prefs.edit().remove(key).commit();
        }
        return false;
    }

    @Override
    public synchronized boolean put(String key, String value) {
        if(key != null) {
            return prefs.edit().putString(key, value).commit();
        }
        return false;
    }
}
