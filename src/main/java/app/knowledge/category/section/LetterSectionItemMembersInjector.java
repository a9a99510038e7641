/*
 * Injects a LetterSectionItemController from seven caller-supplied Providers, as an alternative to
 * the component path. Its static inject methods are also what LetterSectionItemComponent calls for
 * the adapter, activity, page title and tab item fields. injectMembers pulls one value from each
 * provider and assigns it in a fixed order, starting with the presenter and the two RecyclerView
 * item observables handled by PresenterInjector and RvItemControllerV2MembersInjector. The static
 * setters write the controller's fields directly, so those fields must stay visible to this
 * package.
 */
package app.knowledge.category.section;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

public final class LetterSectionItemMembersInjector implements MembersInjector<LetterSectionItemController> {
  private final Provider<LetterSectionPresenter> presenterProvider;

  private final Provider<Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>>> sectionsProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> indexMapProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Source of the controller's activity field; in the component path the same field is filled from
   * the dependency's getImageLoader().
   */
  private final Provider<HostActivity> activityProvider;

  private final Provider<String> titleProvider;

  private final Provider<KnowledgeTabItem> tabItemProvider;

  public LetterSectionItemMembersInjector(
      Provider<LetterSectionPresenter> presenterProvider,
      Provider<Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>>> sectionsProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> indexMapProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<HostActivity> activityProvider,
      Provider<String> titleProvider, Provider<KnowledgeTabItem> tabItemProvider) {
    // Providers are stored, not queried; nothing is fetched until injectMembers runs.
    this.presenterProvider = presenterProvider;
    this.sectionsProvider = sectionsProvider;
    this.indexMapProvider = indexMapProvider;
    this.adapterProvider = adapterProvider;
    this.activityProvider = activityProvider;
    this.titleProvider = titleProvider;
    this.tabItemProvider = tabItemProvider;
  }

  public static MembersInjector<LetterSectionItemController> create(
      Provider<LetterSectionPresenter> presenterProvider,
      Provider<Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>>> sectionsProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> indexMapProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<HostActivity> activityProvider,
      Provider<String> titleProvider, Provider<KnowledgeTabItem> tabItemProvider) {
    return new LetterSectionItemMembersInjector(presenterProvider, sectionsProvider, indexMapProvider, adapterProvider, activityProvider, titleProvider, tabItemProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionItemController.activity")
  public static void injectActivity(LetterSectionItemController instance, HostActivity activity) {
    // Plain field assignment with no null check; a null argument is stored as is.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionItemController.adapter")
  public static void injectAdapter(LetterSectionItemController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionItemController.pageTitle")
  public static void injectPageTitle(LetterSectionItemController instance, String pageTitle) {
    instance.pageTitle = pageTitle;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionItemController.tabItem")
  public static void injectTabItem(LetterSectionItemController instance, KnowledgeTabItem tabItem) {
    instance.tabItem = tabItem;
  }

  @Override
  public void injectMembers(LetterSectionItemController instance) {
    // Calls get() on every provider each time, so whether two controllers share a presenter or
    // adapter depends on how the providers were built; unlike the component path, the results are
    // not checked for null.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // The sections observable feeds the update-date slot and the index-map observable feeds the
    // lifecycle slot of the shared RecyclerView item injector.
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, sectionsProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, indexMapProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActivity(instance, activityProvider.get());
    // Title and tab item come last; the titleProvider value lands in pageTitle.
    injectPageTitle(instance, titleProvider.get());
    injectTabItem(instance, tabItemProvider.get());
  }
}
