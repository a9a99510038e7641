/*
 * Builds and injects one DislikeController. The Builder collects a module and a dependency, checks
 * that both are set, and constructs the component; initialize then wraps three module-backed
 * factories in DoubleCheck. Each inject call writes the presenter, the update observable, the
 * lifecycle observable and the click subject into the controller, in that order. Because the
 * wrappers cache their first result, every controller injected through the same component instance
 * gets the same presenter and the same two observables.
 */
package app.notedetail.dislike;

import com.lorvodex.top.entities.DislikeCategoryItem;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Triple;
import kotlin.Pair;

/**
 * Component for DislikeController. The presenter and the two observables come from the module
 * and are memoized, while the click subject comes from the dependency on each inject.
 */
public final class DislikeItemComponentImpl implements DislikeCategoryRouter.DislikeCategoryComponent {
  private Provider<DislikeItemView> controllerProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>>> feedbackProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> sourceProvider;

  /**
   * Kept because the click subject is fetched from it on every inject call rather than cached, so
   * each inject calls getClickEvents again.
   */
  private final DislikeCategoryRouter.DislikeCategoryDependency dependencies;

  private DislikeItemComponentImpl(DislikeCategoryRouter.DislikeCategoryModule module,
      DislikeCategoryRouter.DislikeCategoryDependency dependencies) {
    this.dependencies = dependencies;
    // Runs inside the constructor so that all three providers exist before any inject call can
    // reach them.
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DislikeCategoryRouter.DislikeCategoryModule module,
      final DislikeCategoryRouter.DislikeCategoryDependency dependencies) {
    // DoubleCheck calls the wrapped factory at most once, on the first get, and returns that
    // result afterwards, so getPresenter on the module runs once per component.
    this.controllerProvider = DoubleCheck.provider(ControllerFactory.create(module));
    this.feedbackProvider = DoubleCheck.provider(ItemFeedbackFactory.create(module));
    this.sourceProvider = DoubleCheck.provider(ItemSourceFactory.create(module));
  }

  @CanIgnoreReturnValue
  private DislikeController injectItem(DislikeController instance) {
    // Each get here may be the first one, which is when the module's provide method actually runs.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, feedbackProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, sourceProvider.get());
    // A null from getClickEvents throws here with this message. By then the presenter and both
    // observables are already set on the controller.
    DislikeItemControllerMembersInjector.injectClicks(instance, Preconditions.checkNotNull(dependencies.getClickEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(DislikeController controller) {
    injectItem(controller);
  }

  public static final class Builder {
    private DislikeCategoryRouter.DislikeCategoryModule module;

    private DislikeCategoryRouter.DislikeCategoryDependency dependencies;

    private Builder() {
    }

    public DislikeCategoryRouter.DislikeCategoryComponent build() {
      // build throws IllegalStateException, naming the missing class, if setModule or
      // setDependencies was never called. The setters themselves reject null straight away.
      Preconditions.checkBuilderRequirement(module, DislikeCategoryRouter.DislikeCategoryModule.class);
      Preconditions.checkBuilderRequirement(dependencies, DislikeCategoryRouter.DislikeCategoryDependency.class);
      return new DislikeItemComponentImpl(module, dependencies);
    }

    public Builder setModule(DislikeCategoryRouter.DislikeCategoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(DislikeCategoryRouter.DislikeCategoryDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
