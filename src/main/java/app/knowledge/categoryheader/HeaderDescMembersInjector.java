/*
 * Injects a CategoryHeaderDescController from three caller-supplied Providers: presenter, activity
 * and repository. Its static injectActivity and injectRepo are also used by HeaderDescComponent,
 * so both paths write the same fields in the same order.
 */
package app.knowledge.categoryheader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.knowledge.category.repository.CategoryHeaderRepository;

public final class HeaderDescMembersInjector implements MembersInjector<CategoryHeaderDescController> {
  private final Provider<CategoryHeaderDescPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CategoryHeaderRepository> repoProvider;

  public HeaderDescMembersInjector(Provider<CategoryHeaderDescPresenter> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<CategoryHeaderRepository> repoProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<CategoryHeaderDescController> create(
      Provider<CategoryHeaderDescPresenter> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<CategoryHeaderRepository> repoProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new HeaderDescMembersInjector(presenterProvider, activityProvider, repoProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.header.CategoryHeaderDescController.activity")
  public static void injectActivity(CategoryHeaderDescController instance, HostActivity activity) {
    // Direct field write with no null check, which requires activity and repo to be visible to
    // this package.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.category.header.CategoryHeaderDescController.repo")
  public static void injectRepo(CategoryHeaderDescController instance,
      CategoryHeaderRepository repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(CategoryHeaderDescController instance) {
    // Each provider's get() runs on every call, and none of the results is checked for null,
    // unlike the component path where the dependency getters are checked.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
  }
}
