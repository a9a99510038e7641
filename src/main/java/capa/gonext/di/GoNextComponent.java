/*
 * Builds and runs field injection for a GoNextController. The builder takes a GoNextModule and a
 * GoNextDependencies, and build() needs both. The component turns the module's presenter() into a
 * single cached provider. Each injectMembers call hands that presenter to PresenterInjector, then
 * copies activity, editor state, clip editor, session and editable video from the dependencies
 * into the controller through GoNextControllerMembersInjector's static setters.
 */
package capa.gonext.di;

import app.core.controller.PresenterInjector;
import capa.gonext.di.GoNextBuilder.GoNextDaggerComponent;
import capa.gonext.di.GoNextBuilder.GoNextDependencies;
import capa.gonext.di.GoNextBuilder.GoNextModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class GoNextComponent implements GoNextDaggerComponent {
  /**
   * Every injected member except the presenter is read from the dependencies on each injection.
   */
  private final GoNextDependencies dependencies;

  /**
   * Wrapped in DoubleCheck, so presenter() is called at most once and every injected controller
   * shares that presenter.
   */
  private javax.inject.Provider<GoNextPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private GoNextComponent(GoNextModule moduleParam,
      GoNextDependencies dependencyParam) {
    this.dependencies = dependencyParam;
    initialize(moduleParam, dependencyParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoNextModule moduleParam,
      final GoNextDependencies dependencyParam) {
    // Only the factory is created here; presenter() is not called until the first get(), which
    // happens during the first injection.
    this.presenterProvider = DoubleCheck.provider(GoNextStoreFactory.create(moduleParam));
  }

  @Override
  public void injectMembers(GoNextController controller) {
    // injectMembers and injectController do the same work; injectController also returns the
    // controller, a value injectMembers drops.
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private GoNextController injectController(GoNextController instance) {
    // The presenter is set before any field. If a later dependency method returns null, the
    // NullPointerException leaves the controller with its presenter and every earlier field
    // already assigned. For example, a null clipEditor() leaves activity and editorState set but
    // session and editableVideo unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    GoNextControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    GoNextControllerMembersInjector.injectEditorState(instance, Preconditions.checkNotNull(dependencies.editorState(), "Cannot return null from a non-@Nullable component method"));
    GoNextControllerMembersInjector.injectClipEditor(instance, Preconditions.checkNotNull(dependencies.clipEditor(), "Cannot return null from a non-@Nullable component method"));
    GoNextControllerMembersInjector.injectSession(instance, Preconditions.checkNotNull(dependencies.session(), "Cannot return null from a non-@Nullable component method"));
    GoNextControllerMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private GoNextModule module;

    private GoNextDependencies dependency;

    private Builder() {
    }

    public Builder setModule(GoNextModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(GoNextDependencies dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * A setter that was never called makes build() throw IllegalStateException; a null argument is
     * already rejected by the setter itself. Each build() makes a new component with its own
     * DoubleCheck cache, so presenter() runs once per component, not once per builder.
     */
    public GoNextDaggerComponent build() {
      Preconditions.checkBuilderRequirement(module, GoNextModule.class);
      Preconditions.checkBuilderRequirement(dependency, GoNextDependencies.class);
      return new GoNextComponent(module, dependency);
    }
  }
}
