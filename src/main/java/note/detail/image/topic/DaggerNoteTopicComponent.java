/*
 * Builds the object graph for the note topic screen and injects a NoteTopicController with it. A
 * caller first sets both a module and a deps object on the Builder, then calls build. The
 * constructor stores deps and wraps the module's view holder factory in a caching provider. Each
 * inject call then sets the presenter, activity, action stream and repo on the controller, reading
 * the last three from deps again on every call.
 */
package note.detail.image.topic;

import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoteTopicComponent implements ImageInfoLinkerBuilder.Component {
  /**
   * Holds the module's view holder after the first get, so every controller injected by one
   * component instance shares one presenter.
   */
  private Provider<NoteTopicViewHolder> contentProvider;

  private final ImageInfoLinkerBuilder.Deps deps;

  private DaggerNoteTopicComponent(ImageInfoLinkerBuilder.Module moduleParam, ImageInfoLinkerBuilder.Deps depsParam) {

    this.deps = depsParam;
    initialize(moduleParam, depsParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ImageInfoLinkerBuilder.Module moduleParam, final ImageInfoLinkerBuilder.Deps depsParam) {
    this.contentProvider = DoubleCheck.provider(ContentProviderFactory.create(moduleParam));
  }

  @Override
  public void inject(NoteTopicController controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private NoteTopicController injectController(NoteTopicController instance) {
    // The presenter is set first. Each of the three deps values after it is checked and throws
    // NullPointerException if deps returns null.
    PresenterInjector.setPresenter(instance, contentProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(deps.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    NoteTopicController_MembersInjector.injectRepo(instance, Preconditions.checkNotNull(deps.repo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ImageInfoLinkerBuilder.Module module;

    private ImageInfoLinkerBuilder.Deps deps;

    private Builder() {
    }

    public Builder module(ImageInfoLinkerBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder deps(ImageInfoLinkerBuilder.Deps deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }

    public ImageInfoLinkerBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if module or deps was never set; the
      // setters above already reject a null argument.
      Preconditions.checkBuilderRequirement(module, ImageInfoLinkerBuilder.Module.class);
      Preconditions.checkBuilderRequirement(deps, ImageInfoLinkerBuilder.Deps.class);
      return new DaggerNoteTopicComponent(module, deps);
    }
  }
}
