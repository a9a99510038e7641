/*
 * Injects a KnowledgeTabPresenter from five providers: the KnowledgeTabPresenter2 goes through
 * PresenterInjector, and four fields go through this class's static setters. KnowledgeComponent
 * reuses those setters directly, passing its cached providers and the parent component's guide
 * subject, so both paths write fields the same way. This class adds no caching or null checks of
 * its own. It reads each provider once per injectMembers call and stores what comes back.
 */
package app.knowledge.home;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

public final class KnowledgeMembersInjector implements MembersInjector<KnowledgeTabPresenter> {
  /**
   * Supplies the value handed to PresenterInjector.setPresenter, not one of the fields assigned by
   * this class's own setters.
   */
  private final Provider<KnowledgeTabPresenter2> knowledgeProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider;

  /**
   * Carries pairs of a KnowledgeGuideType and an arbitrary Object. Because it is a
   * BehaviorSubject, a presenter that subscribes after a pair was emitted still receives the
   * latest one.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider;

  public KnowledgeMembersInjector(Provider<KnowledgeTabPresenter2> knowledgeProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider) {
    this.knowledgeProvider = knowledgeProvider;
    this.appBarOffsetSubjectProvider = appBarOffsetSubjectProvider;
    this.activityProvider = activityProvider;
    this.expandAppBarSubjectProvider = expandAppBarSubjectProvider;
    this.knowledgeGuideSubjectProvider = knowledgeGuideSubjectProvider;
  }

  public static MembersInjector<KnowledgeTabPresenter> create(
      Provider<KnowledgeTabPresenter2> knowledgeProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider) {
    return new KnowledgeMembersInjector(knowledgeProvider, appBarOffsetSubjectProvider, activityProvider, expandAppBarSubjectProvider, knowledgeGuideSubjectProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.KnowledgeController.activity")
  public static void setActivity(KnowledgeTabPresenter instance, HostActivity activity) {
    // Stores the value as given, including null. When called from KnowledgeComponent, the
    // factories have already rejected null.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.KnowledgeController.appBarOffsetSubject")
  public static void setAppBarOffsetSubject(KnowledgeTabPresenter instance,
      io.reactivex.subjects.PublishSubject<Integer> appBarOffsetSubject) {
    instance.appBarOffsetSubject = appBarOffsetSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.KnowledgeController.expandAppBarSubject")
  public static void setExpandAppBarSubject(KnowledgeTabPresenter instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> expandAppBarSubject) {
    // Direct field write. The presenter and any other holder of this BehaviorSubject see each
    // other's emissions because they share the object, not a copy made here.
    instance.expandAppBarSubject = expandAppBarSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.KnowledgeController.knowledgeGuideSubject")
  public static void setKnowledgeGuideSubject(KnowledgeTabPresenter instance,
      io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideSubject) {
    instance.knowledgeGuideSubject = knowledgeGuideSubject;
  }

  @Override
  public void injectMembers(KnowledgeTabPresenter instance) {
    // Sets fields in the same order as KnowledgeComponent.injectController. If a provider throws,
    // the fields set before it keep their new values and later ones stay unset.
    PresenterInjector.setPresenter(instance, knowledgeProvider.get());
    setAppBarOffsetSubject(instance, appBarOffsetSubjectProvider.get());
    setActivity(instance, activityProvider.get());
    setExpandAppBarSubject(instance, expandAppBarSubjectProvider.get());
    // Stores whatever this provider returns, whereas KnowledgeComponent null-checks the parent's
    // guide subject before calling the same setter.
    setKnowledgeGuideSubject(instance, knowledgeGuideSubjectProvider.get());
  }
}
