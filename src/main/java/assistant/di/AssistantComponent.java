/*
 * Builds the component that fills a PostAssistantController with a PostAssistantPresenter, an
 * ImageDialog and a PostAssistantData, all taken from a PostAssistantModule. Builder must receive
 * both the module and the dependency before build() creates it. The constructor wraps three
 * module-backed factories in DoubleCheck. inject() reads those cached providers, so every
 * controller injected by one component shares the same three objects.
 */
package assistant.di;

import app.core.controller.PresenterInjector;
import com.foundation.ui.dialog.ImageDialog;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssistantComponent implements PostAssistantBuilder.PostAssistantComponent {
  /**
   * Assigned once in initialize; after its first get() it always returns that first presenter.
   */
  private Provider<PostAssistantPresenter> presenterProvider;

  private Provider<ImageDialog> dialogProvider;

  private Provider<PostAssistantData> dataProvider;

  private AssistantComponent(PostAssistantBuilder.PostAssistantModule module,
      PostAssistantBuilder.PostAssistantDependency dependency) {
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PostAssistantBuilder.PostAssistantModule module,
      final PostAssistantBuilder.PostAssistantDependency dependency) {
    // Each provider is wrapped so the module is asked only once per component.
    this.presenterProvider = DoubleCheck.provider(AssistantControllerProvider.create(module));
    this.dialogProvider = DoubleCheck.provider(AssistantDialogProvider.create(module));
    this.dataProvider = DoubleCheck.provider(AssistantDataProvider.create(module));
  }

  @CanIgnoreReturnValue
  private PostAssistantController injectPostAssistantController(PostAssistantController instance) {
    // The presenter goes through PresenterInjector, while dialog and data use the static setters
    // of AssistantMembersInjector. The component needs no MembersInjector instance.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    AssistantMembersInjector.injectDialog(instance, dialogProvider.get());
    AssistantMembersInjector.injectData(instance, dataProvider.get());
    return instance;
  }

  @Override
  public void inject(PostAssistantController controller) {
    // Repeated inject calls on one controller write the same cached objects again.
    injectPostAssistantController(controller);
  }

  public static final class Builder {
    private PostAssistantBuilder.PostAssistantModule module;

    private PostAssistantBuilder.PostAssistantDependency dependency;

    private Builder() { }

    public PostAssistantBuilder.PostAssistantComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when
      // module() or dependency() was never set.
      Preconditions.checkBuilderRequirement(module, PostAssistantBuilder.PostAssistantModule.class);
      Preconditions.checkBuilderRequirement(dependency, PostAssistantBuilder.PostAssistantDependency.class);
      return new AssistantComponent(module, dependency);
    }

    public Builder module(PostAssistantBuilder.PostAssistantModule module) {
      // A null argument throws NullPointerException at once. A later call overwrites the stored
      // module, and each build() makes a component with its own cache.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(PostAssistantBuilder.PostAssistantDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
