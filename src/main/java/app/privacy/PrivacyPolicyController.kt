/*
 * Runs a privacy-consent dialog flow. On attach it works out today's date as an integer, shows the
 * injected starting dialog, and subscribes to the presenter's agree and disagree streams for the
 * first, second and tip dialogs, handling each on the main thread. Agreeing to any dialog emits on
 * privacyPolicySubject and saves a privacy version through PrivacyHelper. Declining the first or
 * tip dialog switches to the second dialog, and declining the second exits the app.
 */
package app.privacy

import android.os.Bundle
import app.core.controller.Controller
import app.log2.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.log2.LogChannel
import app.privacy.DialogType.DIALOG_SECOND
import app.privacy.DialogType.DIALOG_TIP
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.system.ProcessUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PrivacyPolicyController : Controller<PrivacyPolicyPresenter, PrivacyPolicyController, PrivacyPolicyRouter>() {

    @Inject
    lateinit var activity:androidx.appcompat.app.AppCompatActivity

    @Inject
    lateinit var privacyPolicySubject:io.reactivex.subjects.Subject<Unit>

    @Inject
    lateinit var originalDialogType:DialogType

    /**
     * Starts as originalDialogType and becomes DIALOG_SECOND once the first or tip dialog is
     * declined.
     */
    private lateinit var currentDialogType:DialogType
    /**
     * Holds an eight-digit year-month-day number; stays 0 if parsing fails, and that 0 is then
     * what gets saved as the version.
     */
    private var currentDateInt:Int = 0

    private  fun bindFirstDialog(){
        presenter.onAgreeFirstClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    // Subscribers to privacyPolicySubject are notified before the version is
                    // stored.
                    privacyPolicySubject.onNext(Unit)
                    PrivacyHelper.savePrivacyVersion(activity, currentDateInt)
                    AppLog.warnBiz(LogChannel.GROWTH_LOG, "currentDateInt = $currentDateInt", "true")
                }

        presenter.onDisagreeFirstClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    currentDialogType = DIALOG_SECOND
                    presenter.showDialog(currentDialogType)
                }
    }

    private  fun bindSecondDialog(){
        presenter.onAgreeSecondClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    privacyPolicySubject.onNext(Unit)
                    // Only the tip dialog takes the version from the remote config
                    val currentVersion = when(originalDialogType){
                        // A missing tip config or a null privacyVersion falls back to today's date
                        // number.
                        DIALOG_TIP -> ModuleLoader.get(ConfigModule::class.java).configManager().privacyContentTip()?.privacyVersion ?: currentDateInt
                        else -> currentDateInt
                    }
                    PrivacyHelper.savePrivacyVersion(activity, currentVersion)
                    AppLog.warnBiz(LogChannel.GROWTH_LOG, "currentVersion = $currentVersion", "true")
                }

        presenter.onDisagreeSecondClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    // The second dialog is the last step, so declining it leaves no other path and
                    // the app exits.
                    ProcessUtils.exitApp()
                }
    }

    private  fun bindTipDialog(){
        presenter.onAgreeTipClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    privacyPolicySubject.onNext(Unit)
                    // The version comes from the remote tip config when present; otherwise it is
                    // today's date number.
                    val currentVersion = ModuleLoader.get(ConfigModule::class.java).configManager().privacyContentTip()?.privacyVersion ?: currentDateInt
                    PrivacyHelper.savePrivacyVersion(activity, currentVersion)
                    AppLog.warnBiz(LogChannel.GROWTH_LOG, "currentVersion = $currentVersion", "true")
                }

        presenter.onDisagreeTipClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this){
                    currentDialogType = DIALOG_SECOND
                    presenter.showDialog(currentDialogType)
                }
    }



    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // This must run before the bind calls, because their handlers read and overwrite the
        // current type.
        currentDialogType = originalDialogType
        try {
            // A NumberFormatException from toInt is a subclass of IllegalArgumentException, so it
            // is caught here too.
            currentDateInt = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).toInt()
        }catch (e:IllegalArgumentException){
            AppLog.errorAppThrowable("PrivacyPolicyController", e)
        }
        // This shows whichever dialog was injected; the later bind calls hook up all three dialog
        // types, whichever one is shown.
        presenter.showDialog(currentDialogType)
        bindFirstDialog()
        bindSecondDialog()
        bindTipDialog()
    }
}
