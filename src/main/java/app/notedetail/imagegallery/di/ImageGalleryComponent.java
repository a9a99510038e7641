/*
 * Builds and injects the image gallery controller from two modules. ImageGalleryModule feeds three
 * memoized providers: the presenter, the adapter and the action Subject. ImageGalleryDataModule,
 * kept in the field module, is read directly on every use for the activity, feed view model,
 * tracking data and base action observable. Builder.build() checks that both modules are set, and
 * the constructor wires the providers without calling any module method yet.
 */
package app.notedetail.imagegallery.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;

public final class ImageGalleryComponent implements ImageGalleryDi.ImageGalleryComponentBuilder {
  /**
   * Each provider is a DoubleCheck wrapper. The first get() asks ImageGalleryModule, and every
   * later get(), from an inject or an accessor call, returns that same instance.
   */
  private Provider<ImageGalleryPresenter> presenterProvider;
  private Provider<MultiTypeAdapter> albumAdapterProvider;
  private Provider<Subject<Object>> actionSubjectProvider;
  /**
   * Holds the data module, not ImageGalleryModule. activity(), repo(), trackBaseData() and
   * actionObservable() are read from it on every call, with no caching.
   */
  private final ImageGalleryDi.ImageGalleryDataModule module;

  private ImageGalleryComponent(ImageGalleryDi.ImageGalleryModule module,
                                ImageGalleryDi.ImageGalleryDataModule dataModule) {
    this.module = dataModule;
    initialize(module, dataModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ImageGalleryDi.ImageGalleryModule module,
                          final ImageGalleryDi.ImageGalleryDataModule dataModule) {
    this.presenterProvider = DoubleCheck.provider(BaseDataFactory.create(module));
    this.albumAdapterProvider = DoubleCheck.provider(RouteFactory.create(module));
    this.actionSubjectProvider = DoubleCheck.provider(ActionSubjectFactory.create(module));
  }

  @Override
  public void inject(ImageGalleryController controller) {
    injectController(controller);
  }

  @Override
  public HostActivity activity() {
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteFeedViewModel repo() {
    return Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Subject<Object> actionSubject() {
    // Comes from the memoized provider, so this is the same object that injected controllers
    // receive as imageGalleryActionSubject.
    return actionSubjectProvider.get();
  }

  @Override
  public TrackBaseData2 trackBaseData() {
    return Preconditions.checkNotNull(module.trackBaseData(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * These four aliases return what activity(), repo(), actionSubject() and trackBaseData() return.
   * getTracker, getRepository and getGalleryActionObservable are the names that
   * ImageGalleryItemComponent calls on its dependency.
   */
  @Override
  public HostActivity getTracker() {
    return activity();
  }

  @Override
  public NoteFeedViewModel getRepository() {
    return repo();
  }

  @Override
  public Subject<Object> getGalleryActionObservable() {
    return actionSubject();
  }

  @Override
  public TrackBaseData2 getNoteDependency() {
    return trackBaseData();
  }

  @CanIgnoreReturnValue
  private ImageGalleryController injectController(ImageGalleryController instance) {
    // The presenter goes in first, then the base-controller activity and action observable, then
    // the gallery fields. A null from any data-module method throws NullPointerException midway
    // and leaves the earlier fields already set.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(
      instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    // This observable comes from the data module's actionObservable(). It is separate from the
    // memoized Subject set below as imageGalleryActionSubject.
    NoteDetailBaseControllerInjector.injectActionObservable(
      instance, Preconditions.checkNotNull(module.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    ImageGalleryControllerMembersInjector.setAdapter(
      instance, albumAdapterProvider.get());
    ImageGalleryControllerMembersInjector.setRepo(
      instance, Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method"));
    ImageGalleryControllerMembersInjector.setTrackBaseData(
      instance, Preconditions.checkNotNull(module.trackBaseData(), "Cannot return null from a non-@Nullable component method"));
    ImageGalleryControllerMembersInjector.setImageGalleryActionSubject(
      instance, actionSubjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImageGalleryDi.ImageGalleryModule module;

    private ImageGalleryDi.ImageGalleryDataModule dataModule;

    private Builder() {
    }

    public Builder setModule(ImageGalleryDi.ImageGalleryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDataModule(ImageGalleryDi.ImageGalleryDataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped; a null passed to a setter has
     * already failed there with NullPointerException.
     */
    public ImageGalleryDi.ImageGalleryComponentBuilder build() {
      Preconditions.checkBuilderRequirement(module, ImageGalleryDi.ImageGalleryModule.class);
      Preconditions.checkBuilderRequirement(dataModule, ImageGalleryDi.ImageGalleryDataModule.class);
      return new ImageGalleryComponent( module, dataModule);
    }
  }
}
