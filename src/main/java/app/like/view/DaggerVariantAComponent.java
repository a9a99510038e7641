/*
 * Wires a DescItemController for a list row. The Builder requires a DescItemModule and a
 * DescItemDependency, and the constructor wraps three module factories in DoubleCheck. inject()
 * sets the DescItemViewHolder as the presenter, then gives the controller an update stream and a
 * lifecycle stream through RvItemControllerMembersInjector. Because every provider is cached, all
 * controllers injected by one component instance share the same view holder and the same two
 * streams.
 */
package app.like.view;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class DaggerVariantAComponent implements DescItemBuilder.DescItemComponent {
  /**
   * Cached view holder; its first get() calls the module's provideViewHolder().
   */
  private Provider<DescItemViewHolder> itemProvider;

  /**
   * Stream of triples, each holding an Integer supplier, a DescItemData and an Object; cached
   * after the module's getUpdateObservable() first answers.
   */
  private Provider<Observable<Triple<Function0<Integer>, DescItemData, Object>>>
      streamProvider;

  /**
   * Stream of LifecycleEvent values, each paired with an Integer, taken from the module's
   * getLifecycleObservable().
   */
  private Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider;

  public DaggerVariantAComponent(
      DescItemBuilder.DescItemModule module,
      DescItemBuilder.DescItemDependency dependency,
      PrivateAccessToken token) {
    this(module, dependency);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  private void initialize(
      final DescItemBuilder.DescItemModule module,
      final DescItemBuilder.DescItemDependency dependency) {
    this.itemProvider =
        DoubleCheck.provider(ProvideItemFactory.create(module));
    this.streamProvider =
        DoubleCheck.provider(ProvideSubjectFactory.create(module));
    this.listProvider =
        DoubleCheck.provider(ProvideListFactory.create(module));
  }

  @CanIgnoreReturnValue
  private DescItemController injectTarget(DescItemController instance) {
    // The presenter goes in first, then the update stream, then the lifecycle stream. A null from
    // any module method throws NullPointerException at that step, and the earlier values stay set.
    PresenterInjector.setPresenter(instance, itemProvider.get());
    RvItemControllerMembersInjector
        .injectUpdateDateObservable(instance, streamProvider.get());
    RvItemControllerMembersInjector
        .injectLifecycleObservable(instance, listProvider.get());
    return instance;
  }

  @Override
  public void inject(DescItemController target) {
    injectTarget(target);
  }

  private DaggerVariantAComponent(
      DescItemBuilder.DescItemModule module,
      DescItemBuilder.DescItemDependency dependency) {
    initialize(module, dependency);
  }

  public static final class Builder {
    private DescItemBuilder.DescItemModule module;

    private DescItemBuilder.DescItemDependency dependency;

    public Builder(PrivateAccessToken token) {
      this();
    }

    public DescItemBuilder.DescItemComponent build() {
      // Throws IllegalStateException naming the class of whichever part was never set; the setters
      // have already ruled out null.
      Preconditions.checkBuilderRequirement(module, DescItemBuilder.DescItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, DescItemBuilder.DescItemDependency.class);
      return new DaggerVariantAComponent(module, dependency, null);
    }

    public Builder module(DescItemBuilder.DescItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(DescItemBuilder.DescItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    private Builder() {}
  }
}
