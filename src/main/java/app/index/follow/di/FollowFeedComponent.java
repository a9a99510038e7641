/*
 * Builds the follow-feed dependency graph and injects it into a FollowFeedController. The Builder
 * takes a parent module and a dependency object, and both are required. The constructor turns the
 * module's presenter, adapter and repository factories into caching providers. inject() then
 * writes those three, plus four values read straight from the dependency object, into the
 * controller. Cached values are shared by every controller injected through the same component,
 * while the dependency values are fetched again on each inject.
 */
package app.index.follow.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowFeedComponent implements FollowFeedBuilder.FollowFeedComponent {

  /**
   * Kept because injectFeed reads the tracker and the event streams from it on every inject; the
   * parent module is used only while the providers are built.
   */
  private final FollowFeedBuilder.FollowFeedDependency feedModule;
  private Provider<IndexFollowFeedPresenter> modelProvider;
  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
  private Provider<FollowFeedRepository> repoProvider;

  private FollowFeedComponent(FollowFeedBuilder.FollowFeedModule parentComponent,
      FollowFeedBuilder.FollowFeedDependency feedModule) {

    this.feedModule = feedModule;
    initialize(parentComponent, feedModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FollowFeedBuilder.FollowFeedModule parentComponent,
      final FollowFeedBuilder.FollowFeedDependency feedModule) {
    // DoubleCheck makes each provider call its factory once and return that same instance
    // afterwards, so one presenter, one adapter and one repository serve all injections from this
    // component.
    this.modelProvider = DoubleCheck.provider(ModelProvider.create(parentComponent));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(parentComponent));
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(parentComponent));
  }

  @CanIgnoreReturnValue
  private FollowFeedController injectFeed(FollowFeedController instance) {
    // The presenter goes in through PresenterInjector, then the six fields follow. A null from any
    // dependency getter throws NullPointerException before the remaining fields are set.
    PresenterInjector.setPresenter(instance, this.modelProvider.get());
    FollowFeedMembersInjector.injectAdapter(instance, adapterProvider.get());
    FollowFeedMembersInjector.injectActivity(instance, Preconditions.checkNotNull(feedModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
    FollowFeedMembersInjector.injectRepo(instance, repoProvider.get());
    FollowFeedMembersInjector.injectChannelEvents(instance, Preconditions.checkNotNull(feedModule.getStateObservable(), "Cannot return null from a non-@Nullable component method"));
    FollowFeedMembersInjector.injectJumpExploreEvents(instance, Preconditions.checkNotNull(feedModule.tabNameStream(), "Cannot return null from a non-@Nullable component method"));
    FollowFeedMembersInjector.injectParentVisibleChange(instance, Preconditions.checkNotNull(feedModule.getVisibleObservable(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(FollowFeedController controller) {
    injectFeed(controller);
  }

  public static final class Builder {
    private FollowFeedBuilder.FollowFeedModule parentComponent;
    private FollowFeedBuilder.FollowFeedDependency feedModule;

    private Builder() {
    }

    public FollowFeedBuilder.FollowFeedComponent build() {
      // Throws IllegalStateException if either setter was never called, so a built component
      // always has both inputs.
      Preconditions.checkBuilderRequirement(parentComponent, FollowFeedBuilder.FollowFeedModule.class);
      Preconditions.checkBuilderRequirement(feedModule, FollowFeedBuilder.FollowFeedDependency.class);
      return new FollowFeedComponent(parentComponent, feedModule);
    }

    public Builder setParentComponent(FollowFeedBuilder.FollowFeedModule parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder setFeedModule(FollowFeedBuilder.FollowFeedDependency feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }
  }
}
