/*
 * Injects an ImageItemController from two sources. An ImageItemModule provides the presenter, the
 * update-data stream and the lifecycle stream, each memoized per component through DoubleCheck,
 * while an ImageItemDependency is asked for the click subject afresh on every injection. The
 * Builder requires both sources before build. inject sets the presenter first, then the two
 * RvItemController streams, then the click subject, so controllers injected by the same component
 * share one holder and one of each stream.
 */
package app.feedback.item.di;

import app.feedback.item.di.ImageItemBuilder.ImageItemComponent;
import app.feedback.item.di.ImageItemBuilder.ImageItemDependency;
import app.feedback.item.di.ImageItemBuilder.ImageItemModule;
import app.feedback.di.model.ImageItem;
import app.recyclerview.inject.LifecycleEvent;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class FeedBackImageItemComponent implements ImageItemComponent {

   private final ImageItemDependency module;

   private javax.inject.Provider<io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>>> itemStream;

   private javax.inject.Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> itemSubject;

   private javax.inject.Provider<BannerImageHolder> feedBackController;

  private FeedBackImageItemComponent(ImageItemModule imageItemModule, ImageItemDependency module) {

    // The dependency is kept as a field because injectFields fetches the click subject from it at
    // injection time; it is not wrapped in a provider during initialize.
    this.module = module;
    initialize(imageItemModule, module);
  }

  public static Builder builder() {

    return new Builder();
  }

   private void initialize(final ImageItemModule imageItemModule, final ImageItemDependency module){

    // The wrapped providers are lazy, so presenter, updateDataObservable and lifecycleObservable
    // are first called on the first inject, not when build runs.
    this.feedBackController = dagger.internal.DoubleCheck.provider(FeedBackControllerFactory.create(imageItemModule));
    this.itemStream = dagger.internal.DoubleCheck.provider(ItemStreamFactory.create(imageItemModule));
    this.itemSubject = dagger.internal.DoubleCheck.provider(ItemSubjectFactory.create(imageItemModule));
  }

   @com.google.errorprone.annotations.CanIgnoreReturnValue
   private ImageItemController injectFields(ImageItemController instance){

    app.core.controller.PresenterInjector.setPresenter(instance, feedBackController.get());

    app.recyclerview.inject.RvItemControllerMembersInjector.injectUpdateDateObservable(instance, itemStream.get());

    app.recyclerview.inject.RvItemControllerMembersInjector.injectLifecycleObservable(instance, itemSubject.get());

    // A null subject from the dependency raises a NullPointerException here, after the presenter
    // and both streams have already been written to the controller.
    app.feedback.item.di.FeedBackImageItemController_MembersInjector.injectImageClickSubject(instance, dagger.internal.Preconditions.checkNotNull(module.provideClickSubject(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  @java.lang.Override
  public void inject(final ImageItemController imageItemController) {

    injectFields(imageItemController);
  }

  public static final class Builder {

     private ImageItemModule imageItemModule;

     private ImageItemDependency dependency;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever of the module or dependency was never set; the
     * setters already refuse null.
     */
    public ImageItemComponent build() {
      if (this.imageItemModule == null) {
         throw new IllegalStateException(ImageItemModule.class.getCanonicalName() + ' ' + "must be set");
      }
      if (this.dependency == null) {
         throw new IllegalStateException(ImageItemDependency.class.getCanonicalName() + ' ' + "must be set");
      }
      return new FeedBackImageItemComponent(imageItemModule, dependency);
    }

    public Builder imageItemModule(final ImageItemModule imageItemModule) {

      this.imageItemModule = dagger.internal.Preconditions.checkNotNull(imageItemModule);
      return this;
    }

    public Builder dependency(final ImageItemDependency dependency) {

      this.dependency = dagger.internal.Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
