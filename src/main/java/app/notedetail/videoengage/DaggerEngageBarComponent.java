/*
 * Builds a component that injects VideoItemEngagePresenter instances. The Builder needs a
 * VideoItemEngageModule and a VideoItemEngageDependency. The module's presenter factory is wrapped
 * in DoubleCheck once, so every presenter injected by one component gets the same
 * VideoEngagePresenter. injectEngageBar sets that presenter, then four values read from the
 * dependency on every inject call. A null from any of them throws NullPointerException and leaves
 * the fields after it unset.
 */
package app.notedetail.videoengage;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.videoengage.VideoItemEngageBuilder.VideoItemEngageComponent;
import app.notedetail.videoengage.VideoItemEngageBuilder.VideoItemEngageDependency;
import app.notedetail.videoengage.VideoItemEngageBuilder.VideoItemEngageModule;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEngageBarComponent implements VideoItemEngageComponent {
  // Set in initialize, not in the constructor, and memoized, so the module's provideInteractor
  // runs at most once per component.
  private Provider<VideoEngagePresenter> presenterProvider;

  // Kept for the component's lifetime and queried on each injection instead of being cached.
  private final VideoItemEngageDependency dependencies;

  private DaggerEngageBarComponent(VideoItemEngageModule engageModuleParam,
      VideoItemEngageDependency componentDeps) {

    this.dependencies = componentDeps;
    initialize(engageModuleParam, componentDeps);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoItemEngageModule engageModuleParam,
      final VideoItemEngageDependency componentDeps) {
    this.presenterProvider = DoubleCheck.provider(ProvideEngageDepsFactory.create(engageModuleParam));
  }

  // Returns the same instance it was given; inject ignores it.
  @CanIgnoreReturnValue
  private VideoItemEngagePresenter injectEngageBar(VideoItemEngagePresenter videoItemEngageController) {
    // The presenter is set first. If the memoized provider's first get() fails, none of the
    // dependency fields are set.
    PresenterInjector.setPresenter(videoItemEngageController, presenterProvider.get());
    VideoItemBaseMembersInjector.setActivity(videoItemEngageController, Preconditions.checkNotNull(dependencies.getAccountHolder(), "Cannot return null from a non-@Nullable component method"));
    VideoItemBaseMembersInjector.setActionObservable(videoItemEngageController, Preconditions.checkNotNull(dependencies.getEventSubject(), "Cannot return null from a non-@Nullable component method"));
    VideoItemBaseMembersInjector.setVideoCardInfoSubject(videoItemEngageController, Preconditions.checkNotNull(dependencies.getVideoCardInfoRelay(), "Cannot return null from a non-@Nullable component method"));
    // Only this field belongs to VideoItemEngagePresenter itself; the earlier three are set
    // through the shared base injector.
    VideoItemEngageController_MembersInjector.injectVideoEngagesConsumer(videoItemEngageController, Preconditions.checkNotNull(dependencies.getVideoEngagesConsumer(), "Cannot return null from a non-@Nullable component method"));
    return videoItemEngageController;
  }

  @Override
  public void inject(VideoItemEngagePresenter controller) {
    injectEngageBar(controller);
  }

  public static final class Builder {
    private VideoItemEngageModule engageModule;

    private VideoItemEngageDependency componentDeps;

    private Builder() {
    }

    public Builder engageModule(VideoItemEngageModule engageModule) {
      this.engageModule = Preconditions.checkNotNull(engageModule);
      return this;
    }

    /**
     * Rejects null immediately; a second call replaces the stored dependency.
     */
    public Builder componentDeps(VideoItemEngageDependency componentDeps) {
      this.componentDeps = Preconditions.checkNotNull(componentDeps);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the dependency was never set.
     */
    public VideoItemEngageComponent build() {
      Preconditions.checkBuilderRequirement(engageModule, VideoItemEngageModule.class);
      Preconditions.checkBuilderRequirement(componentDeps, VideoItemEngageDependency.class);
      return new DaggerEngageBarComponent(engageModule, componentDeps);
    }
  }
}
