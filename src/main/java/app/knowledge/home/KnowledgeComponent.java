/*
 * Builds the knowledge-tab graph, injects KnowledgeTabPresenter, and exposes the activity and
 * three subjects to other code through the KnowledgeDependency getters. The builder requires an
 * AppModule and a KnowledgeParentComponent. The constructor stores the parent and then runs
 * initialize, which fills the provider fields that every getter and inject call reads. Injection
 * and the getters use the same provider fields, so the presenter and any other consumer of one
 * component share each cached value.
 */
package app.knowledge.home;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import knowledge.KnowledgeParentComponent;
import kotlin.Pair;

/**
 * Component for the knowledge tab that binds four values from AppModule, memoized, and forwards
 * the guide subject from the parent (KnowledgeParentComponent) unmemoized.
 */
public final class KnowledgeComponent implements KnowledgeScope.KnowledgeDependency {
  private final KnowledgeParentComponent baseComponent;

  /**
   * Yields the KnowledgeTabPresenter2 that injectController passes to PresenterInjector. Being
   * DoubleCheck-wrapped, it gives every KnowledgeTabPresenter injected by this component the same
   * instance.
   */
  private Provider<KnowledgeTabPresenter2> knowledgeProvider;

  private Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider;

  private KnowledgeComponent(KnowledgeScope.AppModule appModuleParam, KnowledgeParentComponent baseComponent) {
    this.baseComponent = baseComponent;

    initialize(appModuleParam, baseComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final KnowledgeScope.AppModule appModule, final KnowledgeParentComponent baseComponent) {
    // Each factory holds the AppModule and calls it only on get(). The DoubleCheck wrapper makes
    // each module method run once per component, on the first request rather than during
    // initialize.
    this.knowledgeProvider = DoubleCheck.provider(KnowledgeProvider.create(appModule));
    this.appBarOffsetSubjectProvider = DoubleCheck.provider(AppBarOffsetSubjectProvider.create(appModule));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(appModule));
    this.expandAppBarSubjectProvider = DoubleCheck.provider(ExpandAppBarSubjectProvider.create(appModule));

  }

  @CanIgnoreReturnValue
  private KnowledgeTabPresenter injectController(KnowledgeTabPresenter instance) {
    // Injects the presenter first, then the app-bar offset, activity and expand subjects, in the
    // same order as KnowledgeMembersInjector.injectMembers. If a provider throws, the fields set
    // before it keep their new values.
    PresenterInjector.setPresenter(instance, knowledgeProvider.get());
    KnowledgeMembersInjector.setAppBarOffsetSubject(instance, appBarOffsetSubjectProvider.get());
    KnowledgeMembersInjector.setActivity(instance, activityProvider.get());
    KnowledgeMembersInjector.setExpandAppBarSubject(instance, expandAppBarSubjectProvider.get());
    // The guide subject is fetched from the parent component on each injection and null-checked; it is
    // the only binding here that is not cached.
    KnowledgeMembersInjector.setKnowledgeGuideSubject(instance, Preconditions.checkNotNull(baseComponent.knowledgeGuideSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public HostActivity activity() {
    // Returns the cached activity, the same object that injection writes into
    // KnowledgeTabPresenter.activity.
    return activityProvider.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideSubject() {
    // Same null check as during injection, so this getter and the injected field both fail on a
    // null from the parent component.
    return Preconditions.checkNotNull(baseComponent.knowledgeGuideSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> appBarOffsetSubject() {
    // Hands out the memoized subject, so offsets emitted here reach the injected presenter's
    // subscribers.
    return appBarOffsetSubjectProvider.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> expandAppBarSubject() {
    return expandAppBarSubjectProvider.get();
  }

  @Override
  public void inject(KnowledgeTabPresenter instance) {
    injectController(instance);

  }

  public static final class Builder {
    private KnowledgeScope.AppModule module;

    private KnowledgeParentComponent baseComponent;

    private Builder() {
    }

    public KnowledgeScope.KnowledgeDependency build() {
      // Throws an IllegalStateException naming the missing class when setModule or
      // setBaseComponent was skipped. Both setters reject null immediately, so a null here means
      // the setter was never called.
      Preconditions.checkBuilderRequirement(module, KnowledgeScope.AppModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, KnowledgeParentComponent.class);
      return new KnowledgeComponent(module, baseComponent);
    }

    public Builder setBaseComponent(KnowledgeParentComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder setModule(KnowledgeScope.AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
