/*
 * Retrofit interface with one GET request that fetches image stickers for a note_id, emitted as an
 * RxJava Observable list.
 */
package app.capa.api;

import com.lorvodex.tags.library.entity.ImageStickerData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StickerApi {
    @GET("api/sns/v2/note/image/stickers")
    Observable<List<ImageStickerData>> getImageStickers(@Query("note_id") String noteId);
}
