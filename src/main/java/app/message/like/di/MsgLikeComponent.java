/*
 * Wires a LikeMessageController from one module and one dependency object. The builder insists on
 * both, initialize wraps the three module factories in memoizing providers, and inject then sets
 * the presenter, the update stream, the lifecycle stream and the activity on the controller in
 * that order. Because the providers are memoized, every controller injected by the same component
 * instance shares one presenter and the same two streams.
 */
package app.message.like.di;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.entities2.NotificationItem;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

import io.reactivex.Observable;

public final class MsgLikeComponent implements LikeMessageBuilder.LikeMessageComponent {
  /**
   * Kept so that each injection can call getAppComponent again; the module is not stored, since
   * the providers already hold it.
   */
  private final LikeMessageBuilder.LikeMessageDependency dependencies;

  private Provider<LikeMessagePresenter> itemProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> filterProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider;

  private MsgLikeComponent(LikeMessageBuilder.LikeMessageModule likeMessageModuleParam,
      LikeMessageBuilder.LikeMessageDependency dependencies) {
    this.dependencies = dependencies;

    // Providers must exist before inject runs, so they are built here in the constructor rather
    // than lazily.
    initialize(likeMessageModuleParam, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LikeMessageBuilder.LikeMessageModule likeMessageModuleParam,
      final LikeMessageBuilder.LikeMessageDependency dependencies) {

    // DoubleCheck.provider caches the first value, so providePresenter runs at most once per
    // component no matter how many controllers are injected.
    this.itemProvider = DoubleCheck.provider(ItemProvider.create(likeMessageModuleParam));

    this.filterProvider = DoubleCheck.provider(FilterProvider.create(likeMessageModuleParam));

    this.listProvider = DoubleCheck.provider(ListProvider.create(likeMessageModuleParam));
  }

  @Override
  public void inject(LikeMessageController loader) {
    injectMsgLikeItem(loader);
  }

  @CanIgnoreReturnValue
  private LikeMessageController injectMsgLikeItem(LikeMessageController instance) {
    // The presenter is set first, then the two streams, then the activity; each step reads its own
    // provider, so the first inject call is what triggers the module calls.
    PresenterInjector.setPresenter(
        instance,
        itemProvider.get());

    RvItemControllerMembersInjector.injectUpdateDateObservable(
        instance, filterProvider.get());

    RvItemControllerMembersInjector.injectLifecycleObservable(
        instance, listProvider.get());
    // getAppComponent is re-read on every injection and not cached; a null return throws a
    // NullPointerException with this message before the activity field is touched.
    MsgLikeItemMembersInjector
        .injectActivity(instance,
            Preconditions.checkNotNull(dependencies.getAppComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the module and dependency; each setter rejects null at once, and setting one again
   * simply replaces the earlier value.
   */
  public static final class Builder {
    private LikeMessageBuilder.LikeMessageModule likeMessageModuleParam;

    private LikeMessageBuilder.LikeMessageDependency dependencies;

    public Builder dependencies(
        LikeMessageBuilder.LikeMessageDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(
        LikeMessageBuilder.LikeMessageModule likeMessageModuleParam) {
      this.likeMessageModuleParam = Preconditions.checkNotNull(likeMessageModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if module or dependencies was never
     * set, so a half-configured component cannot be built.
     */
    public LikeMessageBuilder.LikeMessageComponent build() {
      Preconditions.checkBuilderRequirement(likeMessageModuleParam, LikeMessageBuilder.LikeMessageModule.class);
      Preconditions.checkBuilderRequirement(dependencies, LikeMessageBuilder.LikeMessageDependency.class);
      return new MsgLikeComponent(likeMessageModuleParam, dependencies);
    }

    private Builder() {}
  }
}
