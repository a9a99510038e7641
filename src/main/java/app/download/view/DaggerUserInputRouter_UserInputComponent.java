/*
 * Builds a component that fills a UserInputController with a DownloadPanelView as its presenter,
 * an update observable, a lifecycle observable and a host activity. The Builder needs a
 * UserInputModule and a UserInputDependency before build. The module's three factories are wrapped
 * in DoubleCheck, so each value is created once per component and shared by all controllers it
 * injects. The activity is fetched from the dependency on every injection.
 */
package app.download.view;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.develop.data.SwitchItemData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class DaggerUserInputRouter_UserInputComponent implements UserInputRouter.UserInputComponent {
  private Provider<DownloadPanelView> firstProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> secondProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> thirdProvider;

  /**
   * Holds the dependency object, not the module, and is the only source of the activity.
   */
  private final UserInputRouter.UserInputDependency componentModule;

  private DaggerUserInputRouter_UserInputComponent(UserInputRouter.UserInputModule componentModule,UserInputRouter.UserInputDependency applicationModule) {

    this.componentModule = applicationModule;
    initialize(componentModule,applicationModule);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is wrapped so its value is created only once per component.
  private void initialize(final UserInputRouter.UserInputModule componentModule,final UserInputRouter.UserInputDependency componentModule2) {
    this.firstProvider = DoubleCheck.provider(ProvideFirstFactory.create(componentModule));
    // The update observable comes from ProvideThirdFactory into secondProvider, and the lifecycle
    // observable from ProvideSecondFactory into thirdProvider, so pair them by type rather than by
    // the numbered names.
    this.secondProvider = DoubleCheck.provider(ProvideThirdFactory.create(componentModule));
    this.thirdProvider = DoubleCheck.provider(ProvideSecondFactory.create(componentModule));
  }

  @CanIgnoreReturnValue
  private UserInputController injectUserInput(UserInputController instance) {
    // Members are set in a fixed order: presenter, update observable, lifecycle observable,
    // activity. Each provider builds its value on the first get and returns that same instance
    // afterwards.
    PresenterInjector.setPresenter(instance, firstProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, secondProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, thirdProvider.get());
    // A null activity throws NullPointerException here, leaving the controller with its first
    // three members already set.
    UserInputMembersInjector.injectActivity(instance, Preconditions.checkNotNull(componentModule.activity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserInputController controller) {
    injectUserInput(controller);
  }

  public static final class Builder {
    private UserInputRouter.UserInputModule componentModule;

    private UserInputRouter.UserInputDependency applicationModule;

    private Builder() {
    }

    public UserInputRouter.UserInputComponent build() {
      // Throws IllegalStateException if either setter was skipped, so a missing module fails at
      // build time.
      Preconditions.checkBuilderRequirement(componentModule, UserInputRouter.UserInputModule.class);
      Preconditions.checkBuilderRequirement(applicationModule, UserInputRouter.UserInputDependency.class);
      return new DaggerUserInputRouter_UserInputComponent(componentModule,applicationModule);
    }

    public Builder userInputModule(UserInputRouter.UserInputModule componentModule) {
      // Null is rejected immediately, and calling the setter again keeps the newer module.
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder userInputDependency(UserInputRouter.UserInputDependency applicationModule) {
      this.applicationModule =Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
