/*
 * Builds a component that fills a SwitchItemController with a presenter, an update observable, a
 * lifecycle observable and a host activity. The Builder needs both a SwitchItemModule and a
 * SwitchItemDependency before build. The constructor then wraps the module's three factories in
 * DoubleCheck, so each value is made once per component and shared by every controller it injects.
 * The activity is not cached: it is fetched from the dependency on every inject call.
 */
package app.develop.switchitem;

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

public final class DaggerSwitchItemRouter_SwitchItemComponent implements SwitchItemRouter.SwitchItemComponent {
  private Provider<SwitchPresenter> firstProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> secondProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> thirdProvider;

  /**
   * Holds the dependency object, not the module, and is read on each injection to fetch the
   * activity.
   */
  private final SwitchItemRouter.SwitchItemDependency componentModule;

  private DaggerSwitchItemRouter_SwitchItemComponent(SwitchItemRouter.SwitchItemModule componentModule,SwitchItemRouter.SwitchItemDependency applicationModule) {

    this.componentModule = applicationModule;
    initialize(componentModule,applicationModule);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is wrapped so its value is created only once per component.
  private void initialize(final SwitchItemRouter.SwitchItemModule componentModule,final SwitchItemRouter.SwitchItemDependency componentModule2) {
    this.firstProvider = DoubleCheck.provider(ProvideFirstFactory.create(componentModule));
    // secondProvider takes the update observable from ProvideThirdFactory, and thirdProvider below
    // takes the lifecycle observable from ProvideSecondFactory, so match them by type, not by the
    // numbered names.
    this.secondProvider = DoubleCheck.provider(ProvideThirdFactory.create(componentModule));
    this.thirdProvider = DoubleCheck.provider(ProvideSecondFactory.create(componentModule));
  }

  @CanIgnoreReturnValue
  private SwitchItemController injectSwitchItem(SwitchItemController instance) {
    // Members are set in a fixed order: presenter, update observable, lifecycle observable, then
    // activity. The first get() on each provider creates that value, and later calls and later
    // controllers receive the same instance.
    PresenterInjector.setPresenter(instance, firstProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, secondProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, thirdProvider.get());
    // A null activity from the dependency throws NullPointerException here, after the first three
    // members are already set on the controller.
    SwitchItemMembersInjector.injectActivity(instance, Preconditions.checkNotNull(componentModule.activity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SwitchItemController controller) {
    injectSwitchItem(controller);
  }

  public static final class Builder {
    private SwitchItemRouter.SwitchItemModule componentModule;

    private SwitchItemRouter.SwitchItemDependency applicationModule;

    private Builder() {
    }

    public SwitchItemRouter.SwitchItemComponent build() {
      // Throws IllegalStateException if either setter was not called, so a missing module fails at
      // build time rather than at injection.
      Preconditions.checkBuilderRequirement(componentModule, SwitchItemRouter.SwitchItemModule.class);
      Preconditions.checkBuilderRequirement(applicationModule, SwitchItemRouter.SwitchItemDependency.class);
      return new DaggerSwitchItemRouter_SwitchItemComponent(componentModule,applicationModule);
    }

    public Builder switchItemModule(SwitchItemRouter.SwitchItemModule componentModule) {
      // Null is rejected at once, and a second call replaces the earlier module.
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder switchItemDependency(SwitchItemRouter.SwitchItemDependency applicationModule) {
      this.applicationModule =Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
