/*
 * Injects the seven members of a VideoCardPresenter from seven providers. Three members belong to
 * base types and are set through PresenterInjector and RvItemControllerMembersInjector. The other
 * four are set by this class's static setters, which VideoItemComponent also calls directly. Each
 * injectMembers call asks every provider again, so whether presenters share a stream or subject
 * depends on whether the providers memoize.
 */
package l.w.d.notedetail.video;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.entities2.NoteItem;
import app.base.HostActivity;
import notedetail.position.PositionHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class VideoItemMembersInjector implements MembersInjector<VideoCardPresenter> {
  private final Provider<VideoMaskPresenter> controllerProvider;
  private final Provider<Observable<Triple<Function0<Integer>, NoteItem, Object>>> modelObservableProvider;
  /**
   * Supplies the LifecycleEvent and Integer stream, which goes to injectLifecycleObservable rather
   * than to a field of this class.
   */
  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> videoInfoProvider;
  private final Provider<BehaviorSubject<PositionHolder>> infoSubjectProvider;
  /**
   * Here the consumer comes from a provider, whereas VideoItemComponent reads it from the
   * listener's videoCardEventConsumer() at each injection.
   */
  private final Provider<VideoCardEventConsumer> videoCardConsumerProvider;
  private final Provider<HostActivity> activityProvider;
  /**
   * Supplies the untyped action Subject; in VideoItemComponent this is memoized and also returned
   * by actionObservable().
   */
  private final Provider<Subject<Object>> actionProvider;

  public VideoItemMembersInjector(Provider<VideoMaskPresenter> controllerProvider, Provider<Observable<Triple<Function0<Integer>, NoteItem, Object>>> modelObservableProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> videoInfoProvider, Provider<BehaviorSubject<PositionHolder>> infoSubjectProvider, Provider<VideoCardEventConsumer> videoCardConsumerProvider, Provider<HostActivity> activityProvider, Provider<Subject<Object>> actionProvider) {
    this.controllerProvider = controllerProvider;
    this.modelObservableProvider = modelObservableProvider;
    this.videoInfoProvider = videoInfoProvider;
    this.infoSubjectProvider = infoSubjectProvider;
    this.videoCardConsumerProvider = videoCardConsumerProvider;
    this.activityProvider = activityProvider;
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<VideoCardPresenter> create(Provider<VideoMaskPresenter> controllerProvider, Provider<Observable<Triple<Function0<Integer>, NoteItem, Object>>> modelObservableProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> videoInfoProvider, Provider<BehaviorSubject<PositionHolder>> infoSubjectProvider, Provider<VideoCardEventConsumer> videoCardConsumerProvider, Provider<HostActivity> activityProvider, Provider<Subject<Object>> actionProvider) {
    return new VideoItemMembersInjector(controllerProvider, modelObservableProvider, videoInfoProvider, infoSubjectProvider, videoCardConsumerProvider, activityProvider, actionProvider);
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.VideoItemController.actionObservable")
  public static void setActionObservable(VideoCardPresenter instance, Subject<Object> actionObservable) {
    // Each setter assigns the field directly, so these fields must stay visible from this package,
    // and no null check is done here.
    instance.actionObservable = actionObservable;
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.VideoItemController.activity")
  public static void setActivity(VideoCardPresenter instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.VideoItemController.videoCardConsumer")
  public static void setVideoCardConsumer(VideoCardPresenter instance, VideoCardEventConsumer videoCardConsumer) {
    instance.videoCardConsumer = videoCardConsumer;
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.VideoItemController.videoCardInfoSubject")
  public static void setVideoCardInfoSubject(VideoCardPresenter instance, BehaviorSubject<PositionHolder> videoCardInfoSubject) {
    instance.videoCardInfoSubject = videoCardInfoSubject;
  }

  @Override
  public void injectMembers(VideoCardPresenter instance) {
    // Uses the same order as VideoItemComponent.injectVideoItem: presenter, update stream,
    // lifecycle stream, info subject, consumer, activity, action subject. If a provider throws,
    // the members already set stay set.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, modelObservableProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, videoInfoProvider.get());
    setVideoCardInfoSubject(instance, infoSubjectProvider.get());
    setVideoCardConsumer(instance, videoCardConsumerProvider.get());
    // The activity provider's value is stored as given, without the null check that the component
    // wraps around the listener's activity().
    setActivity(instance, activityProvider.get());
    setActionObservable(instance, actionProvider.get());
  }
}
