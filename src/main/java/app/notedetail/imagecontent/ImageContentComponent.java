/*
 * Injects ImageContentController instances and also re-exposes six values from its Dependencies:
 * activity, repo, action observable, track base data, page tracker and loading state. The
 * presenter comes from the ImageContentModule through ImageContentFactory, memoized so every
 * injected controller shares one instance. The other injected values are read from Dependencies on
 * each injection and null-checked. Injection sets only the presenter, activity, action observable
 * and repo; the page tracker, track base data and loading state are reachable only through the
 * getters.
 */
package app.notedetail.imagecontent;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.notedetail.imagecontent.ImageContentContract.Dependencies;
import app.notedetail.imagecontent.ImageContentContract.ImageContentComponentBuilder;
import app.notedetail.imagecontent.ImageContentContract.ImageContentModule;
import app.tracker.configurers.NoteDetailTracker;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageContentComponent implements ImageContentComponentBuilder {
  // Read by both injectImageContent and the pass-through getters below on every call, so it must
  // stay set for the component's whole life.
  private final Dependencies dependencies;

  private Provider<ImageContentPresenter> contentProvider;

  private ImageContentComponent(ImageContentModule imageContentModuleParam,
      Dependencies dependencies) {
    this.dependencies = dependencies;
    initialize(imageContentModuleParam, dependencies);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ImageContentModule imageContentModuleParam,
      final Dependencies dependencies) {
    // module.imageContent() is not called until the first injection; after that DoubleCheck
    // returns the same presenter.
    this.contentProvider = DoubleCheck.provider(ImageContentFactory.create(imageContentModuleParam));
  }

  @Override
  public void inject(ImageContentController controller) {
    injectImageContent(controller);
  }

  @CanIgnoreReturnValue
  private ImageContentController injectImageContent(ImageContentController instance) {
    // The presenter is set before the dependency members; if a later checkNotNull throws, the
    // controller keeps its presenter but lacks the remaining fields.
    PresenterInjector.setPresenter(instance, contentProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    ImageContentMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public HostActivity activity() {
    // Each getter forwards to Dependencies on every call, with no caching here, so a value that
    // changes in Dependencies is seen at once; a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteFeedViewModel repo() {
    return Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReplaySubject<Object> actionObservable() {
    return Preconditions.checkNotNull(dependencies.actionObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TrackBaseData2 trackBaseData() {
    return Preconditions.checkNotNull(dependencies.trackBaseData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteDetailTracker pageTracker() {
    return Preconditions.checkNotNull(dependencies.pageTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<Boolean> loadingState() {
    // For example, loadingState() returns whatever PublishSubject Dependencies holds at the time
    // of the call, so two calls give the same subject only if Dependencies returns the same one.
    return Preconditions.checkNotNull(dependencies.loadingState(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ImageContentModule imageContentModule;

    private Dependencies dependencies;

    private Builder() {
    }

    public Builder module(ImageContentModule imageContentModule) {
      // A null module fails at once with NullPointerException, not later at build.
      this.imageContentModule = Preconditions.checkNotNull(imageContentModule);
      return this;
    }

    public Builder dependencies(Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ImageContentComponentBuilder build() {
      // Both checks throw IllegalStateException if module or dependencies was never called, so the
      // constructor always gets non-null inputs.
      Preconditions.checkBuilderRequirement(imageContentModule, ImageContentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
      return new ImageContentComponent(imageContentModule, dependencies);
    }
  }
}
