/*
 * Wires the secret-change screen: the builder checks that a module and a dependency were both
 * given, the constructor turns each module-backed factory into a caching provider, and inject
 * fills a SecretChangeController from those providers. Because every provider is wrapped in
 * DoubleCheck, each value is fetched from the module at most once per component, and the same
 * object goes to every controller injected through it.
 */
package app.settings.secret.change;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.settings.secret.bean.SecretItem;
import com.lorvodex.top.settings.secret.bean.SecretOption;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

public final class SecretChangeComponent implements SecretChangeRouter.SecretChangeComponent {
  /**
   * These stay null until initialize runs from the constructor, so they are all set before any
   * inject call can reach them.
   */
  private Provider<SecretChangeInteractor> controllerProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private Provider<SecretItem> secretItemProvider;

  private Provider<app.foundation.Dialog2> dialogProvider;

  private Provider<io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>>> selectedSubjectProvider;

  private SecretChangeComponent(SecretChangeRouter.SecretChangeModule secretChangeModuleParam,
      SecretChangeRouter.Dependency dependencyParam) {
    initialize(secretChangeModuleParam, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SecretChangeRouter.SecretChangeModule secretChangeModuleParam,
      final SecretChangeRouter.Dependency dependencyParam) {
    // The order of these assignments does not matter, because no factory reads another provider;
    // each one reads only the module.
    this.controllerProvider = DoubleCheck.provider(ControllerFactory.create(secretChangeModuleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(secretChangeModuleParam));
    this.secretItemProvider = DoubleCheck.provider(SecretItemFactory.create(secretChangeModuleParam));
    this.dialogProvider = DoubleCheck.provider(DialogFactory.create(secretChangeModuleParam));
    this.selectedSubjectProvider = DoubleCheck.provider(SelectedSubjectFactory.create(secretChangeModuleParam));
  }

  @Override
  public void inject(SecretChangeController controller) {
    injectSecretChangeController(controller);
  }

  @CanIgnoreReturnValue
  private SecretChangeController injectSecretChangeController(SecretChangeController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    SecretChangeMembersInjector.injectAdapter(instance, adapterProvider.get());
    SecretChangeMembersInjector.injectSecretItem(instance, secretItemProvider.get());
    SecretChangeMembersInjector.injectDialog(instance, dialogProvider.get());
    SecretChangeMembersInjector.injectSelectedSubject(instance, selectedSubjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecretChangeRouter.SecretChangeModule module;

    private SecretChangeRouter.Dependency dependencies;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if setModule or setDependencies was
     * skipped, so a component never exists without both.
     */
    public SecretChangeRouter.SecretChangeComponent build() {
      Preconditions.checkBuilderRequirement(module, SecretChangeRouter.SecretChangeModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SecretChangeRouter.Dependency.class);
      return new SecretChangeComponent(module, dependencies);
    }

    public Builder setModule(SecretChangeRouter.SecretChangeModule module) {
      // Rejects null here with NullPointerException, so build only finds a missing value when this
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(SecretChangeRouter.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
