/*
 * Holds the category tabs a user can pick as favourites. It loads them from FavorApi and falls
 * back to a built-in list, tracks selection by position, and posts the selected ids back. Call
 * loadFavorites first: every other method reads the list it stores, and before that they see an
 * empty list.
 */
package app.category.favor

import app.category.favor.model.ChannelTab
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CoverCategoryStore {

    /**
     * Emitted in place of the server list when the favourites request fails.
     */
    private val defaultData = listOf(
        ChannelTab("http://media.example/backstage/cover/v3/2bd24e10-5a23-49d9-aeb7-2946f0cf7bae", "花卉", "15"),
        ChannelTab("http://media.example/backstage/cover/v3/f019d8ce-d4b6-4c50-860c-8e071b0d1a59", "花艺", "14"),
        ChannelTab("http://media.example/backstage/cover/v3/49346470-347b-4bd0-a102-2cd6e73dc8c1", "园艺", "66"),
        ChannelTab("http://media.example/backstage/cover/v3/5932b6fa-48d0-45ea-8792-47fb57fb8d0f", "品茶", "46"),
        ChannelTab("http://media.example/backstage/cover/v3/f8c5e92b-b4b8-40cc-b0b2-3a00bbe7c290", "钓鱼", "3"),
        ChannelTab("http://media.example/backstage/cover/v3/21e89737-7751-4b3a-92ce-55eb9254517e", "手工", "4"),
        ChannelTab("http://media.example/backstage/cover/v3/dc13fb50-3ffd-45e1-b621-763f08cf9769", "徒步", "27"),
        ChannelTab("http://media.example/backstage/cover/v3/dd9af126-d688-43b3-825d-1e4fb0cb4c89", "骑行", "28"),
        ChannelTab("http://media.example/backstage/cover/v3/1fbe8ac9-a6c3-4e1d-a8b5-bc74fb83b220", "文玩", "6"),
        ChannelTab("http://media.example/backstage/cover/v3/63a04053-d41f-4e83-9628-14ee71cff668", "书法", "7"),
        ChannelTab("http://media.example/backstage/cover/v3/4ed6da4a-e79b-424c-a837-b261beab01e4", "摄影", "8"),
        ChannelTab("http://media.example/backstage/cover/v3/33aecd89-d4de-4087-91eb-8a6aedd54e62", "绘画", "9")
    )

    private var currentData: List<ChannelTab> = emptyList()

    fun loadFavorites(): Observable<List<ChannelTab>> {
        // The stored list is replaced on the main thread, after observeOn, so UI code reads and
        // writes it on that same thread.
        return ServiceLocator.createService(FavorApi::class.java)
            .getFavorites()
            // falls back to the built-in categories
            .onErrorResumeNext(Observable.just(defaultData))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { currentData = it })
    }

    fun getItem(position: Int): ChannelTab? {
        return currentData.getOrNull(position)
    }

    /**
     * Flips the flag on the stored ChannelTab object in place; a position out of range does
     * nothing.
     */
    fun toggleItem(position: Int) {
        currentData.getOrNull(position)?.let { it.selected = !it.selected }
    }

    fun hasSelected(): Boolean = currentData.any { it.selected }

    /**
     * Each selected tab becomes its own one-entry map from name to id, so two selected tabs give
     * two maps.
     */
    fun getSelectedAsMaps(): List<Map<String, String>> =
        currentData.filter { it.selected }.map { mapOf(it.name to it.id) }

    fun submitSelected(): Observable<Any> {
        // The map below reads currentData when it runs on the io thread, not the list passed here;
        // selected ids 15 and 3 are posted as "15,3".
        return Observable.just(currentData)
            .subscribeOn(ThreadUtils.io())
            .map { currentData.filter { it.selected }.map { it.id } }
            .flatMap(CategoryIdJoiner)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
