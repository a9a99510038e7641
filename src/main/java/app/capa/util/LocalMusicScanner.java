/*
 * Finds music files in the external audio media store and reports changes to them. A single lazily
 * created instance queries the rows whose size and duration reach minimum thresholds. It turns
 * them into MusicBean lists either directly or through Observables that run the query when
 * subscribed. hasLocalMusic only checks whether any row passes the thresholds, and
 * queryLocalMusicJson wraps that answer in a BgmResponse serialized with Gson. startObserving
 * registers one ContentObserver and one listener to forward changes to; stopObserving unregisters
 * the observer and clears the listener.
 */
package app.capa.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvodex.capa.lib.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.bgm.BgmCategory;
import app.bgm.BgmResponse;
import app.bgm.MusicBean;
import app.capa.commons2.CapaLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.apache.commons.io.IOUtils;

public class LocalMusicScanner {

    private static final String LOG_TAG = "Capa.FileScanManager";

    private static LocalMusicScanner instance;

    /**
     * Both thresholds are bound as string arguments to the selection in each query, so rows below
     * 1024 bytes or 1000 ms never reach the code.
     */
    private long minSizeBytes = 1024; // minimum 1KB
    private long minDurationMs = 1000; // minimum 1 second

    private static final Object LOCK = new Object();

    /**
     * The two placeholders bind, in order, to the size and duration thresholds.
     */
    private final static String SELECTION_FILTER
            = MediaStore.Audio.Media.SIZE + " >= ? AND "
            + MediaStore.Audio.Media.DURATION + " >= ?";

    /**
     * Puts the newest additions first; only scanMusicFiles uses it, while hasLocalMusic orders by
     * title key.
     */
    private static final String SORT_ORDER = MediaStore.Audio.Media.DATE_ADDED + " DESC";

    private ScanListener listener;

    /**
     * Reads listener at the moment of each change, so after stopObserving clears it, later
     * notifications reach nobody.
     */
    private ContentObserver observer = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (listener != null) {
                listener.onChanged();
            }
        }
    };

    public static LocalMusicScanner getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocalMusicScanner();
                }
            }
        }
        return instance;
    }

    private LocalMusicScanner() {
    }

    /**
     * Reads a system property by reflection. Any failure, including a missing class or method, is
     * printed and returns null, which isFlyme treats as a non-match.
     */
    private String getSystemProperty(String propName) {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getDeclaredMethod("get", String.class)
                    .invoke(systemProperties, propName);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean isFlyme() {
        String displayId = getSystemProperty("ro.build.display.id");
        // Matches without regard to case, so a display id containing "FLY" or "fly" anywhere
        // counts.
        return !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains("fly");
    }

    /**
     * Runs the whole scan synchronously on the subscribing thread and emits the list as a single
     * item; an exception thrown here reaches onError through Observable.create.
     */
    private void emitLocalMusic(Context context, ObservableEmitter<List<MusicBean>> emitter) throws Exception {
        List<MusicBean> musicBeanList = scanMusicFiles(context);
        emitter.onNext(musicBeanList);
    }

    /**
     * Returns true when at least one row passes the size and duration filter. Unlike
     * scanMusicFiles, it checks neither IS_MUSIC nor bean validity, so it can report music that
     * the scan then leaves out. A null context or a null cursor gives false.
     */
    public boolean hasLocalMusic(final Context context) {
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID, // not needed
                        MediaStore.Audio.Media.IS_MUSIC,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID, // not needed
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION
                }, SELECTION_FILTER,
                new String[]{String.valueOf(minSizeBytes), String.valueOf(minDurationMs)},
                MediaStore.Audio.Media.TITLE_KEY);

        boolean hasLocalMusic = cursor != null && cursor.moveToNext();
        IOUtils.closeQuietly(cursor);
        return hasLocalMusic;
    }

    /**
     * Replaces any earlier listener; descendant URIs are included, so a change to any single audio
     * item also notifies.
     */
    public void startObserving(Context context, ScanListener listener) {
        this.listener = listener;
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                true, observer);
    }

    /**
     * Nothing is queried until subscription, and each new subscriber triggers a fresh scan.
     */
    public Observable<List<MusicBean>> scanMusic(Context context) {
        return Observable.create(emitter -> {
            emitLocalMusic(context, emitter);
        });
    }

    public Observable<String> queryLocalMusicJson(Context context) {
        // This check runs as soon as the method is called, while the JSON is built only when the
        // returned Observable is subscribed.
        boolean hasLocalMusic = hasLocalMusic(context);
        BgmResponse response = new BgmResponse();
        // Gives result 0, success true and one local category when music exists; otherwise result
        // 400, success false and an empty data list.
        response.result = hasLocalMusic ? 0 : 400;
        response.success = hasLocalMusic;
        response.data = new ArrayList<>();
        if (hasLocalMusic) {
            BgmCategory category = new BgmCategory(
                    context.getResources().getString(R.string.capa_local_txt), "bgm.local");
            response.data.add(category);
        }
        return Observable.create(emitter -> {
            String json = new Gson().toJson(response);
            emitter.onNext(json);
        });
    }

    /**
     * Never returns null: a null context or a null cursor gives an empty list.
     */
    @NonNull
    public List<MusicBean> scanMusicFiles(final Context context) {
        List<MusicBean> musicList = new ArrayList<>();
        if (context == null) {
            return musicList;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID, // not needed
                        MediaStore.Audio.Media.IS_MUSIC,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID, // not needed
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.MIME_TYPE
                }, SELECTION_FILTER,
                new String[]{String.valueOf(minSizeBytes), String.valueOf(minDurationMs)}, SORT_ORDER);
        if (cursor == null) {
            return musicList;
        }
        while (cursor.moveToNext()) {
            int is_music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.IS_MUSIC));
            if (!isFlyme() && is_music == 0) {
                // skip entries not flagged as music, except on Flyme
                continue;
            }
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));
            long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.MIME_TYPE));
            MusicBean music = new MusicBean();
            music.setName(title);
            music.setSinger(artist);
            // The media store duration is in milliseconds and is narrowed to int here.
            music.setMusic_duration((int)duration);
            // The file path serves as both the URL and the local path, and the fixed id "local"
            // marks the bean as coming from this scan.
            music.setUrl(data);
            music.setLocalPath(data);
            music.setMimeType(mimeType);
            music.setMusic_id("local");
            // A row is kept only if MusicBean.isValid accepts the filled bean.
            if (music.isValid()) {
                musicList.add(music);
                CapaLog.logDebug(LOG_TAG, "scan music " + music);
            }
        }
        IOUtils.closeQuietly(cursor);
        return musicList;
    }

    /**
     * Unregisters the shared observer and clears the listener, so later changes are neither
     * observed nor forwarded.
     */
    public void stopObserving(Context context) {
        context.getContentResolver().unregisterContentObserver(observer);
        listener = null;
    }

    /**
     * Signals only that something under external audio changed, with no detail of what.
     */
    public interface ScanListener {
        void onChanged();
    }

}
