/*
 * Builds the message dependency graph from an AppModule and injects a Controller. The builder
 * requires both an AppModule and a Component. initialize() wraps the two AppModule factories in
 * DoubleCheck, so inject(), activity() and hostActivity() all hand out the same cached objects for
 * the life of this component.
 */
package app.message.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import lib.component.core.api.contract.Component;
import javax.inject.Provider;

public final class MessageComponent implements DaggerComponent.Component {
  private Provider<CropModeSwitchMap> injectorProvider;

  private Provider<HostActivity> activityProvider;

  private MessageComponent(DaggerComponent.AppModule appModule, Component dataModule) {

    initialize(appModule, dataModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerComponent.AppModule appModule, final Component dataModule) {
    this.injectorProvider = DoubleCheck.provider(MessageControllerFactory.create(appModule));
    this.activityProvider = DoubleCheck.provider(MessageSettingsFactory.create(appModule));
  }

  @Override
  public void inject(Controller controller) {
    injectController(controller);
  }

  /**
   * activity() and hostActivity() return the same instance; the module's activity() is read only
   * on the first successful call.
   */
  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public HostActivity hostActivity() {
    return activityProvider.get();
  }

  /**
   * Matches MessageActivityMembersInjector.injectMembers in order but uses this component's cached
   * providers.
   */
  @CanIgnoreReturnValue
  private Controller injectController(Controller instance) {
    PresenterInjector.setPresenter(instance, injectorProvider.get());
    MessageActivityMembersInjector.setActivity(instance, activityProvider.get());
    return instance;
  }

  public static final class Builder {
    private Component dataModule;

    private DaggerComponent.AppModule appModule;

    private Builder() {
    }

    public Builder dataModule(Component dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appModule(DaggerComponent.AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws if appModule(...) or dataModule(...) was never called; the setters themselves throw
     * on a null argument.
     */
    public DaggerComponent.Component build() {
      Preconditions.checkBuilderRequirement(appModule, DaggerComponent.AppModule.class);
      Preconditions.checkBuilderRequirement(dataModule, Component.class);
      return new MessageComponent(appModule, dataModule);
    }
  }
}
