/*
 * Provides named key-value stores backed by MMKV or, in fallback mode, by SharedPreferences, with
 * one cached instance per name. init must run before any store is created, because it sets the
 * application context and the backend choice that the constructor reads. In MMKV mode, init also
 * initialises MMKV with ReLinker loading its native library. Every getter and setter forwards to
 * the backend the instance was built with, chosen by whether sharedPrefs is set. On first use of
 * an MMKV store, its same-named SharedPreferences contents are imported once, guarded by a flag
 * kept in the store itself.
 */
package app.storage3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每一个 KeyValueStore 对应一个存储建,自身是线程安全的
 * 支持跨进程.
 */
public class KeyValueStore {
    private static final String TAG = KeyValueStore.class.getSimpleName();
    private static Context appContext; // app's context.
    private static Map<String, KeyValueStore> instances = new ConcurrentHashMap<>();
    /**
     * Read only at construction; stores already cached keep their backend if init is later called
     * with another value.
     */
    private static volatile boolean useSharedPreferences = false;
    private static final Object migrationLock = new Object();

    private String name;
    private SharedPreferences sharedPrefs;
    private MMKV mmkv;

    /**
     * crcKey goes to MMKV only; the SharedPreferences path ignores it.
     */
    private KeyValueStore(String name, String crcKey) {
        if (useSharedPreferences) {
            this.sharedPrefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        } else {
            this.mmkv = MMKV.mmkvWithID(name, 2, crcKey);
            migrateFromSharedPrefs(mmkv, name);
        }
    }

    private static void migrateFromSharedPrefs(MMKV mmkv, String name) {
        // One global lock makes the check, import and flag steps a single unit, so concurrent
        // constructions do not import the same data twice.
        synchronized (migrationLock) {
            // "kv_mig" lives inside the MMKV store, so the import runs once per store name. The
            // flag is written after the import, so an import that throws leaves it unset and the
            // import runs again next time.
            if (!mmkv.getBoolean("kv_mig", false)) {
                SharedPreferences sharedPrefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                mmkv.importFromSharedPreferences(sharedPrefs);
                mmkv.putBoolean("kv_mig", true);
            }
        }
    }

    public static KeyValueStore getDefault() {
        return getDefaultEncrypted("");
    }

    public static KeyValueStore getDefaultEncrypted(String cryptKey) {
        // The name matches the file Android uses for default SharedPreferences, so in MMKV mode
        // the app's default preferences are imported into this store.
        return getInstance(appContext.getPackageName() + "_preferences", cryptKey);
    }

    public static KeyValueStore getNamed(String store) {
        return getInstance(store, "");
    }

    /**
     * Null and empty names both map to "". Instances are keyed by name only, so crcKey takes
     * effect only the first time a name is requested.
     */
    public static KeyValueStore getInstance(String name, String crcKey) {
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        KeyValueStore instance = instances.get(name);
        if (instance == null) {
            instance = new KeyValueStore(name, crcKey);
            instances.put(name, instance);
        }
        return instance;
    }

    public static void init(final Context context, boolean withFallback) {
        // With the SharedPreferences fallback, MMKV (and its native library) is not used at all.
        if (!withFallback) MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String s) {
                ReLinker.loadLibrary(context, s);
            }
        });
        // Kept as the application context so the static field does not hold on to an activity.
        appContext = context.getApplicationContext();
        useSharedPreferences = withFallback;
    }

    public void clear() {
        if (sharedPrefs != null) {
            sharedPrefs.edit().clear().commit();
        } else {
            mmkv.clear();
            // Sets the migration flag again after clearing, so the next construction of this store
            // does not re-import the old SharedPreferences data.
            mmkv.putBoolean("kv_mig", true);
        }
    }

    public boolean contains(String key) {
        if (sharedPrefs != null) {
            return sharedPrefs.contains(key);
        } else {
            return mmkv.containsKey(key);
        }
    }

    public Map<String, ?> getAll() {
        if (sharedPrefs != null) {
            return sharedPrefs.getAll();
        } else {
            return mmkv.getAll();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getBoolean(key, defValue);
        } else {
            return mmkv.getBoolean(key, defValue);
        }
    }

    public float getFloat(String key, float defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getFloat(key, defValue);
        } else {
            return mmkv.getFloat(key, defValue);
        }
    }

    public int getInt(String key, int defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getInt(key, defValue);
        } else {
            return mmkv.getInt(key, defValue);
        }
    }

    public long getLong(String key, long defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getLong(key, defValue);
        } else {
            return mmkv.getLong(key, defValue);
        }
    }

    public String getString(String key, @Nullable String defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getString(key, defValue);
        } else {
            return mmkv.getString(key, defValue);
        }
    }

    public Set<String> getStringSet(final String key, @Nullable Set<String> defValue) {
        if (sharedPrefs != null) {
            return sharedPrefs.getStringSet(key, defValue);
        } else {
            return mmkv.getStringSet(key, defValue);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (sharedPrefs != null) {
            // SharedPreferences writes use commit(), so each put blocks until the value is written
            // to disk.
            sharedPrefs.edit().putBoolean(key, value).commit();
        } else {
            mmkv.putBoolean(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putFloat(key, value).commit();
        } else {
            mmkv.putFloat(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putInt(key, value).commit();
        } else {
            mmkv.putInt(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putLong(key, value).commit();
        } else {
            mmkv.putLong(key, value);
        }
    }

    public void putString(String key, @Nullable String value) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putString(key, value).commit();
        } else {
            mmkv.putString(key, value);
        }
    }

    public void putStringSet(String key, @Nullable Set<String> values) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putStringSet(key, values).commit();
        } else {
            mmkv.putStringSet(key, values);
        }
    }

    public void remove(String key) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().remove(key).commit();
        } else {
            mmkv.remove(key);
        }
    }
}
