/*
 * Fills a KnowledgeCategoryController from three Providers: the CategoryPresenter is handed over
 * through PresenterInjector, then the HostActivity and CategoryHeaderRepository are written
 * straight into its fields. Nothing is fetched until injectMembers runs, and each run calls every
 * Provider's get() once. The static inject methods let a component supply values without going
 * through this injector, as DaggerCategoryComponent does.
 */
package app.knowledge.category.di;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import app.knowledge.category.repository.CategoryHeaderRepository;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryControllerInjector implements MembersInjector<KnowledgeCategoryController> {
    private final Provider<CategoryPresenter> baseProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<CategoryHeaderRepository> repoProvider;

    public CategoryControllerInjector(Provider<CategoryPresenter> baseProvider,
                                      Provider<HostActivity> activityProvider, Provider<CategoryHeaderRepository> repoProvider) {
        this.baseProvider = baseProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
    }

    public static MembersInjector<KnowledgeCategoryController> create(
            Provider<CategoryPresenter> baseProvider, Provider<HostActivity> activityProvider,
            Provider<CategoryHeaderRepository> repoProvider) {
        return new CategoryControllerInjector(baseProvider, activityProvider, repoProvider);
    }

    @Override
    public void injectMembers(KnowledgeCategoryController instance) {
        // The presenter is set first, then the activity, then the repository, so an exception from
        // a Provider leaves the later fields unset.
        PresenterInjector.setPresenter(instance, baseProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepo(instance, repoProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.KnowledgeCategoryController.activity")
    public static void injectActivity(KnowledgeCategoryController instance, HostActivity activity) {
        // There is no null check here, so a null from the Provider is stored as is.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.KnowledgeCategoryController.repo")
    public static void injectRepo(KnowledgeCategoryController instance, CategoryHeaderRepository repo) {
        instance.repo = repo;
    }
}
