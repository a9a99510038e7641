package app.album.media;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J#\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u001b\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00040\u000b2\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\f\u0010\rJ'\u0010\u000e\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\b0\u00070\u000b2\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u000e\u0010\r\u00a8\u0006\u0011", d2 = {"Ll/d0/z/d/b;", "", "", "path", "", "e", "(Ljava/lang/String;)J", "Ls/m0;", "", "f", "(Ljava/lang/String;)Ls/m0;", "Lp/a/b0;", "c", "(Ljava/lang/String;)Lp/a/b0;", "d", "<init>", "()V", "redalbum_release"}, k = 1, mv = {1, 4, 0})
public final class VideoMetaReader {
    public static final VideoMetaReader INSTANCE = new VideoMetaReader();

    private final long extractDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration;
        try {
            retriever.setDataSource(path);
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Intrinsics.checkExpressionValueIsNotNull(durationText, "retriever.extractMetadat\u2026er.METADATA_KEY_DURATION)");
            duration = Long.parseLong(durationText);
        } catch (Exception e) {
            duration = 0L;
        } finally {
            retriever.release();
        }
        return duration;
    }

    private final Pair<Integer, Integer> extractVideoSize(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Pair size;
        try {
            retriever.setDataSource(path);
            String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Intrinsics.checkExpressionValueIsNotNull(widthText, "retriever.extractMetadat\u2026METADATA_KEY_VIDEO_WIDTH)");
            int width = Integer.parseInt(widthText);
            String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Intrinsics.checkExpressionValueIsNotNull(heightText, "retriever.extractMetadat\u2026ETADATA_KEY_VIDEO_HEIGHT)");
            size = TuplesKt.to(width, Integer.parseInt(heightText));
        } catch (Exception e) {
            size = TuplesKt.to(0, 0);
        } finally {
            retriever.release();
        }
        return size;
    }

    @NotNull
    public final Observable<Long> observeDuration(@NotNull String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<Long> it) throws IOException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.onNext(extractDuration(path));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<Long> \u2026nNext(duration)\n        }");
        return observable;
    }

    @NotNull
    public final Observable<Pair<Integer, Integer>> observeVideoSize(@NotNull String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Observable<Pair<Integer, Integer>> observable = Observable.create(new ObservableOnSubscribe<Pair<Integer, Integer>>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<Pair<Integer, Integer>> it) throws IOException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.onNext(extractVideoSize(path));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<Pair<I\u2026.onNext(result)\n        }");
        return observable;
    }
}
