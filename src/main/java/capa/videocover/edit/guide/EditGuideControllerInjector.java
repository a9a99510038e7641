/*
 * Injects the fields of an EditGuideController using three providers supplied at construction.
 * injectMembers takes one value from each provider and writes them in order: the presenter through
 * PresenterInjector, then the activity, then the guide action subject. The static inject methods
 * let the component write single fields with values it already holds. Values from the providers
 * are written exactly as returned, with no null check here.
 */
package capa.videocover.edit.guide;

import app.core.controller.PresenterInjector;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import app.base.HostActivity;

public final class EditGuideControllerInjector implements MembersInjector<EditGuideController> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider;
    private final Provider<EditGuidePresenter> presenterProvider;

    public EditGuideControllerInjector(Provider<EditGuidePresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.guideActionProvider = guideActionProvider;
    }

    public static MembersInjector<EditGuideController> create(Provider<EditGuidePresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider) {
        return new EditGuideControllerInjector(presenterProvider, activityProvider, guideActionProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuideController.activity")
    public static void injectActivity(EditGuideController editGuideController, HostActivity hostActivity) {
        // This is a direct field assignment, so the field must be visible from this package. A
        // later call replaces whatever activity was set before.
        editGuideController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuideController.guideAction")
    public static void injectGuideAction(EditGuideController editGuideController, io.reactivex.subjects.PublishSubject<CoverEditEventSource> subject) {
        editGuideController.guideAction = subject;
    }

    @Override
    public void injectMembers(EditGuideController editGuideController) {
        // Each provider's get() is called once per injection. Whether repeated injections share
        // the same instance depends on whether that provider caches.
        PresenterInjector.setPresenter(editGuideController, this.presenterProvider.get());
        injectActivity(editGuideController, this.activityProvider.get());
        injectGuideAction(editGuideController, this.guideActionProvider.get());
    }
}
