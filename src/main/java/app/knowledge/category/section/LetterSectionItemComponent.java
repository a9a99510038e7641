/*
 * Builds the dependency graph for a LetterSectionItemController. The Builder collects a
 * LetterSectionModule and a LetterSectionDependency, build() checks that both are set, and the
 * constructor wraps the four module-backed factories in DoubleCheck providers. inject() then
 * writes seven values into the controller: four come from those cached providers and three are
 * read fresh from the dependency on every call. The Builder setters must run before build(), and
 * inject() may be called repeatedly on the same component.
 */
package app.knowledge.category.section;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

public final class LetterSectionItemComponent implements LetterSectionBuilderImpl.LetterSectionComponent {
  private Provider<LetterSectionPresenter> presenterProvider;

  private Provider<Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>>> sectionsProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> indexMapProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Kept after construction because injectController reads its three getters on each injection
   * rather than caching them.
   */
  private final LetterSectionBuilderImpl.LetterSectionDependency module;

  private LetterSectionItemComponent(LetterSectionBuilderImpl.LetterSectionModule component,
      LetterSectionBuilderImpl.LetterSectionDependency module) {
    this.module = module;
    initialize(component, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LetterSectionBuilderImpl.LetterSectionModule component,
      final LetterSectionBuilderImpl.LetterSectionDependency module) {
    // DoubleCheck memoizes each factory, so the module's provide method runs at most once per
    // component; injecting two controllers from one component hands both the same presenter,
    // observables and adapter.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(component));
    this.sectionsProvider = DoubleCheck.provider(SectionsFactory.create(component));
    this.indexMapProvider = DoubleCheck.provider(IndexMapFactory.create(component));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(component));
  }

  @CanIgnoreReturnValue
  private LetterSectionItemController injectController(LetterSectionItemController instance) {
    // The presenter is set first, then the two observables, the adapter and the three dependency
    // values; a null from any dependency getter throws NullPointerException after the earlier
    // fields have already been written.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, sectionsProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, indexMapProvider.get());
    LetterSectionItemMembersInjector.injectAdapter(instance, adapterProvider.get());
    // The activity field receives whatever getImageLoader() returns.
    LetterSectionItemMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    LetterSectionItemMembersInjector.injectPageTitle(instance, Preconditions.checkNotNull(module.getCategoryName(), "Cannot return null from a non-@Nullable component method"));
    LetterSectionItemMembersInjector.injectTabItem(instance, Preconditions.checkNotNull(module.getTabItem(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LetterSectionItemController letterSectionItemController) {
    injectController(letterSectionItemController);
  }

  public static final class Builder {
    private LetterSectionBuilderImpl.LetterSectionModule component;

    private LetterSectionBuilderImpl.LetterSectionDependency module;

    private Builder() {
    }

    public LetterSectionBuilderImpl.LetterSectionComponent build() {
      // Throws IllegalStateException naming the missing class if setComponent or setModule was
      // never called.
      Preconditions.checkBuilderRequirement(component, LetterSectionBuilderImpl.LetterSectionModule.class);
      Preconditions.checkBuilderRequirement(module, LetterSectionBuilderImpl.LetterSectionDependency.class);
      return new LetterSectionItemComponent(component, module);
    }

    public Builder setComponent(LetterSectionBuilderImpl.LetterSectionModule component) {
      // Null is rejected here, at set time, so build() only has to check that each setter was
      // called.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(LetterSectionBuilderImpl.LetterSectionDependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
