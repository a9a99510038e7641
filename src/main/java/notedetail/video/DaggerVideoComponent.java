/*
 * Builds the video graph from a module and a deps object and injects a VideoContentController with
 * it. Only the VideoState comes from the module, and it is cached per component. Every other value
 * is read from deps on each call and checked for null. Besides inject, the component exposes
 * values taken directly from deps: the activity, view model, action stream, track data, page
 * tracker, enabled stream and event builder.
 */
package notedetail.video;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import notedetail.tracker.TrackEventBuilder;
import rx.event.stream.EventSource;
import rx.event.stream.EventSubject;
import javax.inject.Provider;

public final class DaggerVideoComponent implements VideoBuilder.Component {
  /**
   * Holds the module's VideoState after the first get, so all controllers injected by one
   * component share it.
   */
  private Provider<VideoState> videoStateProvider;

  private final VideoBuilder.Deps deps;

  private DaggerVideoComponent(VideoBuilder.Module moduleParam, VideoBuilder.Deps depsParam) {

    this.deps = depsParam;
    initialize(moduleParam, depsParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoBuilder.Module moduleParam, final VideoBuilder.Deps depsParam) {
    this.videoStateProvider = DoubleCheck.provider(VideoStateFactory.create(moduleParam));
  }

  @Override
  public void inject(VideoContentController videoComponent) {
    injectVideoContent(videoComponent);
  }

  @CanIgnoreReturnValue
  private VideoContentController injectVideoContent(VideoContentController instance) {
    // The VideoState becomes the presenter before the deps values are set. Each deps value throws
    // NullPointerException if deps returns null.
    PresenterInjector.setPresenter(instance, videoStateProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(deps.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    // The repo field is filled from deps.noteFeedViewModel, the same value videoRepo returns.
    VideoContentController_MembersInjector.injectRepo(instance, Preconditions.checkNotNull(deps.noteFeedViewModel(), "Cannot return null from a non-@Nullable component method"));
    VideoContentController_MembersInjector.injectPageTracker(instance, Preconditions.checkNotNull(deps.pageTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public HostActivity contentRepo() {
    return Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteFeedViewModel videoRepo() {
    return Preconditions.checkNotNull(deps.noteFeedViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventSource<Object> eventSource() {
    return Preconditions.checkNotNull(deps.actionObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TrackBaseData2 shareStore() {
    // Reads trackBaseData from deps on every call. Nothing is cached here, so each call returns
    // whatever deps returns at that moment.
    return Preconditions.checkNotNull(deps.trackBaseData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteDetailTracker pageTracker() {
    return Preconditions.checkNotNull(deps.pageTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventSubject<Boolean> enabledStream() {
    return Preconditions.checkNotNull(deps.enabledStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TrackEventBuilder analytics() {
    return Preconditions.checkNotNull(deps.trackEventBuilder(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private VideoBuilder.Module module;

    private VideoBuilder.Deps deps;

    private Builder() {
    }

    public Builder module(VideoBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder deps(VideoBuilder.Deps deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }

    public VideoBuilder.Component build() {
      // Throws IllegalStateException if module or deps is unset; the setters above already reject
      // a null argument with NullPointerException.
      Preconditions.checkBuilderRequirement(module, VideoBuilder.Module.class);
      Preconditions.checkBuilderRequirement(deps, VideoBuilder.Deps.class);
      return new DaggerVideoComponent(module, deps);
    }
  }
}
