/*
 * Keeps the user on a permission prompt until the runtime permissions needed by the chosen post
 * mode are granted, then forwards them. onAttach prepares the session and capture state, fills the
 * prompt through the presenter, asks the system once per permission group, and wires the close,
 * settings and back actions. On every resume the check runs again; once it passes, the launch
 * extras go to the screen chosen by postMode and this page closes. Modes 1 and 3 need camera,
 * microphone and storage, while every other value needs storage only.
 */
package app.capa.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.controller.Controller
import app.analytics.SpiderTrackerBuilder
import app.tracker.actions.EventPermissionPageClick
import app.tracker.actions.EventPermissionPageEnd
import app.tracker.actions.EventTargetPermissionPageImpressionAction
import app.tracker.actions.IndexChannelTabConfigurer
import app.tracker.actions.PagePermissionRequest
import app.capa.launcher.CapaNavigator
import app.capa.launcher.VideoEditLauncher
import app.capa.template.progress.TemplateProgressPresenter
import album.preload.AlbumPreloadManager
import capa.session.CapaSessionManager
import com.uber.autodispose.AutoDispose
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateActivity
import app.capa.beauty.BeautyGroupSource
import app.capa.capture.CaptureStateManager
import app.album.util.PermissionPageManager
import app.util2.permission.PermissionHelper
import app.storage3.KeyValueStore
import media.buffer.ratio.AspectRatio
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class GrantPermissionController
    : Controller<GrantPermissionPresenter, GrantPermissionController, GrantPermissionRouter>() {

    // Injected host; postMode, the permission checks and every navigation read its intent or
    // launch from it, so it must be set before onAttach.
    @Inject
    lateinit var activity: HostActivity

    // Post mode from the launch extras; it may arrive as a String
    private val postMode by lazy {
        // A missing key falls back to 0, which every branch below treats as the storage-only album
        // path. A String such as "3" parses to 3, a non-numeric String throws, and any other
        // non-Int value fails the cast. Being lazy, it is read once and then stays fixed.
        val mode = activity.intent.extras?.get("postMode") ?: 0
        if (mode is String) Integer.valueOf(mode) else mode as Int
    }

    companion object {
        /**
         * The camera group (modes 1 and 3) and the storage group keep separate flags, so asking
         * for one does not use up the first system request for the other.
         */
        const val HAS_SHOW_PICTURE_GRANT_PERMISSION = "has_show_grant_permission"
        const val HAS_SHOW_CAMERA_GRANT_PERMISSION = "has_show_camera_grant_permission"
    }

    override fun onAttach(savedViewState: Bundle?) {
        super.onAttach(savedViewState)
        // Web-view launch parameters from the extras are applied to the current or newly started
        // session before capture state is reset.
        CapaSessionManager.getOrStartSession().also { session ->
            VideoEditLauncher.applyWebViewParams(activity.intent.extras, session)
        }
        initCapa()
        presenter.showPermissionPrompt(postMode)

        // Once the one-time request is used up, the settings screen is the only way to grant
        // access here; the ON_RESUME check picks up the result.
        presenter.openSettingClicks()
                .subscribeObservableWithCrashAndProvider(this) {
                    PermissionPageManager(activity).jumpPermissionPage()
                }

        presenter.closeClicks()
                .subscribeObservableWithCrashAndProvider(this) {
                    activity.onBackPressed()
                    SpiderTrackerBuilder().configurePage(PagePermissionRequest).configureEvent(EventPermissionPageEnd).send()
                }
        // The system dialog appears only when this group's flag is unset and a permission is still
        // missing; requestPermissions sets the flag, so later visits rely on the settings button.
        if (!hasShownGrantPermission() && !checkRequiredPermissions(activity)) {
            requestPermissions()
            SpiderTrackerBuilder().configurePage(PagePermissionRequest).configureEvent(EventTargetPermissionPageImpressionAction).send()
        }
        observeLifecycleEvents()
        // Registered enabled, so back presses sent through the activity's dispatcher, including
        // the onBackPressed calls after each forward below, log the page end and finish the
        // activity.
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SpiderTrackerBuilder().configurePage(PagePermissionRequest).configureEvent(EventPermissionPageEnd).send()
                activity.finish()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun observeLifecycleEvents() {
        // Rechecks on every ON_RESUME, so access granted in the dialog or in settings is noticed
        // when the user returns; other events are ignored, and the subscription ends with this
        // controller.
        activity.lifecycle()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeObservableWithCrash {
                    when (it) {
                        Lifecycle.Event.ON_RESUME -> {
                            if (checkRequiredPermissions(activity)) {
                                // Copies the launch extras so the next screen gets the same
                                // parameters; mode 3 adds capture_mode to this copy only.
                                val bundle = Bundle()
                                activity.intent.extras?.let { bundle.putAll(it) }
                                // Example: postMode 3 with all three permissions granted opens
                                // capture with capture_mode "script"; postMode 0 opens the
                                // entrance with request code 0.
                                when (postMode) {
                                    1 -> {
                                        CapaNavigator.openCapture(activity, bundle, -1)
                                        activity.onBackPressed()
                                    }
                                    2 -> {
                                        // Without a VideoTemplate parcelable under "template", the
                                        // template screen opens with the copied extras instead of
                                        // the video picker.
                                        val vt = activity.intent.getParcelableExtra<Parcelable>("template") as? VideoTemplate
                                        if (vt != null) {
                                            CapaNavigator.openVideoPicker(activity, vt.sectionSize, AspectRatio.deviceConfig().ratio, 720, videoTemplate = vt)
                                            TemplateProgressPresenter().bind(vt)
                                        } else {
                                            val intent = Intent(activity, CapaVideoTemplateActivity::class.java).apply {
                                                putExtras(bundle)
                                            }
                                            activity.startActivity(intent)
                                        }
                                        activity.onBackPressed()
                                    }
                                    3 -> {
                                        bundle.putString("capture_mode", "script")
                                        CapaNavigator.openCapture(activity, bundle, -1)
                                        activity.onBackPressed()
                                    }
                                    else -> {
                                        CapaNavigator.openEntrance(activity, bundle, 0)
                                        activity.onBackPressed()
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
    }

    private fun checkRequiredPermissions(context: Context): Boolean {
        return when {
            // For modes 1 and 3 a single denial, such as the microphone, keeps the page open.
            postMode == 1 || postMode == 3 -> {
                PermissionHelper.hasPermission(
                        context,
                        Manifest.permission.CAMERA
                ) && PermissionHelper.hasPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                ) && PermissionHelper.hasPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            else -> {
                PermissionHelper.hasPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun hasShownGrantPermission(): Boolean {
        return when {
            postMode == 1 || postMode == 3 -> {
                KeyValueStore.getDefault().getBoolean(HAS_SHOW_CAMERA_GRANT_PERMISSION, false)
            }

            else -> {
                KeyValueStore.getDefault().getBoolean(HAS_SHOW_PICTURE_GRANT_PERMISSION, false)
            }
        }
    }

    // Runs on each attach, before the prompt is shown: capture state and beauty groups are reset,
    // the beauty groups reloaded, and the album preload started with the application context.
    private fun initCapa() {
        resetCaptureState()
        BeautyGroupSource.reset()
        BeautyGroupSource.load(CapaApplication.app)
        AlbumPreloadManager.INSTANCE.startPreload(CapaApplication.app, 100, 0)
    }

    private fun resetCaptureState() {
        CaptureStateManager.instance.reset()
    }

    // The permission page's item click, the answer as the index's channel tab name.
    private fun trackPermissionItemClick(operationName: String) = SpiderTrackerBuilder().configurePage(PagePermissionRequest)
            .configureEvent(EventPermissionPageClick).configureIndex(IndexChannelTabConfigurer(operationName)).send()

    // The flag is stored before the request is made, so this group counts as shown even if the
    // dialog is dismissed; each of the two callbacks reports its own fixed label through
    // trackPermissionItemClick.
    private fun requestPermissions() {
        val permissions = when {
            postMode == 1 || postMode == 3 -> {
                KeyValueStore.getDefault().putBoolean(HAS_SHOW_CAMERA_GRANT_PERMISSION, true)
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            else -> {
                KeyValueStore.getDefault().putBoolean(HAS_SHOW_PICTURE_GRANT_PERMISSION, true)
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        PermissionHelper.requestPermissions(
                activity,
                permissions,
                { trackPermissionItemClick("允许") },
                { trackPermissionItemClick("拒绝") }
        )
    }
}
