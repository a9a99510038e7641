/*
 * Builds the injection component for the Secret screen. A Builder takes a module and a dependency
 * and checks both in build(). initialize wraps the presenter, activity and MultiTypeAdapter
 * factories in DoubleCheck providers. inject then reads each provider and writes the presenter via
 * PresenterInjector, and the activity and adapter via SecretMembersInjector's static setters.
 * Every SecretController injected by one component therefore shares one presenter, one activity
 * and one adapter.
 */
package app.settings.secret;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecretComponent implements SecretBuilder.Component {
  private Provider<SecretPresenter> presenterProvider;

  private Provider<HostActivity> eventBusProvider;

  /**
   * SecretAdapterFactory alone builds a new adapter on every get(); the DoubleCheck wrapper below
   * makes one adapter serve this component.
   */
  private Provider<MultiTypeAdapter> adapterProvider;

  private SecretComponent(SecretBuilder.Module builderModule,
      SecretBuilder.Dependency builderDependency) {
    initialize(builderModule, builderDependency);
  }

  public static Builder builder() {
    return new SecretComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SecretBuilder.Module builderModule,
      final SecretBuilder.Dependency builderDependency) {
    this.presenterProvider = DoubleCheck.provider(SecretPresenterFactory.create(builderModule));
    this.eventBusProvider = DoubleCheck.provider(SecretEventBusFactory.create(builderModule));
    // Each module method runs only on the first get() of its provider, not here during
    // construction.
    this.adapterProvider = DoubleCheck.provider(SecretAdapterFactory.create(builderModule));
  }

  @Override
  public void inject(SecretController controller) {
    injectSecret(controller);
  }

  @CanIgnoreReturnValue
  private SecretController injectSecret(SecretController instance) {
    // Fields are filled in order: presenter, activity, adapter. If a provider throws, for example
    // on a null from the module, the fields after it are left unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    SecretMembersInjector.injectActivity(instance, eventBusProvider.get());
    SecretMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecretBuilder.Module builderModule;

    private SecretBuilder.Dependency builderDependency;

    private Builder() {
    }

    public Builder module(SecretBuilder.Module module) {
      // A null module is rejected at once with a NullPointerException.
      this.builderModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(SecretBuilder.Dependency dependency) {
      this.builderDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SecretBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(builderModule, SecretBuilder.Module.class);
      Preconditions.checkBuilderRequirement(builderDependency, SecretBuilder.Dependency.class);
      return new SecretComponent(builderModule, builderDependency);
    }
  }
}
