/*
 * Injects MentionItemController from two sources. Three values come from the MentionItemModule and
 * are cached per component in DoubleCheck providers: the presenter, the update stream and the
 * lifecycle stream. Three more come from the MentionItemDependency on every injection: the
 * activity, the repository and the adapter. build() requires both modules, and the constructor
 * stores the dependency before running initialize(). inject() sets the presenter, then both
 * streams, then the dependency values, each of which must be non-null.
 */
package app.message.interact.at;

import app.core.controller.PresenterInjector;
import app.entities2.NotificationItem;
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

public final class MsgAtItemComponent implements MentionItemBuilder.MentionItemComponent {
  /**
   * Supplies the MentionItemPresenter, created once per component.
   */
  private Provider<MentionItemPresenter> activityContextProvider;

  private Provider<Observable<Triple<Function0<Integer>, NotificationItem, Object>>> atStreamProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> atListProvider;

  /**
   * Kept so that injectMsgAtItem can ask for the activity, data source and adapter on each
   * injection; this component does not cache them.
   */
  private final MentionItemBuilder.MentionItemDependency dependency;

  private MsgAtItemComponent(MentionItemBuilder.MentionItemModule atModule,
      MentionItemBuilder.MentionItemDependency activityModule) {
    this.dependency = activityModule;
    // initialize() builds providers only from atModule; the values from the dependency are fetched
    // later, at injection time.
    initialize(atModule, activityModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(MentionItemBuilder.MentionItemModule atModule,
      MentionItemBuilder.MentionItemDependency activityModule) {
    this.activityContextProvider = DoubleCheck.provider(AtItemPresenterFactory.create(atModule));
    this.atStreamProvider = DoubleCheck.provider(AtStreamFactory.create(atModule));
    this.atListProvider = DoubleCheck.provider(AtListFactory.create(atModule));
  }

  @Override
  public void inject(MentionItemController msgAtItemController) {
    injectMsgAtItem(msgAtItemController);
  }

  @CanIgnoreReturnValue
  private MentionItemController injectMsgAtItem(MentionItemController instance) {
    // Every controller injected by one component shares this presenter and both Observables,
    // because the providers cache their first value.
    PresenterInjector.setPresenter(instance, activityContextProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, atStreamProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, atListProvider.get());
    // activity, repo and adapter are taken from the parent dependency
    MsgAtItemMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method"));
    // Each injection calls the dependency again, so the repo is whatever the parent returns at
    // that moment. A null throws NullPointerException with this message.
    MsgAtItemMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependency.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    MsgAtItemMembersInjector.injectAdapter(instance, Preconditions.checkNotNull(dependency.getAdapter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MentionItemBuilder.MentionItemModule atModule;

    private MentionItemBuilder.MentionItemDependency activityModule;

    private Builder() {
    }

    public MentionItemBuilder.MentionItemComponent build() {
      // If either module is missing, build() throws IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(atModule, MentionItemBuilder.MentionItemModule.class);
      Preconditions.checkBuilderRequirement(activityModule, MentionItemBuilder.MentionItemDependency.class);
      return new MsgAtItemComponent(atModule, activityModule);
    }

    public Builder setAtModule(MentionItemBuilder.MentionItemModule atModule) {
      // Setters reject null at once and return this for chaining, as in
      // builder().setAtModule(m).setActivityModule(d).build().
      this.atModule = Preconditions.checkNotNull(atModule);
      return this;
    }

    public Builder setActivityModule(MentionItemBuilder.MentionItemDependency activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
