/*
 * Fills a PageJumpController from four separately supplied providers. injectMembers sets the
 * presenter through PresenterInjector and then assigns the activity, exit subject and guide
 * subject, calling each provider's get() once per injection. The static inject methods each write
 * one field, and PageJumpComponentImpl calls them directly with its own null-checked values. This
 * class does no null checks, so whatever a provider returns is stored, null included.
 */
package capa.cover.edit.pagejump.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import capa.videocover.edit.cover.di.CoverEditModule;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

public final class PageJumpControllerMembersInjector implements MembersInjector<PageJumpController> {
  /**
   * Read first in injectMembers. Whether repeated injections share a presenter depends on the
   * provider passed in, since this class adds no caching.
   */
  private final Provider<PageJumpPresenter> pageJumpProvider;
  private final Provider<HostActivity> activityProvider;
  private final Provider<PublishSubject<CoverEditModule>> exitActionProvider;
  private final Provider<PublishSubject<CoverEditEventSource>> guideActionProvider;

  public PageJumpControllerMembersInjector(Provider<PageJumpPresenter> pageJumpProvider,
      Provider<HostActivity> activityProvider,
      Provider<PublishSubject<CoverEditModule>> exitActionProvider,
      Provider<PublishSubject<CoverEditEventSource>> guideActionProvider) {
    this.pageJumpProvider = pageJumpProvider;
    this.activityProvider = activityProvider;
    this.exitActionProvider = exitActionProvider;
    this.guideActionProvider = guideActionProvider;
  }

  public static MembersInjector<PageJumpController> create(Provider<PageJumpPresenter> pageJumpProvider,
      Provider<HostActivity> activityProvider,
      Provider<PublishSubject<CoverEditModule>> exitActionProvider,
      Provider<PublishSubject<CoverEditEventSource>> guideActionProvider) {
    // The providers are stored exactly as given, with no wrapping.
    return new PageJumpControllerMembersInjector(pageJumpProvider, activityProvider, exitActionProvider, guideActionProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpController.activity")
  public static void injectActivity(PageJumpController instance, HostActivity activity) {
    // A plain field write with no null check, so the field must be reachable from this package.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpController.exitAction")
  public static void injectExitAction(PageJumpController instance, PublishSubject<CoverEditModule> exitAction) {
    instance.exitAction = exitAction;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpController.guideAction")
  public static void injectGuideAction(PageJumpController instance, PublishSubject<CoverEditEventSource> guideAction) {
    instance.guideAction = guideAction;
  }

  @Override
  public void injectMembers(PageJumpController instance) {
    // The presenter is set before the three fields, the same order PageJumpComponentImpl uses.
    PresenterInjector.setPresenter(instance, pageJumpProvider.get());
    injectActivity(instance, activityProvider.get());
    injectExitAction(instance, exitActionProvider.get());
    injectGuideAction(instance, guideActionProvider.get());
  }
}
