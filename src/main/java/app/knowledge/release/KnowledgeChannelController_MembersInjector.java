package app.knowledge.release;

import app.core.controller.PresenterInjector;
import com.app.main.common.guide.GuideType;
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;
import l.h.a.h_2;

/**
 * Sets the presenter and four fields on a KnowledgeChannelController from separate providers, for
 * use outside a component.
 */
public final class KnowledgeChannelController_MembersInjector implements MembersInjector<KnowledgeChannelController> {
  private final Provider<KnowledgeChannelPresenter> presenterProvider;

  private final Provider<h_2> adapterProvider;

  private final Provider<KnowledgeTabItem> tabItemProvider;

  /**
   * The two subject providers are fed straight into the fields; no null check is made on their
   * values here.
   */
  private final Provider<p.a.g1.b<Pair<GuideType, Object>>> knowledgeGuideSubjectProvider;

  private final Provider<p.a.g1.b<Boolean>> expandAppBarSubjectProvider;

  public KnowledgeChannelController_MembersInjector(Provider<KnowledgeChannelPresenter> presenterProvider,
      Provider<h_2> adapterProvider, Provider<KnowledgeTabItem> tabItemProvider,
      Provider<p.a.g1.b<Pair<GuideType, Object>>> knowledgeGuideSubjectProvider,
      Provider<p.a.g1.b<Boolean>> expandAppBarSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.tabItemProvider = tabItemProvider;
    this.knowledgeGuideSubjectProvider = knowledgeGuideSubjectProvider;
    this.expandAppBarSubjectProvider = expandAppBarSubjectProvider;
  }

  public static MembersInjector<KnowledgeChannelController> create(
      Provider<KnowledgeChannelPresenter> presenterProvider, Provider<h_2> adapterProvider,
      Provider<KnowledgeTabItem> tabItemProvider,
      Provider<p.a.g1.b<Pair<GuideType, Object>>> knowledgeGuideSubjectProvider,
      Provider<p.a.g1.b<Boolean>> expandAppBarSubjectProvider) {
    return new KnowledgeChannelController_MembersInjector(presenterProvider, adapterProvider, tabItemProvider, knowledgeGuideSubjectProvider, expandAppBarSubjectProvider);
  }

  /**
   * Writes the field directly, so the field must not be private and no setter logic runs.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.adapter")
  public static void injectAdapter(KnowledgeChannelController instance, h_2 adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.expandAppBarSubject")
  public static void injectExpandAppBarSubject(KnowledgeChannelController instance,
      p.a.g1.b<Boolean> expandAppBarSubject) {
    instance.expandAppBarSubject = expandAppBarSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.knowledgeGuideSubject")
  public static void injectKnowledgeGuideSubject(KnowledgeChannelController instance,
      p.a.g1.b<Pair<GuideType, Object>> knowledgeGuideSubject) {
    instance.knowledgeGuideSubject = knowledgeGuideSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.tabItem")
  public static void injectTabItem(KnowledgeChannelController instance, KnowledgeTabItem tabItem) {
    instance.tabItem = tabItem;
  }

  /**
   * Each provider is asked once per call; unless a provider caches, two controllers get different
   * instances. The presenter goes in before the fields, matching the component.
   */
  @Override
  public void injectMembers(KnowledgeChannelController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTabItem(instance, tabItemProvider.get());
    injectKnowledgeGuideSubject(instance, knowledgeGuideSubjectProvider.get());
    injectExpandAppBarSubject(instance, expandAppBarSubjectProvider.get());
  }
}
