/*
 * Fills the injectable fields of a SelectVideoModeController from four Providers: a presenter, a
 * Dialog2, an AppCompatActivity and a parameter HashMap. Each static inject method writes one
 * field, so a component can reuse them with values it obtains elsewhere, as
 * SelectVideoComponentBuilder does. injectMembers calls get() on each Provider and applies the
 * results in a fixed order.
 */
package app.publish.videomode;

import java.util.HashMap;

import javax.inject.Provider;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ControllerMembersInjector implements MembersInjector<SelectVideoModeController> {
    private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    private final Provider<Dialog2> dialogProvider;
    private final Provider<HashMap<String, Object>> paramMapProvider;
    private final Provider<SelectVideoModePresenter> pageProvider;

    /**
     * Parameters arrive in presenter, dialog, activity, map order, which differs from the field
     * declaration order; create() forwards them in this same order.
     */
    public ControllerMembersInjector(Provider<SelectVideoModePresenter> pageProvider, Provider<Dialog2> dialogProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, Provider<HashMap<String, Object>> paramMapProvider) {
        this.pageProvider = pageProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.paramMapProvider = paramMapProvider;
    }

    public static MembersInjector<SelectVideoModeController> create(Provider<SelectVideoModePresenter> pageProvider, Provider<Dialog2> dialogProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, Provider<HashMap<String, Object>> paramMapProvider) {
        return new ControllerMembersInjector(pageProvider, dialogProvider, activityProvider, paramMapProvider);
    }

    /**
     * Assigns the controller field directly, so that field must be visible from this package; no
     * null check is made here.
     */
    @InjectedFieldSignature("com.lorvodex.top.webview.media.SelectVideoModeController.activity")
    public static void injectActivity(SelectVideoModeController selectVideoModeController, androidx.appcompat.app.AppCompatActivity activity) {
        selectVideoModeController.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.webview.media.SelectVideoModeController.dialog")
    public static void injectDialog(SelectVideoModeController selectVideoModeController, Dialog2 dialog) {
        selectVideoModeController.dialog = dialog;
    }

    @InjectedFieldSignature("com.lorvodex.top.webview.media.SelectVideoModeController.paramMap")
    public static void injectParamMap(SelectVideoModeController selectVideoModeController, HashMap<String, Object> paramMap) {
        selectVideoModeController.paramMap = paramMap;
    }

    @Override
    public void injectMembers(SelectVideoModeController selectVideoModeController) {
        // The presenter goes first, then the dialog, activity and map; each Provider alone decides
        // whether get() returns a new or a shared instance.
        PresenterInjector.setPresenter(selectVideoModeController, this.pageProvider.get());
        injectDialog(selectVideoModeController, this.dialogProvider.get());
        injectActivity(selectVideoModeController, this.activityProvider.get());
        injectParamMap(selectVideoModeController, this.paramMapProvider.get());
    }
}
