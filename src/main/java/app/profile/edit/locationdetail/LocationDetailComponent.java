/*
 * Builds a LocationItemComponent from an ItemModule and an ItemDependencies, and uses them to
 * inject LocationItemControllers. The router comes from the module and is cached once per
 * component. The activity and click subject are read from the dependencies object anew on every
 * inject call. The Builder requires both inputs before build() creates the component.
 */
package app.profile.edit.locationdetail;

import app.core.controller.PresenterInjector;
import app.profile.edit.locationdetail.LocationItemBuilder.ItemDependencies;
import app.profile.edit.locationdetail.LocationItemBuilder.ItemModule;
import app.profile.edit.locationdetail.LocationItemBuilder.LocationItemComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component that wires an LocationItemController with its router, lifecycle host and click
 * subject, all taken from the item module and the dependencies it was built with.
 */
public final class LocationDetailComponent implements LocationItemComponent {
  /**
   * Wrapped in DoubleCheck by initialize, so every controller injected by this component gets the
   * same router instance.
   */
  private Provider<LocationItemRouter> locationDetailProvider;
  /**
   * Holds the ItemDependencies, not the ItemModule, despite its name; the activity and click
   * subject are read from it.
   */
  private final ItemDependencies module;

  private LocationDetailComponent(ItemModule module, ItemDependencies dependencies) {

    this.module = dependencies;

    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ItemModule module, final ItemDependencies dependencies) {
    // DoubleCheck memoizes the first get() result with thread-safe double-checked locking, so
    // provideRouter runs at most once per component.
    this.locationDetailProvider =
        DoubleCheck.provider(LocationDetailActivityFactory.create(module));
  }

  @CanIgnoreReturnValue
  private LocationItemController injectLocationDetail(LocationItemController instance) {
    // Installs the presenter first, then the activity, then the subject, the same order as
    // EditLocationDetailItemController_MembersInjector.injectMembers.
    PresenterInjector.setPresenter(instance, locationDetailProvider.get());
    // activity() and clickSubject() are not cached, so two injected controllers get whatever the
    // dependencies return at each call. A null return throws NullPointerException before the field
    // is written.
    EditLocationDetailItemController_MembersInjector
        .injectActivity(
            instance, Preconditions.checkNotNull(
                module.activity(), "Cannot return null from a non-@Nullable component method"));
    EditLocationDetailItemController_MembersInjector
        .injectClickSubject(
            instance, Preconditions.checkNotNull(
                module.clickSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LocationItemController controller) {
    injectLocationDetail(controller);
  }

  public static final class Builder {
    private ItemModule itemModule;

    private ItemDependencies dependencies;

    private Builder() {
    }


    public LocationItemComponent build() {
      // Throws IllegalStateException naming the missing type if itemModule or dependencies was
      // never set, so both setters must be called before build().
      Preconditions.checkBuilderRequirement(itemModule, ItemModule.class);
      Preconditions.checkBuilderRequirement(dependencies, ItemDependencies.class);
      return new LocationDetailComponent(itemModule, dependencies);
    }

    public Builder itemModule(ItemModule itemModule) {
      this.itemModule = Preconditions.checkNotNull(itemModule);
      return this;
    }

    public Builder dependencies(
        LocationItemBuilder.ItemDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
