package app.notedetail.imagegallery.item.di;

import app.core.controller.PresenterInjector;
import app.entities2.ImageBean;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;
import p.a.Observable;
import q.b.Provider;
import s.Pair;
import s.Triple;
import s.t2.t.Function0;

/**
 * Per-item component for one gallery cell; holds one holder, one update stream and one lifecycle
 * stream per built instance.
 */
public final class ImageGalleryItemComponent implements PhotoImageViewBuilder.PhotoImageComponent {
  private Provider<ImageTrackHolder> controllerProvider;
  private Provider<Observable<Triple<Function0<Integer>, ImageBean, Object>>> eventsProvider;
  private Provider<Observable<Pair<LifecycleEvent, Integer>>> dataProvider;
  /**
   * Only the dependency module is kept; the item module lives on inside the factories created in
   * initialize.
   */
  private final PhotoImageViewBuilder.PhotoImageDependency module;

  private ImageGalleryItemComponent(PhotoImageViewBuilder.PhotoImageModule module,
                                    PhotoImageViewBuilder.PhotoImageDependency dataModule) {
    this.module = dataModule;
    initialize(module, dataModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PhotoImageViewBuilder.PhotoImageModule module,
                          final PhotoImageViewBuilder.PhotoImageDependency dataModule) {
    // DoubleCheck makes the holder and both streams single instances for this component, so
    // repeated injects reuse them.
    this.controllerProvider = DoubleCheck.b(ItemControllerFactory.create(module));
    this.eventsProvider = DoubleCheck.b(ItemEventStreamFactory.create(module));
    this.dataProvider = DoubleCheck.b(ItemDataStreamFactory.create(module));
  }

  @Override
  public void inject(PhotoImageInteractor controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private PhotoImageInteractor injectController(PhotoImageInteractor instance) {
    // The holder is installed as presenter before the observables, matching the members-injector
    // order.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(
      instance, eventsProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(
      instance, dataProvider.get());
    // setActivity receives the dependency's tracker, and the result is typed HostActivity by the
    // setter.
    ImageGalleryItemControllerMembersInjector.setActivity(
      instance, Preconditions.c(module.getTracker(), "Cannot return null from a non-@Nullable component method"));
    ImageGalleryItemControllerMembersInjector.setRepo(
      instance, Preconditions.c(module.getRepository(), "Cannot return null from a non-@Nullable component method"));
    // The dependency's gallery action observable becomes the item's action subject; a null value
    // fails with the message.
    ImageGalleryItemControllerMembersInjector.setImageGalleryActionSubject(
      instance, Preconditions.c(module.getGalleryActionObservable(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PhotoImageViewBuilder.PhotoImageModule module;

    private PhotoImageViewBuilder.PhotoImageDependency dataModule;

    private Builder() {
    }

    public Builder setModule(PhotoImageViewBuilder.PhotoImageModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public Builder setDataModule(PhotoImageViewBuilder.PhotoImageDependency dataModule) {
      this.dataModule = Preconditions.b(dataModule);
      return this;
    }

    public PhotoImageViewBuilder.PhotoImageComponent build() {
      // Both modules are required; a missing one fails at build time.
      Preconditions.a(module, PhotoImageViewBuilder.PhotoImageModule.class);
      Preconditions.a(dataModule, PhotoImageViewBuilder.PhotoImageDependency.class);
      return new ImageGalleryItemComponent( module, dataModule);
    }
  }
}
