/*
 * Injects the five dependencies of a KnowledgeChannelController from Providers given at
 * construction. On each call, injectMembers takes one value from each provider in a fixed order:
 * presenter, adapter, tab item, guide subject, app bar subject. ChannelComponentImpl calls the
 * public static inject methods directly with its own providers and bypasses this class's fields.
 * Nothing here caches, so whether controllers share values depends only on the providers passed
 * in.
 */
package app.knowledge.release;

import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;
import com.drakeet.multitype.MultiTypeAdapter;

public final class KnowledgeChannelController_MembersInjector implements MembersInjector<KnowledgeChannelController> {
  private final Provider<KnowledgeChannelPresenter> presenterProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<KnowledgeTabItem> tabItemProvider;

  /**
   * Supplies the guide subject, whose items pair a KnowledgeGuideType with an untyped payload.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider;

  public KnowledgeChannelController_MembersInjector(Provider<KnowledgeChannelPresenter> presenterProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<KnowledgeTabItem> tabItemProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.tabItemProvider = tabItemProvider;
    this.knowledgeGuideSubjectProvider = knowledgeGuideSubjectProvider;
    this.expandAppBarSubjectProvider = expandAppBarSubjectProvider;
  }

  /**
   * A static alternative to the constructor. It adds no checks, so a null provider only fails when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<KnowledgeChannelController> create(
      Provider<KnowledgeChannelPresenter> presenterProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<KnowledgeTabItem> tabItemProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> expandAppBarSubjectProvider) {
    return new KnowledgeChannelController_MembersInjector(presenterProvider, adapterProvider, tabItemProvider, knowledgeGuideSubjectProvider, expandAppBarSubjectProvider);
  }

  /**
   * Assigns the field with no null check and overwrites any value set by an earlier injection. The
   * annotation records the fully qualified name of the target field.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.adapter")
  public static void injectAdapter(KnowledgeChannelController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.expandAppBarSubject")
  public static void injectExpandAppBarSubject(KnowledgeChannelController instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> expandAppBarSubject) {
    instance.expandAppBarSubject = expandAppBarSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.knowledgeGuideSubject")
  public static void injectKnowledgeGuideSubject(KnowledgeChannelController instance,
      io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideSubject) {
    instance.knowledgeGuideSubject = knowledgeGuideSubject;
  }

  /**
   * This is the same plain assignment, so a later injection of the same controller replaces the
   * tab item.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.channel.KnowledgeChannelController.tabItem")
  public static void injectTabItem(KnowledgeChannelController instance, KnowledgeTabItem tabItem) {
    instance.tabItem = tabItem;
  }

  @Override
  public void injectMembers(KnowledgeChannelController instance) {
    // If a provider throws, injection stops partway and the fields after it stay unset. Each
    // provider's get() runs once per injection.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTabItem(instance, tabItemProvider.get());
    injectKnowledgeGuideSubject(instance, knowledgeGuideSubjectProvider.get());
    injectExpandAppBarSubject(instance, expandAppBarSubjectProvider.get());
  }
}
