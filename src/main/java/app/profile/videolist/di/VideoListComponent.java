/*
 * Wires a VideoListController for the profile video list. Builder requires a VideoListModule and a
 * VideoListDependencies. The constructor keeps only the dependencies and turns the module into two
 * DoubleCheck-cached providers, one for the linker and one for the adapter. inject() sets the
 * linker as presenter, then the activity, adapter, update subject, repository and tracker.
 * Activity, subject, repository and tracker are read fresh from the dependencies on each call.
 */
package app.profile.videolist.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoListComponent implements ProfileVideoListBuilder.VideoListComponent {
  private Provider<VideoListLinker> firstProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  /**
   * Despite its name, this holds the VideoListDependencies argument (module2). The VideoListModule
   * is not stored once initialize has run.
   */
  private final ProfileVideoListBuilder.VideoListDependencies module;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ProfileVideoListBuilder.VideoListModule module,
      final ProfileVideoListBuilder.VideoListDependencies module2) {
    // Cached so that repeated inject() calls hand the same linker and adapter to every controller;
    // with the raw factories, each call would ask the module again.
    this.firstProvider = DoubleCheck.provider(VideoListFirstProvider.create(module));
    this.adapterProvider = DoubleCheck.provider(VideoListAdapterProvider.create(module));
  }

  @CanIgnoreReturnValue
  private VideoListController injectController(VideoListController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    // Each checkNotNull throws NullPointerException with its message if the dependencies return
    // null. Injection then stops partway, leaving the presenter and any earlier fields already
    // set.
    VideoListControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    VideoListControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    VideoListControllerMembersInjector.injectUserProfileUpdateSubject(instance, Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    VideoListControllerMembersInjector.injectUserRepo(instance, Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method"));
    VideoListControllerMembersInjector.injectTracker(instance, Preconditions.checkNotNull(module.tracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(VideoListController controller) {
    injectController(controller);
  }

  private VideoListComponent(ProfileVideoListBuilder.VideoListModule module,
      ProfileVideoListBuilder.VideoListDependencies module2) {
    this.module = module2;

    initialize(module, module2);
  }

  public static final class Builder {
    private ProfileVideoListBuilder.VideoListModule module;

    private ProfileVideoListBuilder.VideoListDependencies dependencies;

    private Builder() {
    }

    public ProfileVideoListBuilder.VideoListComponent build() {
      // Throws IllegalStateException naming the missing class if setModule or setDependencies was
      // skipped; passing null to either setter fails earlier.
      Preconditions.checkBuilderRequirement(module, ProfileVideoListBuilder.VideoListModule.class);
      Preconditions.checkBuilderRequirement(dependencies, ProfileVideoListBuilder.VideoListDependencies.class);
      return new VideoListComponent(this.module, this.dependencies);
    }

    public Builder setModule(ProfileVideoListBuilder.VideoListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(ProfileVideoListBuilder.VideoListDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
