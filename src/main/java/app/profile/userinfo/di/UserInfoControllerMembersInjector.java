/*
 * Sets a UserInfoController's members from five Providers. injectMembers passes the presenter to
 * PresenterInjector first, then writes the profile update subject, header-state subject, app-bar
 * offset observable and repository through the static setters. UserInfoComponent skips
 * injectMembers and calls the static setters directly with values from its cached providers and
 * dependencies, so a change to a setter affects both paths. The setters assign fields without null
 * checks, so a null supplied by a Provider reaches the controller as is.
 */
package app.profile.userinfo.di;

import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import app.profile.header.di.HeaderState;
import app.user.profile.model.UserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import io.reactivex.Observable;

public final class UserInfoControllerMembersInjector implements MembersInjector<UserInfoController> {
  private final Provider<UserInfoPresenter> firstProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider;

  /**
   * Supplies the Integer stream written to appBarOffsetChangeObservable; this class only forwards
   * it and never subscribes.
   */
  private final Provider<Observable<Integer>> appBarOffsetProvider;

  private final Provider<UserProfileRepository> repoProvider;

  public UserInfoControllerMembersInjector(Provider<UserInfoPresenter> firstProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider,
      Provider<Observable<Integer>> appBarOffsetProvider,
      Provider<UserProfileRepository> repoProvider) {
    this.firstProvider = firstProvider;
    this.userProfileUpdateSubjectProvider = userProfileUpdateSubjectProvider;
    this.toolBarModeProvider = toolBarModeProvider;
    this.appBarOffsetProvider = appBarOffsetProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<UserInfoController> create(
      Provider<UserInfoPresenter> firstProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider,
      Provider<Observable<Integer>> appBarOffsetProvider,
      Provider<UserProfileRepository> repoProvider) {
    return new UserInfoControllerMembersInjector(firstProvider, userProfileUpdateSubjectProvider, toolBarModeProvider, appBarOffsetProvider, repoProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.ProfileUserInfoController.appBarOffsetChangeObservable")
  public static void injectAppBarOffsetChangeObservable(UserInfoController instance,
      Observable<Integer> appBarOffsetChangeObservable) {
    instance.appBarOffsetChangeObservable = appBarOffsetChangeObservable;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.ProfileUserInfoController.repo")
  public static void injectRepo(UserInfoController instance, UserProfileRepository repo) {
    instance.repo = repo;
  }

  /**
   * Stores the subject object itself, so the controller and any other holder of that instance,
   * such as callers of UserInfoComponent.headerStateStream(), share one stream.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.ProfileUserInfoController.toolBarModeEventSubject")
  public static void injectToolBarModeEventSubject(UserInfoController instance,
      io.reactivex.subjects.PublishSubject<HeaderState> toolBarModeEventSubject) {
    instance.toolBarModeEventSubject = toolBarModeEventSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.ProfileUserInfoController.userProfileUpdateSubject")
  public static void injectUserProfileUpdateSubject(UserInfoController instance,
      io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
    instance.userProfileUpdateSubject = userProfileUpdateSubject;
  }

  /**
   * Calls each Provider's get() exactly once per injection and caches nothing, so repeated
   * injections get whatever the Providers return next. A throwing get() leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(UserInfoController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    UserInfoControllerMembersInjector.injectUserProfileUpdateSubject(instance, userProfileUpdateSubjectProvider.get());
    UserInfoControllerMembersInjector.injectToolBarModeEventSubject(instance, toolBarModeProvider.get());
    UserInfoControllerMembersInjector.injectAppBarOffsetChangeObservable(instance, appBarOffsetProvider.get());
    UserInfoControllerMembersInjector.injectRepo(instance, repoProvider.get());
  }
}
