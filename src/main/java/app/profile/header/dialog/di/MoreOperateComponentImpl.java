/*
 * Builds the object graph for the more-operate interactor. A Builder takes a module and a
 * dependencies object, and inject() sets the interactor's presenter, item-click subject, user info
 * and dialog. All four values come from the module through factories wrapped in DoubleCheck. Each
 * value is created on first use and then shared by every interactor this component injects.
 */
package app.profile.header.dialog.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.core.controller.PresenterInjector;

import app.entities2.UserInfo;

import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateComponent;
import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateDependencies;
import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MoreOperateComponentImpl implements MoreOperateComponent {
  private Provider<MoreOperatePresenter> presenterProvider;

  private Provider<io.reactivex.subjects.PublishSubject<MoreOperateItem>> itemClicksProvider;

  /**
   * Because of caching, the user info is whatever the module returned at the first inject, and the
   * module is not asked again by this component.
   */
  private Provider<UserInfo> userInfoProvider;

  private Provider<app.foundation.Dialog2> dialogProvider;

  private MoreOperateComponentImpl(MoreOperateModule moreOperateModuleParam,
      MoreOperateDependencies component) {
    initialize(moreOperateModuleParam, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MoreOperateModule moreOperateModuleParam,
      final MoreOperateDependencies component) {
    // Four separate DoubleCheck wrappers cache each value on its own. Each value is created
    // lazily, in the order inject first requests it.
    this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(moreOperateModuleParam));
    this.itemClicksProvider = DoubleCheck.provider(ProvideItemClicksSubjectFactory.create(moreOperateModuleParam));
    this.userInfoProvider = DoubleCheck.provider(ProvideUserInfoFactory.create(moreOperateModuleParam));
    this.dialogProvider = DoubleCheck.provider(ProvideDialogFactory.create(moreOperateModuleParam));
  }

  @CanIgnoreReturnValue
  private MoreOperateInteractor injectMoreOperateInteractor(MoreOperateInteractor instance) {
    // Values are read in this order: presenter, subject, user info, dialog. A null from the module
    // throws NullPointerException inside the factory partway through, leaving the later fields
    // unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    MoreOperateControllerMembersInjector.injectItemClicksSubject(instance, itemClicksProvider.get());
    MoreOperateControllerMembersInjector.injectUserInfo(instance, userInfoProvider.get());
    MoreOperateControllerMembersInjector.injectDialog(instance, dialogProvider.get());
    return instance;
  }

  @Override
  public void inject(MoreOperateInteractor instance) {
    injectMoreOperateInteractor(instance);
  }

  public static final class Builder {
    private MoreOperateModule moreOperateModule;

    private MoreOperateDependencies component;

    private Builder() {
    }

    /**
     * Both inputs must have been set through their setters, or checkBuilderRequirement throws
     * IllegalStateException naming the missing type.
     */
    public MoreOperateComponent build() {
      checkBuilderRequirement(moreOperateModule, MoreOperateModule.class);
      checkBuilderRequirement(component, MoreOperateDependencies.class);
      return new MoreOperateComponentImpl(moreOperateModule, component);
    }

    public Builder moreOperateModule(MoreOperateModule moreOperateModule) {
      this.moreOperateModule = checkNotNull(moreOperateModule);
      return this;
    }

    public Builder component(MoreOperateDependencies component) {
      this.component = checkNotNull(component);
      return this;
    }
  }
}
