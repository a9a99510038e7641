/*
 * Loads a sticker page for a hashtag from the page service, choosing between two endpoints. A
 * hashtag with a name, an id and a complete share_order goes to getGoodsSticker, whose observable
 * is returned as it is. Any other hashtag goes to getSticker, unless its type is "topic_page" or
 * "topic", and each JSON string it returns is mapped through PageJsonParser and then passed to
 * filterAndGetObservable. Both network calls subscribe on the IO scheduler and time out after 3000
 * ms on the computation scheduler.
 */
package capa.filter.helper

import app.entities2.HashTagGroup
import app.sticker.FilterRepository
import app.sticker.PageItem
import app.util.thread.ThreadUtils
import xy.utils.ext.filterAndGetObservable
import capa.state.api.ApiConfig
import com.google.common.base.Optional
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HashtagPageLoader {

    companion object PageLoaderCompanion {
        /**
         * Turns a raw response string into an Optional. An empty string, or any exception from
         * Gson or from toPageItem, yields absent, so bad JSON does not end the stream with an
         * error.
         */
        private object PageJsonParser : Function<String, Optional<PageItem>> {

            override fun apply(s: String): Optional<PageItem> {
                if (s.isEmpty()) {
                    return Optional.absent()
                }
                return try {
                    val success = Gson().fromJson(s, FilterRepository::class.java)
                    val item = success.toPageItem()
                    Optional.of(item)
                } catch (e: Exception) {
                    Optional.absent()
                }

            }
        }

        fun fetchHashtagPage(hashTag: HashTagGroup.HashTag): Observable<PageItem> {
            if (!hashTag.name.isNullOrEmpty() && !hashTag.id.isNullOrEmpty()) {
                val move = hashTag.share_order
                // All three share_order ids must be non-empty. If any is missing, the hashtag
                // falls through to the getSticker path below.
                if (move != null && !move.order_id.isNullOrEmpty() && !move.seller_id.isNullOrEmpty() && !move.item_id.isNullOrEmpty()) {
                    return ApiConfig.pageService.getGoodsSticker(
                        hashTag.id,
                        move.order_id,
                        move.item_id,
                        move.seller_id,
                        hashTag.name
                    ).subscribeOn(ThreadUtils.io()).timeout(3000, TimeUnit.MILLISECONDS, Schedulers.computation())
                }
            }
            val id = hashTag.id
            val type = hashTag.type
            // Topic types get Observable.never(), which never emits, completes or errors. No
            // timeout is applied to it, so a subscriber simply waits.
            return if (type != "topic_page" && type != "topic") {
                ApiConfig.pageService.getSticker(type, id).subscribeOn(ThreadUtils.io()).timeout(
                    3000,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                ).map(
                    PageJsonParser
                ).filterAndGetObservable()
            } else Observable.never()
        }

    }
}
