/*
 * Answers each CapaDataProvider query it overrides with an empty value. Lists come back empty,
 * subjects are newly created and hold nothing, the config is a default-constructed Config, and the
 * refresh and init calls do nothing. Because every call builds new objects, no state is shared
 * between calls or callers.
 */
package moduleloader.capa.stub

import android.content.Context
import app.entities2.PrivacyContentTip
import com.lorvodex.top.entities.AlbumBean
import com.lorvodex.top.entities.CodePattern
import com.lorvodex.top.entities.Config
import com.lorvodex.top.entities.EventBanner
import com.lorvodex.top.entities.FeedbackItem
import com.lorvodex.top.entities.FloatingBallItem
import com.lorvodex.top.entities.WearStyle
import com.lorvodex.top.entities.knowledge.HomeHeaderBean
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle
import services.data.CapaDataProvider

class CapaModuleStub(module: ModuleHandle<CapaDataProvider>) : BaseModule(module), CapaDataProvider {
    override fun privacyTipSubject(): PublishSubject<PrivacyContentTip> {
        // Each call yields a separate subject, so items pushed into one returned subject never
        // reach subscribers of another.
        return PublishSubject.create()
    }

    override fun getDraftPaths(): ArrayList<String> {
        return arrayListOf()
    }

    override fun albumSubject(): BehaviorSubject<AlbumBean> {
        // Created without a seed value, so a new subscriber gets no AlbumBean until one is pushed
        // into this same instance.
        return BehaviorSubject.create()
    }

    override fun headerSubject(): BehaviorSubject<HomeHeaderBean> {
        return BehaviorSubject.create()
    }

    override fun getFloatingBallItems(): ArrayList<FloatingBallItem> {
        return arrayListOf()
    }

    override fun getWearStyles(): ArrayList<WearStyle> {
        return arrayListOf()
    }

    override fun getCodePatterns(): List<CodePattern> {
        return emptyList()
    }

    override fun getEventBanners(): ArrayList<EventBanner> {
        return arrayListOf()
    }

    override fun getFeedbackItems(): ArrayList<FeedbackItem> {
        return arrayListOf()
    }

    override fun postInProgressSubject(): BehaviorSubject<Boolean> {
        return BehaviorSubject.create()
    }

    override fun getConfig(): Config {
        return Config()
    }

    override fun setForceRefresh(force: Boolean) {
    }

    override fun initCapa(context: Context?) {
    }

    /**
     * The declared type Nothing? admits only null, so null is the sole possible result.
     */
    override fun getNoResult(): Nothing? {
        return null
    }

}
