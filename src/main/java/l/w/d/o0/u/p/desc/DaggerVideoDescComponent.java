/*
 * Wires a VideoDescController: the Builder collects a module and a dependency object, build()
 * checks that both were set, and inject then fills the controller. The presenter comes from the
 * module through a memoizing provider, so it is created once per component and shared by every
 * controller injected through it. The activity, action observable and repo are read again from the
 * dependency object on each inject call.
 */
package l.w.d.o0.u.p.desc;

import com.arch.core.mvc.controller.Controller;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoDescComponent implements VideoDescBuilder.VideoDescComponent {
  /**
   * Assigned by initialize during construction, so it is already set before any inject call.
   */
  private Provider<VideoDescData> data;

  private final VideoDescBuilder.VideoDescDependency dependencies;

  private DaggerVideoDescComponent(VideoDescBuilder.VideoDescModule module,
      VideoDescBuilder.VideoDescDependency dependencies) {
    this.dependencies = (dependencies);
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoDescBuilder.VideoDescModule module,
      final VideoDescBuilder.VideoDescDependency dependencies) {
    // DoubleCheck wraps the factory so the module's provideVideoDescRouter runs only on the first
    // get, and every later get returns that same VideoDescData.
    this.data =
        DoubleCheck.provider(
            VideoDescProvider.create(module));
  }

  @CanIgnoreReturnValue
  private VideoDescController injectDesc(VideoDescController instance) {
    Controller.setPresenter(instance, data.get());
    // Each dependency getter is checked here, so a null result stops injection with
    // NullPointerException instead of leaving a null field, though the presenter set just above is
    // already in place.
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getContextProvider(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.getEventStream(), "Cannot return null from a non-@Nullable component method"));
    VideoDescMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.getVideoDescData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(VideoDescController controller) {
    injectDesc(controller);
  }

  public static final class Builder {
    private VideoDescBuilder.VideoDescModule module;

    private VideoDescBuilder.VideoDescDependency dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if setModule or setDependencies was never called; both setters
     * already reject null with NullPointerException.
     */
    public VideoDescBuilder.VideoDescComponent build() {
      Preconditions.checkBuilderRequirement(module, VideoDescBuilder.VideoDescModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoDescBuilder.VideoDescDependency.class);
      return new DaggerVideoDescComponent(module, dependencies);
    }

    public Builder setModule(VideoDescBuilder.VideoDescModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(VideoDescBuilder.VideoDescDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
