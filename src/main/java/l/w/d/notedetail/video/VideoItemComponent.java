/*
 * Builds and injects VideoCardPresenter instances for a video feed item from a module and a
 * FeedDialogListener. The five module bindings are wrapped in DoubleCheck once in initialize, so
 * each module method runs at most once per component. Values taken from the listener are not
 * memoized: they are read again, with a null check, on every inject and every exposed getter. The
 * exposed getters return either the same memoized subjects that were injected or a pass-through to
 * the listener. Both module() and plus() must be called before build().
 */
package l.w.d.notedetail.video;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.entities2.NoteItem;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import app.notedetail.videoengage.FeedPresenter;
import l.w.d.notedetail.video.FeedDialogs.Module;
import app.video.events.di.FeedActionEvent;
import app.video.userinfo.di.FeedEventHandler;
import notedetail.position.PositionHolder;
import notedetail.feed.NoteFeedSource;
import app.tracker.configurers.NoteDetailTracker;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class VideoItemComponent implements FeedDialogs.Component {
  private Provider<VideoMaskPresenter> presenterProvider;
  private Provider<Observable<Triple<Function0<Integer>, NoteItem, Object>>> modelObservableProvider;
  private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;
  private Provider<BehaviorSubject<PositionHolder>> infoSubjectProvider;
  private Provider<Subject<Object>> actionProvider;
  /**
   * Kept because injection and most exposed getters read it on each call, while the module is used
   * only during initialize.
   */
  private final FeedDialogs.FeedDialogListener dependencies;

  private VideoItemComponent(Module module, FeedDialogs.FeedDialogListener dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static final class Builder {
    private Module module;

    private FeedDialogs.FeedDialogListener dependencies;

    private Builder() {
    }

    public Builder module(Module module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Sets the FeedDialogListener; checkNotNull rejects null here, so build() only has to detect a
     * missing call.
     */
    public Builder plus(FeedDialogs.FeedDialogListener dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if module() or
     * plus() was never called.
     */
    public FeedDialogs.Component build() {
      checkBuilderRequirement(module, Module.class);
      checkBuilderRequirement(dependencies, FeedDialogs.FeedDialogListener.class);
      return new VideoItemComponent(module, dependencies);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependencies parameter is not read here; only the module's five bindings are memoized.
   */
  private void initialize(final Module module, final FeedDialogs.FeedDialogListener dependencies) {
    this.presenterProvider = DoubleCheck.provider(ControllerFactory.create(module));
    this.modelObservableProvider = DoubleCheck.provider(ModelObservableFactory.create(module));
    this.lifecycleObservableProvider = DoubleCheck.provider(VideoInfoFactory.create(module));
    this.infoSubjectProvider = DoubleCheck.provider(InfoSubjectFactory.create(module));
    this.actionProvider = DoubleCheck.provider(ActionObservableFactory.create(module));
  }

  @CanIgnoreReturnValue
  private VideoCardPresenter injectVideoItem(VideoCardPresenter instance) {
    // Injection order is presenter, update and lifecycle streams, info subject, then the
    // listener's event consumer and activity, then the action subject. A null from either listener
    // method throws NullPointerException before the later members are set, leaving the instance
    // partly injected.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, modelObservableProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, lifecycleObservableProvider.get());
    VideoItemMembersInjector.setVideoCardInfoSubject(instance, infoSubjectProvider.get());
    VideoItemMembersInjector.setVideoCardConsumer(instance, checkNotNull(dependencies.videoCardEventConsumer(), "Cannot return null from a non-@Nullable component method"));
    VideoItemMembersInjector.setActivity(instance, checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    VideoItemMembersInjector.setActionObservable(instance, actionProvider.get());
    return instance;
  }

  @Override
  public void handleEvent(VideoMaskPresenter presenter) {
    // The presenter has no members to inject.
  }

  @Override
  public HostActivity activity() {
    return checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Subject<Object> actionObservable() {
    // Returns the memoized subject, so the caller gets the same Subject instance that was injected
    // into every VideoCardPresenter of this component.
    return actionProvider.get();
  }

  @Override
  public BehaviorSubject<PositionHolder> videoCardInfoSubject() {
    return infoSubjectProvider.get();
  }

  @Override
  public FeedPresenter videoCardConsumer() {
    // Reads videoCardConsumer() from the listener, which is a different listener method from the
    // videoCardEventConsumer() used for the injected field.
    return checkNotNull(dependencies.videoCardConsumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(VideoCardPresenter presenter) {
    injectVideoItem(presenter);
  }

  @Override
  public NoteDetailTracker presenter() {
    return checkNotNull(dependencies.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteFeedSource resources() {
    return checkNotNull(dependencies.resources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Subject<FeedActionEvent> videoCardEvents() {
    // Like the other listener pass-throughs, this calls the listener on every request and throws
    // NullPointerException if it returns null.
    return checkNotNull(dependencies.videoCardEvents(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedEventHandler videoCardView() {
    return checkNotNull(dependencies.videoCardView(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BehaviorSubject<Boolean> videoCardPlaying() {
    return checkNotNull(dependencies.videoCardPlaying(), "Cannot return null from a non-@Nullable component method");
  }
}
