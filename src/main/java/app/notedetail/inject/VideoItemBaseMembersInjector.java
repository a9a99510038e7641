/*
 * Fills the injectable fields of a BaseVideoController from four providers. The presenter goes
 * through PresenterInjector. The host activity, the Object action PublishSubject and the
 * PositionHolder BehaviorSubject are written straight into the controller's fields by the static
 * setters. The type parameters P, C and L only carry the controller's generics through, so one
 * injector instance serves a single parameterization. Because the setters are public and static,
 * code that injects a subclass can call them to reuse these field writes without an instance of
 * this class.
 */
package app.notedetail.inject;

import app.base.HostActivity;
import app.core.controller.Controller;
import app.core.controller.PresenterInjector;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import notedetail.position.PositionHolder;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoItemBaseMembersInjector<P extends LifecycleComponent,
        C extends Controller<P, C, L>,
        L extends Linker2<C, L, ?>> implements MembersInjector<BaseVideoController<P, C, L>> {
  /**
   * Each provider is read once per injectMembers call, so whether repeated injections share an
   * object depends on the provider supplied, not on this class.
   */
  private final Provider<P> presenter;

  private final Provider<HostActivity> activity;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable;

  private final Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubject;

  public VideoItemBaseMembersInjector(Provider<P> presenter, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable, Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubject) {
    this.presenter = presenter;
    this.activity = activity;
    this.actionObservable = actionObservable;
    this.videoCardInfoSubject = videoCardInfoSubject;
  }

  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> MembersInjector<BaseVideoController<P, C, L>> create(Provider<P> presenter, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable, Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubject) {
    return new VideoItemBaseMembersInjector<P, C, L>(presenter, activity, actionObservable, videoCardInfoSubject);
  }

  /**
   * Assigns the field directly, so the controller's field has to stay non-final and reachable from
   * this package for this line to compile.
   */
  @InjectedFieldSignature("com.telnono.notedetail.base.VideoItemBaseController.actionObservable")
  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> void setActionObservable(BaseVideoController<P, C, L> baseVideoElement, io.reactivex.subjects.PublishSubject<Object> actionObservable) {
    baseVideoElement.actionObservable = actionObservable;
  }

  @InjectedFieldSignature("com.telnono.notedetail.base.VideoItemBaseController.activity")
  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> void setActivity(BaseVideoController<P, C, L> baseVideoElement, HostActivity activity) {
    baseVideoElement.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.base.VideoItemBaseController.videoCardInfoSubject")
  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> void setVideoCardInfoSubject(BaseVideoController<P, C, L> baseVideoElement, io.reactivex.subjects.BehaviorSubject<PositionHolder> videoCardInfoSubject) {
    baseVideoElement.videoCardInfoSubject = videoCardInfoSubject;
  }

  @Override
  public void injectMembers(BaseVideoController<P, C, L> instance) {
    // The presenter is set first, then the three fields. The setters do no null check, so a
    // provider that returns null leaves the matching field null.
    PresenterInjector.injectPresenter(instance, presenter.get());
    setActivity(instance, activity.get());
    setActionObservable(instance, actionObservable.get());
    setVideoCardInfoSubject(instance, videoCardInfoSubject.get());
  }
}
