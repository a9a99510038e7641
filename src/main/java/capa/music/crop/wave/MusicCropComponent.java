/*
 * Builds and runs field injection for a MusicCropController from an ExecutorProvider.Module and
 * ExecutorProvider.Dependencies, and build() requires both. The module's presenter() becomes one
 * cached provider through MusicCropStateFactory. Each injection sets that presenter through
 * PresenterInjector, then copies six values from the dependencies into the controller using
 * MusicCropMembersInjector's static setters.
 */
package capa.music.crop.wave;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import capa.music.crop.wave.ExecutorProvider;

public final class MusicCropComponent implements ExecutorProvider.SearchResultComponent {
  /**
   * Queried on every injection: the dependency methods are not cached here, so injecting two
   * controllers calls activity() twice.
   */
  private final ExecutorProvider.Dependencies dependencies;

  /**
   * DoubleCheck makes presenter() run at most once, so all controllers injected by this component
   * share one presenter.
   */
  private Provider<MusicCropPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private MusicCropComponent(ExecutorProvider.Module moduleParam,
      ExecutorProvider.Dependencies dependencyParam) {
    this.dependencies = dependencyParam;
    initialize(moduleParam, dependencyParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ExecutorProvider.Module moduleParam,
      final ExecutorProvider.Dependencies dependencyParam) {
    // presenter() is not called yet; DoubleCheck defers it to the first injection.
    this.presenterProvider = DoubleCheck.provider(MusicCropStateFactory.create(moduleParam));
  }

  @Override
  public void injectMembers(MusicCropController controller) {
    injectMusicCrop(controller);
  }

  @CanIgnoreReturnValue
  private MusicCropController injectMusicCrop(MusicCropController instance) {
    // A null from any dependency method throws NullPointerException partway through. For example,
    // a null videoPlayer() leaves the presenter, subViewHided and audioEditor assigned but
    // activity, editableVideo and session unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    MusicCropMembersInjector.injectSubViewHided(instance, Preconditions.checkNotNull(dependencies.subViewHided(), "Cannot return null from a non-@Nullable component method"));
    MusicCropMembersInjector.injectAudioEditor(instance, Preconditions.checkNotNull(dependencies.audioEditor(), "Cannot return null from a non-@Nullable component method"));
    MusicCropMembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(dependencies.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
    MusicCropMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    MusicCropMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    MusicCropMembersInjector.injectSession(instance, Preconditions.checkNotNull(dependencies.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ExecutorProvider.Module module;

    private ExecutorProvider.Dependencies dependency;

    private Builder() {
    }

    public Builder setModule(ExecutorProvider.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(ExecutorProvider.Dependencies dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Both setters must run before build(), otherwise it throws IllegalStateException. Each
     * build() yields a separate component, and so a separate cached presenter.
     */
    public ExecutorProvider.SearchResultComponent build() {
      Preconditions.checkBuilderRequirement(module, ExecutorProvider.Module.class);
      Preconditions.checkBuilderRequirement(dependency, ExecutorProvider.Dependencies.class);
      return new MusicCropComponent(module, dependency);
    }
  }
}
