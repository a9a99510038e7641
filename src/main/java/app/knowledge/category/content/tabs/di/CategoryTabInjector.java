/*
 * Fills a CategoryTabController from six Providers. The presenter goes through PresenterInjector,
 * and the activity, CategoryTabInfo, MultiTypeAdapter, KnowledgeTabItem and alphabet subject are
 * written directly into fields. The constructor and create() only keep the Providers, so nothing
 * is resolved until injectMembers, which calls each get() once per controller. The static inject
 * methods are public so that a component can supply each value from its own source instead of
 * these Providers, as DaggerCategoryTabComponent does for the alphabet subject.
 */
package app.knowledge.category.content.tabs.di;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import app.knowledge.category.di.m.ShowAlphabetEvent;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryTabInjector implements MembersInjector<CategoryTabController> {
    private final Provider<CategoryTabPresenter> baseProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<CategoryTabInfo> repoProvider;

    /**
     * This Provider decides whether controllers share one adapter or each get their own; nothing
     * in this class does.
     */
    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    private final Provider<KnowledgeTabItem> tabItemProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider;

    public CategoryTabInjector(Provider<CategoryTabPresenter> baseProvider,
                               Provider<HostActivity> activityProvider, Provider<CategoryTabInfo> repoProvider,
                               Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
                               Provider<KnowledgeTabItem> tabItemProvider,
                               Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider) {
        this.baseProvider = baseProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.adapterProvider = adapterProvider;
        this.tabItemProvider = tabItemProvider;
        this.alphabetSubjectProvider = alphabetSubjectProvider;
    }

    public static MembersInjector<CategoryTabController> create(
            Provider<CategoryTabPresenter> baseProvider, Provider<HostActivity> activityProvider,
            Provider<CategoryTabInfo> repoProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
            Provider<KnowledgeTabItem> tabItemProvider,
            Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider) {
        return new CategoryTabInjector(baseProvider, activityProvider, repoProvider, adapterProvider, tabItemProvider, alphabetSubjectProvider);
    }

    @Override
    public void injectMembers(CategoryTabController instance) {
        // The order matters only on failure: if a Provider throws, the fields after it stay unset
        // while the earlier ones are already written.
        PresenterInjector.setPresenter(instance, baseProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepo(instance, repoProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectTabItem(instance, tabItemProvider.get());
        // A PublishSubject delivers only events emitted after a subscriber joins, so the
        // controller receives nothing sent before it subscribes.
        injectAlphabetEvent(instance, alphabetSubjectProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.CategoryTabController.activity")
    public static void injectActivity(CategoryTabController instance, HostActivity activity) {
        // The field writes have no null check, and each one targets the field named in the
        // signature annotation above it.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.CategoryTabController.repo")
    public static void injectRepo(CategoryTabController instance, CategoryTabInfo repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.CategoryTabController.adapter")
    public static void injectAdapter(CategoryTabController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.CategoryTabController.tabItem")
    public static void injectTabItem(CategoryTabController instance, KnowledgeTabItem tabItem) {
        // Replacing the tab item here changes only this controller's field, not any value cached
        // by a Provider.
        instance.tabItem = tabItem;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.tabs.CategoryTabController.alphabetEvent")
    public static void injectAlphabetEvent(CategoryTabController instance,
                                           io.reactivex.subjects.PublishSubject<ShowAlphabetEvent> alphabetEvent) {
        instance.alphabetEvent = alphabetEvent;
    }
}
