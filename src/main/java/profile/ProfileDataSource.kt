package profile

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * What a profile page gets from the screen that hosts it: the page config to show (whose profile),
 * the page's default config, and the host's events.
 */
interface ProfileDataSource {

    fun getConfigSubject(): BehaviorSubject<ProfilePageConfig>

    fun createDefaultConfig(): ProfileConfig

    fun getEventSubject(): PublishSubject<String>
}
