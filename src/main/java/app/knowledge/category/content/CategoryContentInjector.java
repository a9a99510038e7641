/*
 * Fills the fields of a CategoryContentInteractor2 from four Providers. The presenter goes through
 * PresenterInjector, while the activity, CategoryHeaderRepository and alphabet subject are written
 * straight into fields. create() and the constructor only store the Providers, and nothing is
 * fetched until injectMembers runs, which calls each Provider's get() once per injection. The
 * static inject methods can also be called on their own, which lets DaggerCategoryContentComponent
 * set single fields with values from its own sources.
 */
package app.knowledge.category.content;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import app.knowledge.category.repository.CategoryHeaderRepository;

import app.knowledge.category.di.m.ShowAlphabetEvent;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Members injector for CategoryContentInteractor2. It sets the presenter, activity, repo and
 * alphabet stream, in that order.
 */
public final class CategoryContentInjector implements MembersInjector<CategoryContentInteractor2> {
    private final Provider<CategoryContentPresenter> controllerProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<CategoryHeaderRepository> repoProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider;

    public CategoryContentInjector(Provider<CategoryContentPresenter> controllerProvider,
                                   Provider<HostActivity> activityProvider,
                                   Provider<CategoryHeaderRepository> repoProvider,
                                   Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.alphabetSubjectProvider = alphabetSubjectProvider;
    }

    public static MembersInjector<CategoryContentInteractor2> create(
            Provider<CategoryContentPresenter> controllerProvider,
            Provider<HostActivity> activityProvider,
            Provider<CategoryHeaderRepository> repoProvider,
            Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider) {
        return new CategoryContentInjector(controllerProvider, activityProvider, repoProvider, alphabetSubjectProvider);
    }

    @Override
    public void injectMembers(CategoryContentInteractor2 instance) {
        // The presenter is set first and the three field writes follow in declaration order, so a
        // Provider that throws leaves every later field unset.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepo(instance, repoProvider.get());
        // Whether each interactor gets its own subject or a shared one depends on the Provider
        // passed in; a caching Provider hands every interactor the same subject.
        injectAlphabetEvent(instance, alphabetSubjectProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.CategoryContentInteractor2.activity")
    public static void injectActivity(CategoryContentInteractor2 instance, HostActivity activity) {
        // Plain field assignment with no null check, so a null activity is stored as is.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.CategoryContentInteractor2.repo")
    public static void injectRepo(CategoryContentInteractor2 instance, CategoryHeaderRepository repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.category.content.CategoryContentInteractor2.alphabetEvent")
    public static void injectAlphabetEvent(CategoryContentInteractor2 instance,
                                           io.reactivex.subjects.PublishSubject<ShowAlphabetEvent> alphabetEvent) {
        instance.alphabetEvent = alphabetEvent;
    }
}
