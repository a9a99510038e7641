package app.privacy

import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject

/**
 * Supplies PrivacyPolicyComponent2 with the host activity and the subject that reports agreement.
 */
@Module
class PrivacyPolicyDependencyModule(
    private val activity: AppCompatActivity,
    private val subject: Subject<Unit>
) {
    @Provides
    fun activity(): AppCompatActivity = activity

    @Provides
    fun subject(): Subject<Unit> = subject
}
