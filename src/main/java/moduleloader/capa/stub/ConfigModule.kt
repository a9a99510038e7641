package moduleloader.capa.stub

import app.entities2.PrivacyContentTip
import com.lorvodex.top.entities.Config
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The app config the server gave last (ConfigLoader), defaults until then.
 */
class ConfigModule {

    private val configs = BehaviorSubject.createDefault(Config())

    var config: Config
        get() = configs.value!!
        set(value) = configs.onNext(value)

    /** The config's values as its readers ask for them. */
    fun configManager(): ConfigModule = this

    fun dataProvider(): ConfigModule = this

    fun privacyContentTip(): PrivacyContentTip? = config.privacyContentTip

    fun privacyTip(): PrivacyContentTip? = privacyContentTip()

    /** The privacy tip of each config the server gives from now on. */
    fun privacyTipStream(): Observable<PrivacyContentTip> =
        configs.skip(1).filter { it.privacyContentTip != null }.map { it.privacyContentTip!! }
}
