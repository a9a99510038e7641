/*
 * Wires a CommentItemController from two sources. A CommentItemModule yields the view holder used
 * as presenter, an update stream and a lifecycle stream. A CommentItemDependency yields the
 * activity, data source and adapter. The Builder checks that both sources are set and the
 * constructor wraps the three module factories. inject then writes six members in a fixed order:
 * presenter, update stream, lifecycle stream, activity, repo and adapter.
 */
package l.w.c.m.comment;

import l.w.c.m.comment.CommentItemFactory.CommentItemDependency;
import l.w.c.m.comment.CommentItemFactory.CommentItemModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.entities2.NotificationItem;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

/**
 * Built only through Builder. The module's providers are wrapped once per component, so every
 * controller bound here shares one presenter, one update stream and one lifecycle stream.
 */
public final class CommentComponent implements CommentItemFactory.CommentItemComponent {
  private final CommentItemDependency dependency;

  /**
   * Named presenterProvider but yields a CommentItemViewHolder, which is what setPresenter
   * receives.
   */
  private Provider<CommentItemViewHolder> presenterProvider;

  /**
   * One cached Observable of triples holding an Integer supplier, a NotificationItem and an Object
   * is handed to every bound controller.
   */
  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> updateObservableProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

  private CommentComponent(CommentItemModule module, CommentItemDependency dependency) {
    // The dependency supplies the host activity, data source and request manager, which are
    // fetched again on each bind and never cached.
    this.dependency = dependency;
    initialize(module, dependency);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final CommentItemModule module, final CommentItemDependency dependency) {
    // Order of these wrappings does not matter, since no factory runs until the first get during
    // an inject.
    this.presenterProvider = DoubleCheck.provider(CommentModelFactory.create(module));
    this.updateObservableProvider = DoubleCheck.provider(CommentSourceFactory.create(module));
    this.lifecycleObservableProvider = DoubleCheck.provider(CommentPagingFactory.create(module));
  }

  @CanIgnoreReturnValue
  private CommentItemController injectCommentItemController(CommentItemController instance) {
    // The three module values come from cached providers, so a null module result fails only on
    // the first inject, inside the factory.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, updateObservableProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, lifecycleObservableProvider.get());
    // getAppInfo feeds the activity field, getDataSource feeds repo and getRouter feeds adapter; a
    // null from any throws NullPointerException after the earlier fields are already written.
    MsgCommentItemControllerMembersInjector.injectActivity(
        instance, Preconditions.checkNotNull(dependency.getAppInfo(), "Cannot return null from a non-@Nullable component method"));
    MsgCommentItemControllerMembersInjector.injectRepo(
        instance, Preconditions.checkNotNull(dependency.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    MsgCommentItemControllerMembersInjector.injectAdapter(
        instance, Preconditions.checkNotNull(dependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CommentItemController controller) {
    injectCommentItemController(controller);
  }

  public static final class Builder {
    private CommentItemModule module;

    private CommentItemDependency dependency;

    private Builder() {}

    /**
     * A missing module or dependency makes build throw IllegalStateException naming the missing
     * class.
     */
    public CommentItemFactory.CommentItemComponent build() {
      Preconditions.checkBuilderRequirement(module, CommentItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, CommentItemDependency.class);
      return new CommentComponent(module, dependency);
    }

    /**
     * Null throws NullPointerException at once; a second call replaces the earlier module.
     */
    public Builder module(CommentItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(CommentItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
