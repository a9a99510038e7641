/*
 * Holds the graph for autocomplete info items. The builder takes an AutoCompleteInfoModule and an
 * AutoCompleteInfoDependency, and the constructor wraps the module's presenter, update observable
 * and lifecycle observable in cached providers. inject then writes all four members into an
 * AutoCompleteInfoInteractor. The clicks subject is the only value taken from the dependency, and
 * it is asked for on every injection, so whatever subject the dependency returns is the one the
 * item receives. Interactors injected by the same component share one presenter and one pair of
 * observables.
 */
package app.search.autocomplete.item.inject;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.search.model.AutoCompleteItem;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class AutoCompleteInfoItemComponentImpl implements AutoCompleteInfoViewBuilder.AutoCompleteInfoComponent {
  /**
   * Holds the dependency passed to the builder; only getAutoCompleteItemClicksSubject is read from
   * it, once per inject call.
   */
  private final AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency module;

  private Provider<AutoCompleteInfoPresenter> searchBase;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>>> autoCompleteItemSubject;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> autoCompleteInfoSubject;

  private AutoCompleteInfoItemComponentImpl(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule componentModule,
      AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency dependencies) {

    this.module = dependencies;
    initialize(componentModule, dependencies);

  }

  public static AutoCompleteInfoItemComponentBuilder builder() {
    return new AutoCompleteInfoItemComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AutoCompleteInfoViewBuilder.AutoCompleteInfoModule componentModule,
      final AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency dependencies) {
    // DoubleCheck caches each module result on the first get, so the module methods run once per
    // component however many items are injected.
    searchBase = DoubleCheck.provider(AutoCompleteAdapterFactory.create(componentModule));
    autoCompleteItemSubject = DoubleCheck.provider(AutoCompleteItemSubjectFactory.create(componentModule));
    autoCompleteInfoSubject = DoubleCheck.provider(AutoCompleteInfoSubjectFactory.create(componentModule));

  }

  @CanIgnoreReturnValue
  private AutoCompleteInfoInteractor injectAutoCompleteInfoItem(AutoCompleteInfoInteractor instance) {
    PresenterInjector.injectPresenter(instance, searchBase.get());
    // Order follows the class layers: the presenter first, then the two fields set by
    // RvItemControllerMembersInjector, then this item's own field.
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, autoCompleteItemSubject.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, autoCompleteInfoSubject.get());
    // The dependency method has no factory guarding it, so it is checked here; a null subject
    // throws NullPointerException during inject.
    AutoCompleteInfoItemMembersInjector.setAutoCompleteItemClicksSubject(instance, Preconditions.checkNotNull(module.getAutoCompleteItemClicksSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AutoCompleteInfoInteractor controller) {
    injectAutoCompleteInfoItem(controller);
  }

  public static final class AutoCompleteInfoItemComponentBuilder {
    private AutoCompleteInfoViewBuilder.AutoCompleteInfoModule componentModule;

    private AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency dependencies;

    private AutoCompleteInfoItemComponentBuilder() {
    }

    public AutoCompleteInfoViewBuilder.AutoCompleteInfoComponent build() {
      // Both parts are required; build throws IllegalStateException naming whichever class was
      // never set.
      Preconditions.checkBuilderRequirement(componentModule, AutoCompleteInfoViewBuilder.AutoCompleteInfoModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency.class);
      return new AutoCompleteInfoItemComponentImpl(componentModule, dependencies);
    }

    public AutoCompleteInfoItemComponentBuilder setComponentModule(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule componentModule) {
      // Null arguments are rejected at set time, so the failure points at the caller rather than
      // at build.
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }

    public AutoCompleteInfoItemComponentBuilder setDependencies(
        AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
