/*
 * Fills the injected fields of a NoteDetailBaseController: the presenter through
 * PresenterInjector, then the host activity and the action subject by direct field writes. Each
 * injectMembers call asks all three Providers for a value, so whether controllers share these
 * values depends on those providers. The content and comment component injectors call the static
 * injectActivity and injectActionObservable methods directly to set the base-class fields of their
 * own controllers.
 */
package app.notedetail.base.di;

import app.base.HostActivity;
import app.core.controller.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.ReplaySubject;

import javax.inject.Provider;

public final class NoteDetailBaseControllerInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>>
        implements MembersInjector<NoteDetailBaseController<P, C, L>> {
    private final Provider<P> presenter;
    private final Provider<HostActivity> activity;
    private final Provider<ReplaySubject<Object>> actionObservable;

    public NoteDetailBaseControllerInjector(
            Provider<P> presenter,
            Provider<HostActivity> activity_,
            Provider<ReplaySubject<Object>> actionObservable) {
        this.presenter = presenter;
        this.activity = activity_;
        this.actionObservable = actionObservable;
    }

    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>>
    MembersInjector<NoteDetailBaseController<P, C, L>> create(
            Provider<P> presenter,
            Provider<HostActivity> activity_,
            Provider<ReplaySubject<Object>> actionObservable) {
        return new NoteDetailBaseControllerInjector<>(presenter, activity_, actionObservable);
    }

    @Override
    public void injectMembers(NoteDetailBaseController<P, C, L> instance) {
        // The presenter is set first, then the activity, then the action subject, and each
        // provider's get() runs exactly once per injection.
        PresenterInjector.setPresenter(instance, presenter.get());
        injectActivity(instance, activity.get());
        injectActionObservable(instance, actionObservable.get());
    }

    @InjectedFieldSignature("com.telnono.notedetail.v2.base.NoteDetailBaseController.activity")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>>
    void injectActivity(NoteDetailBaseController<P, C, L> instance, HostActivity activity) {
        // Plain field write with no null check, so a null activity is stored as it is. The
        // component injectors check module values for null before they call this.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.telnono.notedetail.v2.base.NoteDetailBaseController.actionObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>>
    void injectActionObservable(NoteDetailBaseController<P, C, L> instance, ReplaySubject<Object> actionObservable) {
        instance.actionObservable = actionObservable;
    }
}
