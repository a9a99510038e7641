/*
 * Member injector for the more-operate interactor. It stores four providers; injectMembers sets
 * the presenter and then writes the item-click subject, user info and dialog through the static
 * injectX methods. The component also calls those static methods directly, passing its own cached
 * values.
 */
package app.profile.header.dialog.di;

import app.core.controller.PresenterInjector;

import app.entities2.UserInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MoreOperateControllerMembersInjector implements MembersInjector<MoreOperateInteractor> {
  private final Provider<MoreOperatePresenter> presenterProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<MoreOperateItem>> itemClicksProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<app.foundation.Dialog2> dialogProvider;

  public MoreOperateControllerMembersInjector(Provider<MoreOperatePresenter> presenterProvider,
      Provider<io.reactivex.subjects.PublishSubject<MoreOperateItem>> itemClicksProvider, Provider<UserInfo> userInfoProvider,
      Provider<app.foundation.Dialog2> dialogProvider) {
    this.presenterProvider = presenterProvider;
    this.itemClicksProvider = itemClicksProvider;
    this.userInfoProvider = userInfoProvider;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Providers are stored as given and not read until injectMembers, so a null one fails only then.
   */
  public static MembersInjector<MoreOperateInteractor> create(
      Provider<MoreOperatePresenter> presenterProvider,
      Provider<io.reactivex.subjects.PublishSubject<MoreOperateItem>> itemClicksProvider, Provider<UserInfo> userInfoProvider,
      Provider<app.foundation.Dialog2> dialogProvider) {
    return new MoreOperateControllerMembersInjector(presenterProvider, itemClicksProvider, userInfoProvider, dialogProvider);
  }

  @Override
  public void injectMembers(MoreOperateInteractor instance) {
    // Every call fetches from each provider again, so whether interactors share a value depends on
    // the provider. Values are not null-checked here.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectItemClicksSubject(instance, itemClicksProvider.get());
    injectUserInfo(instance, userInfoProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * These setters assign the interactor's fields directly, so those fields must be accessible from
   * this package.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateController.itemClicksSubject")
  public static void injectItemClicksSubject(MoreOperateInteractor instance,
      io.reactivex.subjects.PublishSubject<MoreOperateItem> itemClicksSubject) {
    instance.itemClicksSubject = itemClicksSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateController.userInfo")
  public static void injectUserInfo(MoreOperateInteractor instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateController.dialog")
  public static void injectDialog(MoreOperateInteractor instance, app.foundation.Dialog2 dialog) {
    instance.dialog = dialog;
  }
}
