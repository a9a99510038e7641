/*
 * Fills a UsefulController's presenter, adapter, activity, app-bar offset subject and
 * knowledge-guide subject from five providers. injectMembers reads each provider once per call and
 * applies the values in that order: the presenter via PresenterInjector and the rest through the
 * public static setters. UsefulComponent calls those setters directly with its own cached or
 * dependency-supplied values instead of building this class. Both paths therefore end in the same
 * field writes.
 */
package app.knowledge.useful;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import kotlin.Pair;

public final class UsefulControllerInjector implements MembersInjector<UsefulController> {
  private final javax.inject.Provider<UsefulPresenter> uiProvider;

  private final javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final javax.inject.Provider<HostActivity> activityProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider;

  /**
   * A BehaviorSubject replays its latest pair to a new subscriber, so the controller sees the most
   * recent guide type and payload even if it subscribes after that pair was emitted.
   */
  private final javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider;

  public UsefulControllerInjector(javax.inject.Provider<UsefulPresenter> uiProvider,
      javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider,
      javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider) {
    this.uiProvider = uiProvider;
    this.adapterProvider = adapterProvider;
    this.activityProvider = activityProvider;
    this.appBarOffsetSubjectProvider = appBarOffsetSubjectProvider;
    this.knowledgeGuideSubjectProvider = knowledgeGuideSubjectProvider;
  }

  @Override
  public void injectMembers(UsefulController instance) {
    // The presenter goes in first; the adapter and subjects follow in the same order
    // UsefulComponent uses.
    PresenterInjector.setPresenter(instance, uiProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAppBarOffsetSubject(instance, appBarOffsetSubjectProvider.get());
    injectKnowledgeGuideSubject(instance, knowledgeGuideSubjectProvider.get());
  }

  public static MembersInjector<UsefulController> create(
      javax.inject.Provider<UsefulPresenter> uiProvider,
      javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Integer>> appBarOffsetSubjectProvider,
      javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider) {
    return new UsefulControllerInjector(uiProvider, adapterProvider, activityProvider, appBarOffsetSubjectProvider, knowledgeGuideSubjectProvider);
  }

  /**
   * The static setters write fields directly with no null check and store null if given. Callers
   * that need non-null values check first, as UsefulComponent does for the values it takes from
   * its dependencies.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.item.useful.UsefulController.activity")
  public static void injectActivity(UsefulController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.item.useful.UsefulController.adapter")
  public static void injectAdapter(UsefulController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.item.useful.UsefulController.appBarOffsetSubject")
  public static void injectAppBarOffsetSubject(UsefulController instance,
      io.reactivex.subjects.PublishSubject<Integer> appBarOffsetSubject) {
    instance.appBarOffsetSubject = appBarOffsetSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.item.useful.UsefulController.knowledgeGuideSubject")
  public static void injectKnowledgeGuideSubject(UsefulController instance,
      io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideSubject) {
    instance.knowledgeGuideSubject = knowledgeGuideSubject;
  }
}
