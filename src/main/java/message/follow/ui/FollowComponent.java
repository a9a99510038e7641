/*
 * Wires a MsgFollowItemController with a view holder used as presenter, update and lifecycle
 * streams, an activity, repo, adapter and a PublishSubject of ConfirmDialogData. The module
 * supplies the holder, the streams and the subject, each wrapped once. The dependency, kept in the
 * field named module, supplies the activity via getAppComponent, repo via getDataSource and
 * adapter via getRequestManager on every inject. Beyond inject, getDialog exposes the activity and
 * getConfirmClicks exposes the same subject the controllers hold.
 */
package message.follow.ui;

import app.base.HostActivity;
import message.follow.ui.FollowItemBuilder.FollowItemComponent;
import message.follow.ui.FollowItemBuilder.FollowItemDependency;
import message.follow.ui.FollowItemBuilder.FollowItemModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.entities2.NotificationItem;
import app.confirm.dialog.ConfirmDialogData;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class FollowComponent implements FollowItemComponent {
  /**
   * Holds the FollowItemDependency despite its name; the FollowItemModule is kept only inside the
   * wrapped factories.
   */
  private final FollowItemDependency module;

  private Provider<FollowMessageHolder> modelProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider;

  /**
   * Yields a PublishSubject, which getConfirmClicks returns typed as the wider Subject.
   */
  private Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> subjectProvider;

  private FollowComponent(FollowItemModule module, FollowItemDependency dependency) {
    this.module = dependency;
    initialize(module, dependency);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each provider is wrapped in DoubleCheck, so the subject returned by getConfirmClicks
   * is the same instance that was injected into every bound controller.
   */
  private void initialize(final FollowItemModule module, final FollowItemDependency dependency) {
    this.modelProvider = DoubleCheck.provider(FollowModelFactory.create(module));
    this.sourceProvider = DoubleCheck.provider(FollowSourceFactory.create(module));
    this.pagingProvider = DoubleCheck.provider(FollowPagingFactory.create(module));
    this.subjectProvider = DoubleCheck.provider(FollowSubjectFactory.create(module));
  }

  @CanIgnoreReturnValue
  private MsgFollowItemController injectMsgFollowItemController(
      MsgFollowItemController instance) {
    PresenterInjector.setPresenter(instance, modelProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, sourceProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, pagingProvider.get());
    // A null from any of the three dependency methods throws NullPointerException, leaving
    // presenter and streams set and the subject unset, since the subject is written last.
    MsgFollowItemControllerMembersInjector.injectActivity(
        instance, Preconditions.checkNotNull(module.getAppComponent(), "Cannot return null from a non-@Nullable component method"));
    MsgFollowItemControllerMembersInjector.injectRepo(
        instance, Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    MsgFollowItemControllerMembersInjector.injectAdapter(
        instance, Preconditions.checkNotNull(module.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    // Whichever comes first, this get or one in getConfirmClicks, creates the subject through the
    // module; every later call returns that instance.
    MsgFollowItemControllerMembersInjector.injectDialogConfirmClickSubject(instance, subjectProvider.get());
    return instance;
  }

  @Override
  public HostActivity getDialog() {
    // Calls getAppComponent again instead of reusing a stored value, so it returns what the
    // dependency gives now, and throws NullPointerException on null.
    return Preconditions.checkNotNull(module.getAppComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.Subject<ConfirmDialogData> getConfirmClicks() {
    return subjectProvider.get();
  }

  @Override
  public void inject(MsgFollowItemController controller) {
    injectMsgFollowItemController(controller);
  }

  public static final class Builder {
    private FollowItemModule module;

    private FollowItemDependency dependency;

    private Builder() {}

    /**
     * Throws IllegalStateException if module or dependency was never set.
     */
    public FollowItemComponent build() {
      Preconditions.checkBuilderRequirement(module, FollowItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, FollowItemDependency.class);
      return new FollowComponent(module, dependency);
    }

    public Builder module(FollowItemModule module) {
      // Null throws NullPointerException at once; a second call replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(FollowItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
