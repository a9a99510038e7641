/*
 * Injects a VideoUserController, which takes six values where the desc and progress controllers
 * take four. The Builder requires a module and dependencies before build. The VideoUserData
 * presenter is created once per component through a memoizing provider. The activity, action
 * observable, repo, open-profile subject and page tracker are pulled from VideoUserDependencies on
 * each inject call, and each one is null-checked.
 */
package l.w.d.o0.u.p.user;

import com.arch.core.mvc.controller.Controller;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoUserComponent implements VideoUserBuilder.VideoUserComponent {
  /**
   * Memoized, so every controller injected by one component receives the same VideoUserData.
   */
  private Provider<VideoUserData> data;

  private final VideoUserBuilder.VideoUserDependencies dependencies;

  private DaggerVideoUserComponent(VideoUserBuilder.VideoUserModule module,
      VideoUserBuilder.VideoUserDependencies dependencies) {
    this.dependencies = (dependencies);
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoUserBuilder.VideoUserModule module,
      final VideoUserBuilder.VideoUserDependencies dependencies) {
    // DoubleCheck delays the module's provideVideoUserData to the first get and caches its result.
    this.data =
        DoubleCheck.provider(
            VideoUserProvider.create(module));
  }

  @CanIgnoreReturnValue
  private VideoUserController injectUser(VideoUserController instance) {
    Controller.setPresenter(instance, data.get());
    // The null checks run one by one in this order, so a null from getPageTracker, for example,
    // throws only after the presenter, activity, observable, repo and subject have already been
    // written to the controller.
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getContextProvider(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.getEventStream(), "Cannot return null from a non-@Nullable component method"));
    VideoUserMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.getNoteRepository(), "Cannot return null from a non-@Nullable component method"));
    // The subject and the tracker reach the controller's fields through the same static setters
    // that VideoUserMembersInjector.injectMembers uses.
    VideoUserMembersInjector.injectOpenProfileEventSubject(instance, Preconditions.checkNotNull(dependencies.getOpenProfileEventSubject(), "Cannot return null from a non-@Nullable component method"));
    VideoUserMembersInjector.injectPageTracker(instance, Preconditions.checkNotNull(dependencies.getPageTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(VideoUserController controller) {
    injectUser(controller);
  }

  public static final class Builder {
    private VideoUserBuilder.VideoUserModule module;

    private VideoUserBuilder.VideoUserDependencies dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if the module or dependencies were not supplied; the setters
     * themselves reject null with NullPointerException.
     */
    public VideoUserBuilder.VideoUserComponent build() {
      Preconditions.checkBuilderRequirement(module, VideoUserBuilder.VideoUserModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoUserBuilder.VideoUserDependencies.class);
      return new DaggerVideoUserComponent(module, dependencies);
    }

    public Builder setModule(VideoUserBuilder.VideoUserModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(VideoUserBuilder.VideoUserDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
