package album.preload;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContentResolverCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.app.album.model.ImageRequest;
import app.util.thread.ThreadUtils;

/**
 * 相册页面预览图预加载数据
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0`\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0015\n\u0002\u0018\u0002\n\u0002\b\u001a\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\bM\u0010&J\u0019\u0010\u0005\u001a\u00020\u00042\b\b\u0002\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J#\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\t2\u0006\u0010\b\u001a\u00020\u0007H\u0002\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\b\u001a\u00020\u0007H\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0010JK\u0010\u0019\u001a\u00020\u00182\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u00112\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00040\u00132\u0006\u0010\u0015\u001a\u00020\u00042\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00040\u00132\u0006\u0010\u0017\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0019\u0010\u001aJ%\u0010\u001f\u001a\u00020\u001e2\u0006\u0010\u001b\u001a\u00020\u00182\f\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u000b0\u001cH\u0002\u00a2\u0006\u0004\b\u001f\u0010 J)\u0010#\u001a\u00020\u001e2\u0006\u0010\b\u001a\u00020\u00072\b\b\u0002\u0010!\u001a\u00020\u00022\b\b\u0002\u0010\"\u001a\u00020\u0002\u00a2\u0006\u0004\b#\u0010$J\r\u0010%\u001a\u00020\u001e\u00a2\u0006\u0004\b%\u0010&R\u001c\u0010)\u001a\b\u0012\u0004\u0012\u00020\u00040\u00138\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b'\u0010(R\u001e\u0010,\u001a\n **\u0004\u0018\u00010\u00110\u00118\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001f\u0010+R\u0016\u0010/\u001a\u00020\u00048\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b-\u0010.R\u001c\u00101\u001a\b\u0012\u0004\u0012\u00020\u00040\u00138\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b0\u0010(R\u0016\u00103\u001a\u00020\u00048\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b2\u0010.R\u0018\u00106\u001a\u0004\u0018\u0001048\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0005\u00105R*\u0010=\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\n8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b7\u00108\u001a\u0004\b9\u0010:\"\u0004\b;\u0010<R0\u0010D\u001a\u0010\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n\u0018\u00010\t8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b>\u0010?\u001a\u0004\b@\u0010A\"\u0004\bB\u0010CR\u001c\u0010F\u001a\b\u0012\u0004\u0012\u00020\u00040\u00138\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\bE\u0010(R\u0016\u0010H\u001a\u00020\u00048\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\bG\u0010.R\u0016\u0010\"\u001a\u00020\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bI\u0010JR\u001c\u0010K\u001a\b\u0012\u0004\u0012\u00020\u00040\u00138\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b@\u0010(R\u0016\u0010!\u001a\u00020\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bL\u0010J\u00a8\u0006N"}, d2 = {"Ll/d0/z/f/b;",
        "", "", "offset", "", "l", "(I)Ljava/lang/String;", "Landroid/content/Context;", "context", "Lp/a/b0;", "",
        "Ll/d0/z/e/b;", "p", "(Landroid/content/Context;)Lp/a/b0;", "", "o", "(Landroid/content/Context;)Z",
        "Landroid/net/Uri;", "uri", "", "projection", "selection", "selectionArgs", "sortOrder",
        "Landroid/database/Cursor;", "q",
        "(Landroid/content/Context;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;",
        "cursor", "Ljava/util/ArrayList;", "list", "Ls/b2;", "j", "(Landroid/database/Cursor;Ljava/util/ArrayList;)V",
        "pageCount", "mediaType", "r", "(Landroid/content/Context;II)V", "t", "()V", "h", "[Ljava/lang/String;",
        "SELECTION_ARGS_IMAGES", "kotlin.jvm.PlatformType", "Landroid/net/Uri;", "QUERY_URL", "a", "Ljava/lang/String;",
        "TAG", "i", "SELECTION_ARGS_VIDEOS", "e", "SELECTION_ALL", "Lp/a/u0/b;", "Lp/a/u0/b;", "disposables", "b",
        "Ljava/util/List;", "n", "()Ljava/util/List;", "v", "(Ljava/util/List;)V", "preCacheAlbumPreviewData", "c",
        "Lp/a/b0;", "k", "()Lp/a/b0;", "u", "(Lp/a/b0;)V", "albumMediaFirstPageCache", "g", "SELECTION_ALL_ARGS", "f",
        "SELECTION_SINGLE", "d", "I", "PROJECTION", "m", "<init>", "demoalbum_release"}, k = 1, mv = {1, 4, 0})
public final class AlbumPreloadManager {
    public static final String[] PROJECTION;
    public static final Uri QUERY_URL;
    public static final String SELECTION_ALL = "(media_type=? OR media_type=?) AND _size>0";
    public static final String[] SELECTION_ALL_ARGS;
    public static final String SELECTION_SINGLE = "media_type=? AND _size>0";
    public static final String[] SELECTION_ARGS_IMAGES = {String.valueOf(1)};
    public static final String[] SELECTION_ARGS_VIDEOS = {String.valueOf(3)};
    public static final String TAG = "DemoAlumPreloadManager";
    @Nullable
    public static volatile List<ImageRequest> preCacheAlbumPreviewData;
    @Nullable
    public static Observable<List<ImageRequest>> albumMediaFirstPageCache = null;
    public static int pageSize = 200;
    public static int mediaType = 0;
    public static final AlbumPreloadManager INSTANCE = new AlbumPreloadManager();
    public static CompositeDisposable disposables;

    public static final class MediaQueryOnSubscribe<T> implements ObservableOnSubscribe<List<ImageRequest>> {
        public final Context context;

        public MediaQueryOnSubscribe(Context context) {
            this.context = context;
        }

        @Override
        public final void subscribe(@NotNull ObservableEmitter<List<ImageRequest>> observableEmitter) {
            try {
                AlbumPreloadManager albumPreloadManager = AlbumPreloadManager.INSTANCE;
                String selection = AlbumPreloadManager.mediaType != 0 ? AlbumPreloadManager.SELECTION_SINGLE : AlbumPreloadManager.SELECTION_ALL;
                // mediaType 1 = images only, 2 = videos only, anything else = both
                int type = AlbumPreloadManager.mediaType;
                String[] selectionArgs = type != 1 ? type != 2 ? AlbumPreloadManager.SELECTION_ALL_ARGS : AlbumPreloadManager.SELECTION_ARGS_VIDEOS : AlbumPreloadManager.SELECTION_ARGS_IMAGES;
                Cursor cursor = albumPreloadManager.query(this.context, AlbumPreloadManager.QUERY_URL, AlbumPreloadManager.PROJECTION, selection, selectionArgs, albumPreloadManager.pageSortOrder(0));
                ArrayList<ImageRequest> requests = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    albumPreloadManager.addIfFileExists(cursor, requests);
                }
                while (cursor.moveToNext()) {
                    AlbumPreloadManager.INSTANCE.addIfFileExists(cursor, requests);
                }
                try {
                    observableEmitter.onNext(CollectionsKt.toList(requests));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                CloseableKt.closeFinally(cursor, null);
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
            observableEmitter.onComplete();
        }
    }

    static {
        SELECTION_ALL_ARGS = new String[]{String.valueOf(1), String.valueOf(3)};
        QUERY_URL = MediaStore.Files.getContentUri("external");
        PROJECTION = new String[]{"_id", "_display_name", "_data", "mime_type", "_size", "duration", "width", "height"};
    }

    @Nullable
    public final Observable<List<ImageRequest>> getAlbumMediaFirstPageCache() {
        return albumMediaFirstPageCache;
    }

    private final String pageSortOrder(int offset) {
        return "date_modified DESC LIMIT " + pageSize + " OFFSET " + offset;
    }

    @Nullable
    public final List<ImageRequest> getPreCacheAlbumPreviewData() {
        return preCacheAlbumPreviewData;
    }

    private final boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    private final Observable<List<ImageRequest>> createMediaQuery(Context context) {
        return Observable.create(new MediaQueryOnSubscribe(context));
    }

    private final Cursor query(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return ContentResolverCompat.query(context.getContentResolver(), uri, projection, selection, selectionArgs, sortOrder, null);
    }

    public final void setAlbumMediaFirstPageCache(@Nullable Observable<List<ImageRequest>> observable) {
        albumMediaFirstPageCache = observable;
    }

    public final void setPreCacheAlbumPreviewData(@Nullable List<ImageRequest> list) {
        preCacheAlbumPreviewData = list;
    }

    // Keeps only entries whose file still exists on disk
    private final void addIfFileExists(Cursor cursor, ArrayList<ImageRequest> requests) {
        ImageRequest imageRequest = ImageRequest.Companion.fromCursor(cursor);
        if (new File(imageRequest.getPath()).exists()) {
            requests.add(imageRequest);
        }
    }

    public final void startPreload(@NotNull Context context, int pageCount, int mediaType) {
        if (hasStoragePermission(context)) {
            pageSize = pageCount;
            AlbumPreloadManager.mediaType = mediaType;
            Log.i(TAG, "预加载相册预览数据开始, mediaType = " + AlbumPreloadManager.mediaType);
            disposables = new CompositeDisposable();
            setAlbumMediaFirstPageCache(createMediaQuery(context).cache());
            Observable<List<ImageRequest>> firstPageCache = getAlbumMediaFirstPageCache();
            if (firstPageCache != null) {
                Observable<List<ImageRequest>> scheduled = firstPageCache.subscribeOn(ThreadUtils.backgroundScheduler());
                if (scheduled != null) {
                    Disposable disposable = scheduled.subscribe(PreloadSuccessConsumer.INSTANCE, PreloadErrorConsumer.INSTANCE);
                    if (disposable != null) {
                        DisposableKt.addTo(disposable, disposables);
                    }
                }
            }
        }
    }

    public final void dispose() {
        CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public static final class PreloadErrorConsumer<T> implements Consumer<Throwable> {
        public static final PreloadErrorConsumer INSTANCE = new PreloadErrorConsumer();

        @Override
        public void accept(Throwable t) {
            Log.e(AlbumPreloadManager.TAG, "预加载相册预览数据失败", t);
        }
    }

    public static final class PreloadSuccessConsumer<T> implements Consumer<List<ImageRequest>> {
        public static final PreloadSuccessConsumer INSTANCE = new PreloadSuccessConsumer();

        @Override
        public void accept(List<ImageRequest> list) {
            AlbumPreloadManager.INSTANCE.setPreCacheAlbumPreviewData(list);
            Log.i(AlbumPreloadManager.TAG, "预加载相册预览数据完成 size:" + list.size());
        }
    }
}
