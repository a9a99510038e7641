/*
 * Builds the home-header graph and injects it into a HomeHeaderController. The Builder requires a
 * parent module and a Dependencies object. The parent module only feeds two factories, one for the
 * presenter and one for the adapter, and both are wrapped to cache their first result. The other
 * five controller values are read from Dependencies each time inject() runs. Controllers injected
 * through one component therefore share a presenter and an adapter, and get whatever the getters
 * return at each inject.
 */
package app.index.header.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeHeaderComponent implements HomeHeaderBuilder.HomeHeaderComponent {


  /**
   * Held for injectHeader, which calls its getters on every inject; nothing from it is cached.
   */
  private final HomeHeaderBuilder.Dependencies headerModule;
  private Provider<HomeHeaderPresenter> stateProvider;
  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private HomeHeaderComponent(HomeHeaderBuilder.HomeHeaderModule parentComponent,
      HomeHeaderBuilder.Dependencies headerModule) {

    this.headerModule = headerModule;
    initialize(parentComponent, headerModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeHeaderBuilder.HomeHeaderModule parentComponent,
      final HomeHeaderBuilder.Dependencies headerModule) {
    // DoubleCheck caches the first factory result, so the module's provideController() and
    // provideHelper() run at most once per component.
    this.stateProvider = DoubleCheck.provider(StateProvider.create(parentComponent));
    this.adapterProvider = DoubleCheck.provider(HeaderAdapterProvider.create(parentComponent));
  }

  @CanIgnoreReturnValue
  private HomeHeaderController injectHeader(HomeHeaderController instance) {
    // Order: presenter, three event sources, adapter, guide data source, visibility subject, then
    // activity. A null from any getter throws NullPointerException and leaves the later fields
    // unset.
    PresenterInjector.setPresenter(instance, this.stateProvider.get());
    // getActionSubject2() fills tabBarEvents, getStateStream() fills changeTabEvent and
    // getEventStream() fills knowledgeGuideInfoSubject; each value is matched to its field by the
    // call it is passed to, not by the getter's name.
    HomeHeaderMembersInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(headerModule.getActionSubject2(), "Cannot return null from a non-@Nullable component method"));
    HomeHeaderMembersInjector.injectChangeTabEvent(instance, Preconditions.checkNotNull(headerModule.getStateStream(), "Cannot return null from a non-@Nullable component method"));
    HomeHeaderMembersInjector.injectKnowledgeGuideInfo(instance, Preconditions.checkNotNull(headerModule.getEventStream(), "Cannot return null from a non-@Nullable component method"));
    HomeHeaderMembersInjector.injectAdapter(instance, adapterProvider.get());
    HomeHeaderMembersInjector.injectGuideManager(instance, Preconditions.checkNotNull(headerModule.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    HomeHeaderMembersInjector.injectParentVisibleChanges(instance, Preconditions.checkNotNull(headerModule.getVisibleObservable(), "Cannot return null from a non-@Nullable component method"));
    HomeHeaderMembersInjector.injectActivity(instance, Preconditions.checkNotNull(headerModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HomeHeaderController controller) {
    injectHeader(controller);
  }

  public static final class Builder {
    private HomeHeaderBuilder.HomeHeaderModule parentComponent;
    private HomeHeaderBuilder.Dependencies headerModule;

    private Builder() {
    }

    public HomeHeaderBuilder.HomeHeaderComponent build() {
      // Throws IllegalStateException if a setter was skipped; the setters themselves already
      // reject null.
      Preconditions.checkBuilderRequirement(parentComponent, HomeHeaderBuilder.HomeHeaderModule.class);
      Preconditions.checkBuilderRequirement(headerModule, HomeHeaderBuilder.Dependencies.class);
      return new HomeHeaderComponent(parentComponent, headerModule);
    }

    public Builder setParentComponent(HomeHeaderBuilder.HomeHeaderModule parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder setHeaderModule(HomeHeaderBuilder.Dependencies headerModule) {
      this.headerModule = Preconditions.checkNotNull(headerModule);
      return this;
    }
  }
}
