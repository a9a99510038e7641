/*
 * Builds the injector for VideoProgressController. The Builder takes a VideoProgressModule and a
 * Dependency, build() insists that both are present, and inject sets the presenter, activity,
 * action observable and repo in that order. The presenter sits behind a memoizing provider, so one
 * VideoProgressPresenter is made per component and reused for each controller it injects. The
 * other three values are fetched from Dependency on every inject call.
 */
package l.w.d.o0.u.p.progress;

import com.arch.core.mvc.controller.Controller;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoProgressComponent implements VideoProgressBuilder.VideoProgressComponent {
  /**
   * Set once by initialize while the constructor runs and never reassigned.
   */
  private Provider<VideoProgressPresenter> data;

  private final VideoProgressBuilder.Dependency dependencies;

  private DaggerVideoProgressComponent(VideoProgressBuilder.VideoProgressModule module,
      VideoProgressBuilder.Dependency dependencies) {
    this.dependencies = (dependencies);
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoProgressBuilder.VideoProgressModule module,
      final VideoProgressBuilder.Dependency dependencies) {
    // Because of DoubleCheck, the module's providePresenter runs on the first data.get() and not
    // when the component is constructed.
    this.data =
        DoubleCheck.provider(
            VideoProgressProvider.create(module));
  }

  @CanIgnoreReturnValue
  private VideoProgressController injectProgress(VideoProgressController instance) {
    Controller.setPresenter(instance, data.get());
    // The activity comes from appDependency, the action observable from eventBus and the repo from
    // videoDataSource. Each is null-checked, so a null result throws NullPointerException after
    // the presenter and any earlier values have already been written to the controller.
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.appDependency(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.eventBus(), "Cannot return null from a non-@Nullable component method"));
    VideoProgressMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.videoDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(VideoProgressController controller) {
    injectProgress(controller);
  }

  public static final class Builder {
    private VideoProgressBuilder.VideoProgressModule module;

    private VideoProgressBuilder.Dependency dependencies;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing class if either setter was skipped.
     */
    public VideoProgressBuilder.VideoProgressComponent build() {
      Preconditions.checkBuilderRequirement(module, VideoProgressBuilder.VideoProgressModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoProgressBuilder.Dependency.class);
      return new DaggerVideoProgressComponent(module, dependencies);
    }

    public Builder setModule(VideoProgressBuilder.VideoProgressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(VideoProgressBuilder.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
