/*
 * Builds the object graph for InteractMsgController from one InteractMsgModule. Four factories
 * over that module are each wrapped once in a DoubleCheck provider, so every accessor and every
 * injection of one component shares one presenter, activity, adapter and repository. The Builder
 * must receive both modules before build(), and the constructor then runs initialize(). inject()
 * copies the cached objects into a controller: the presenter first, then the activity, adapter and
 * repo. Several accessors with different names return the same cached activity or adapter.
 */
package app.message.interact;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.message.notice.NotificationPresenter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractMsgComponent implements InteractMsgBuilder.InteractMsgComponent {
  /**
   * Set by initialize(). DoubleCheck creates the value on the first get() and returns that same
   * instance afterwards.
   */
  private Provider<InteractPresenter> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<NotificationPresenter> repoProvider;

  private InteractMsgComponent(InteractMsgBuilder.InteractMsgModule presenterModule,
      InteractMsgBuilder.Dependency activityModule) {
    initialize(presenterModule, activityModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(InteractMsgBuilder.InteractMsgModule presenterModule,
      InteractMsgBuilder.Dependency activityModule) {
    // All four factories read presenterModule, so every value comes from the same module instance.
    this.presenterProvider = DoubleCheck.provider(InteractPresenterFactory.create(presenterModule));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(presenterModule));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(presenterModule));
    this.repoProvider = DoubleCheck.provider(RepoFactory.create(presenterModule));
  }

  @Override
  public void inject(InteractMsgController interactMsgController) {
    injectInteractMsg(interactMsgController);
  }

  @Override
  public MultiTypeAdapter getAdapter() {
    return adapterProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  /**
   * Returns the same cached HostActivity as getActivity() and getAppInfo().
   */
  @Override
  public HostActivity getAppComponent() {
    return activityProvider.get();
  }

  @Override
  public HostActivity getAppInfo() {
    return activityProvider.get();
  }

  @Override
  public MultiTypeAdapter getRequestManager() {
    // Returns the same cached adapter as getAdapter(); getRouter() does likewise.
    return adapterProvider.get();
  }

  @Override
  public MultiTypeAdapter getRouter() {
    return adapterProvider.get();
  }

  @CanIgnoreReturnValue
  private InteractMsgController injectInteractMsg(InteractMsgController instance) {
    // The presenter goes through the shared PresenterInjector before the controller's own fields
    // are assigned.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    InteractMsgMembersInjector.injectActivity(instance, activityProvider.get());
    InteractMsgMembersInjector.injectAdapter(instance, adapterProvider.get());
    InteractMsgMembersInjector.injectRepo(instance, repoProvider.get());
    return instance;
  }

  public static final class Builder {
    private InteractMsgBuilder.InteractMsgModule presenterModule;

    private InteractMsgBuilder.Dependency activityModule;

    private Builder() {
    }

    public InteractMsgBuilder.InteractMsgComponent build() {
      // Throws IllegalStateException naming the module class if setPresenterModule was never
      // called.
      Preconditions.checkBuilderRequirement(presenterModule, InteractMsgBuilder.InteractMsgModule.class);
      Preconditions.checkBuilderRequirement(activityModule, InteractMsgBuilder.Dependency.class);
      return new InteractMsgComponent(presenterModule, activityModule);
    }

    public Builder setPresenterModule(InteractMsgBuilder.InteractMsgModule presenterModule) {
      // A null argument fails here with NullPointerException, before build() runs.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setActivityModule(InteractMsgBuilder.Dependency activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  @Override
  public NotificationPresenter getDataSource() {
    return repoProvider.get();
  }
}
