/*
 * Builds the component that fills a CapaEntranceInteractor with an EntrancePresenter, a
 * HostActivity and two BehaviorSubjects, all from a CapaEntranceModule. Builder requires both
 * module and dependency before build(). The constructor wraps four module-backed factories in
 * DoubleCheck, and inject() writes the cached values into the interactor. activity(),
 * tabBarEvents() and showGuideEvent() return those same cached objects. Callers of these accessors
 * therefore work with the very instances the interactor received.
 */
package capa.top.entrance.presenter;

import app.core.controller.PresenterInjector;
import app.capa.tab.holder.item.TabItem;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntranceComponent implements CapaEntranceBuilder.CapaEntranceComponent {
  /**
   * Each of these four providers is assigned once in initialize and returns its first instance on
   * every later get().
   */
  private Provider<EntrancePresenter> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider;

  private EntranceComponent(CapaEntranceBuilder.CapaEntranceModule module,
      CapaEntranceBuilder.CapaEntranceDependency dependency) {
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CapaEntranceBuilder.CapaEntranceModule module,
      final CapaEntranceBuilder.CapaEntranceDependency dependency) {
    // Each provider is wrapped so the module is asked only once per component.
    this.presenterProvider = DoubleCheck.provider(EntranceControllerProvider.create(module));
    this.activityProvider = DoubleCheck.provider(EntranceActivityProvider.create(module));
    this.tabBarEventsProvider = DoubleCheck.provider(EntranceTabBarEventsProvider.create(module));
    this.showGuideEventProvider = DoubleCheck.provider(EntranceGuideEventProvider.create(module));
  }

  @CanIgnoreReturnValue
  private CapaEntranceInteractor injectCapaEntranceInteractor(CapaEntranceInteractor instance) {
    // The presenter is set via PresenterInjector; the other three fields use
    // EntranceMembersInjector's static setters, in the same order as its injectMembers.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    EntranceMembersInjector.injectActivity(instance, activityProvider.get());
    EntranceMembersInjector.injectTabBarEvents(instance, tabBarEventsProvider.get());
    EntranceMembersInjector.injectShowGuideEvent(instance, showGuideEventProvider.get());
    return instance;
  }

  @Override
  public HostActivity activity() {
    // Returns the cached activity. Calling this before or after inject yields the same object,
    // because the first get() fixes it.
    return activityProvider.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Object> showGuideEvent() {
    // Same subject the interactor holds. A BehaviorSubject replays its latest value to a new
    // subscriber, so a late subscriber still sees the last guide event.
    return showGuideEventProvider.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents() {
    // Same tab bar subject as the interactor's field. Values pushed here reach the interactor, and
    // the latest TabItem is replayed to new subscribers.
    return tabBarEventsProvider.get();
  }

  @Override
  public void inject(CapaEntranceInteractor controller) {
    // Repeated inject calls write the same cached objects again.
    injectCapaEntranceInteractor(controller);
  }

  public static final class Builder {
    private CapaEntranceBuilder.CapaEntranceModule module;

    private CapaEntranceBuilder.CapaEntranceDependency dependency;

    private Builder() { }

    public CapaEntranceBuilder.CapaEntranceComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming whichever class was not set.
      Preconditions.checkBuilderRequirement(module, CapaEntranceBuilder.CapaEntranceModule.class);
      Preconditions.checkBuilderRequirement(dependency, CapaEntranceBuilder.CapaEntranceDependency.class);
      return new EntranceComponent(module, dependency);
    }

    public Builder module(CapaEntranceBuilder.CapaEntranceModule module) {
      // A null throws NullPointerException at once. A later call replaces the earlier module, and
      // each build() makes a component with its own four caches.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(CapaEntranceBuilder.CapaEntranceDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
