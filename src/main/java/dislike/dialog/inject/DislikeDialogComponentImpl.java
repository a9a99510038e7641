/*
 * Injects a VideoItemDescController. The presenter comes from the module through a
 * DoubleCheck-cached factory, while the note context, action subject and data subject are read
 * from the dependency on each inject call. The Builder requires both the module and the dependency
 * before build. inject writes the presenter first, then the three dependency values through
 * VideoItemBaseMembersInjector.
 */
package dislike.dialog.inject;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DislikeDialogComponentImpl implements VideoItemDescBuilder.VideoItemDescComponent {
  private Provider<VideoItemDescPresenter> presenterProvider;

  /**
   * Stored because the context and both subjects are fetched from it at inject time, not cached in
   * providers.
   */
  private final VideoItemDescBuilder.VideoItemDescDependency dependencies;

  private DislikeDialogComponentImpl(VideoItemDescBuilder.VideoItemDescModule module,
      VideoItemDescBuilder.VideoItemDescDependency dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoItemDescBuilder.VideoItemDescModule module,
      final VideoItemDescBuilder.VideoItemDescDependency dependencies) {
    // Only the presenter is cached: one presenter per component instance is shared by every
    // controller it injects.
    this.presenterProvider = DoubleCheck.provider(DislikeDialogPresenterFactory.create(module));
  }

  @CanIgnoreReturnValue
  private VideoItemDescController injectDialog(VideoItemDescController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // Each dependency getter is null-checked on its own. A null stops injection with a
    // NullPointerException and leaves the fields already set in place.
    VideoItemBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependencies.getNoteContext(), "Cannot return null from a non-@Nullable component method"));
    VideoItemBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependencies.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
    VideoItemBaseMembersInjector.setVideoCardInfoSubject(instance, Preconditions.checkNotNull(dependencies.getDataSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(VideoItemDescController controller) {
    injectDialog(controller);
  }

  public static final class Builder {
    private VideoItemDescBuilder.VideoItemDescModule module;

    private VideoItemDescBuilder.VideoItemDescDependency dependencies;

    private Builder() {
    }

    public VideoItemDescBuilder.VideoItemDescComponent build() {
      // Fails with IllegalStateException, naming the missing class, when either setter was never
      // called.
      Preconditions.checkBuilderRequirement(module, VideoItemDescBuilder.VideoItemDescModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoItemDescBuilder.VideoItemDescDependency.class);
      return new DislikeDialogComponentImpl(module, dependencies);
    }

    public Builder setModule(VideoItemDescBuilder.VideoItemDescModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(VideoItemDescBuilder.VideoItemDescDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
