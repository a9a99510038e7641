/*
 * Wires an InterestController. The Builder collects an InterestModule and a Dependencies object,
 * and build() rejects either one if it is missing. The constructor wraps three module factories in
 * DoubleCheck, so the presenter, adapter and store are each created once per component and then
 * reused. inject() gives the controller those three cached values plus an event stream and
 * tracker, which it reads again from Dependencies on every call. The Builder setters must run
 * before build(), and build() must run before inject().
 */
package app.category.favor;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.drakeet.multitype.MultiTypeAdapter;

@SuppressWarnings("unchecked")
public final class DaggerInterestComponent implements InterestBuilder.InterestComponent {
  /**
   * Kept so each injection can read the event stream and tracker again; unlike the three providers
   * below, these values are not cached by the component.
   */
  private final InterestBuilder.Dependencies module;

  /**
   * All three providers are assigned once in initialize. Because DoubleCheck wraps them, each
   * calls its module method only on its first get(), and every later controller injected by this
   * component shares that first instance.
   */
  private Provider<InterestUi> serviceProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<CoverCategoryStore> repoProvider;

  public DaggerInterestComponent(
      InterestBuilder.InterestModule interestModule,
      InterestBuilder.Dependencies dependencies,
      PrivateAccessToken token) {
    this(interestModule, dependencies);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  private void initialize(
      final InterestBuilder.InterestModule interestModule,
      final InterestBuilder.Dependencies dependencies) {
    this.serviceProvider =
        DoubleCheck.provider(ProvideServiceFactory.create(interestModule));
    this.adapterProvider =
        DoubleCheck.provider(ProvideAdapterFactory.create(interestModule));
    this.repoProvider =
        DoubleCheck.provider(ProvideRepoFactory.create(interestModule));
  }

  @CanIgnoreReturnValue
  private InterestController injectInterestController(InterestController instance) {
    // The presenter is set first, through PresenterInjector, and then the fields in order. If a
    // module method returns null, its factory throws NullPointerException at that step, and the
    // controller keeps the values already set.
    PresenterInjector.setPresenter(instance, serviceProvider.get());
    InterestController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    InterestController_MembersInjector
        .injectRepo(instance, repoProvider.get());
    // getEventStream() and getEventTracker() run on every injection and must not return null;
    // otherwise checkNotNull throws NullPointerException with the given message. The tracker ends
    // up in the controller's activity field.
    InterestController_MembersInjector.injectStepFinishSubject(instance, Preconditions.checkNotNull(module.getEventStream(), "Cannot return null from a non-@Nullable component method"));
    InterestController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(InterestController target) {
    injectInterestController(target);
  }

  private DaggerInterestComponent(
      InterestBuilder.InterestModule interestModule,
      InterestBuilder.Dependencies dependencies) {
    // Stored before initialize runs; initialize only builds the provider chain, and no module
    // method is called until inject first asks a provider.
    this.module = dependencies;
    initialize(interestModule, dependencies);
  }

  public static final class Builder {
    private InterestBuilder.InterestModule module;

    private InterestBuilder.Dependencies dependencies;

    public Builder(PrivateAccessToken token) {
      this();
    }

    public InterestBuilder.InterestComponent build() {
      // Throws IllegalStateException naming the missing type if module(...) or dependencies(...)
      // was never called. A null value cannot reach this point, because both setters reject null.
      Preconditions.checkBuilderRequirement(module, InterestBuilder.InterestModule.class);
      Preconditions.checkBuilderRequirement(dependencies, InterestBuilder.Dependencies.class);
      return new DaggerInterestComponent(module, dependencies, null);
    }

    public Builder module(InterestBuilder.InterestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(
        InterestBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    private Builder() {}
  }
}
