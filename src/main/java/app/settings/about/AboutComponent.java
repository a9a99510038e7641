/*
 * Builds the injection component for the About screen. A Builder collects a module and a
 * dependency, and build() checks that both are present before constructing the component.
 * initialize then wraps the module's presenter and activity factories in DoubleCheck providers.
 * Each inject call on an AboutController reads both providers and writes the presenter through
 * PresenterInjector and the activity through AboutMembersInjector. Because the providers cache,
 * every controller injected by one component gets the same presenter and activity.
 */
package app.settings.about;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutComponent implements AboutBuilder.AboutComponent {
  /**
   * Cached per component: the first get() calls module.providePresenter(), and later calls return
   * that same presenter.
   */
  private Provider<AboutPresenter> presenterProvider;

  private Provider<HostActivity> eventBusProvider;

  private AboutComponent(AboutBuilder.AboutModule builderAboutModule,
      AboutBuilder.Dependency builderDependency) {
    initialize(builderAboutModule, builderDependency);
  }

  public static Builder builder() {
    return new AboutComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AboutBuilder.AboutModule builderAboutModule,
      final AboutBuilder.Dependency builderDependency) {
    // DoubleCheck makes each module method run at most once for this component, even if get() is
    // called from several threads at once.
    this.presenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(builderAboutModule));
    this.eventBusProvider = DoubleCheck.provider(AboutEventBusFactory.create(builderAboutModule));
  }

  @Override
  public void inject(AboutController controller) {
    injectAbout(controller);
  }

  @CanIgnoreReturnValue
  private AboutController injectAbout(AboutController instance) {
    // Presenter is written before activity; if either provider throws, the fields after it stay
    // unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    AboutMembersInjector.injectActivity(instance, eventBusProvider.get());
    return instance;
  }

  public static final class Builder {
    private AboutBuilder.AboutModule builderAboutModule;

    private AboutBuilder.Dependency builderDependency;

    private Builder() {
    }

    public Builder module(AboutBuilder.AboutModule module) {
      // A null module fails here at once with a NullPointerException, not later in build().
      this.builderAboutModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(AboutBuilder.Dependency dependency) {
      this.builderDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public AboutBuilder.AboutComponent build() {
      // Throws IllegalStateException naming the missing type if module() or dependency() was never
      // called, e.g. build() straight after builder().
      Preconditions.checkBuilderRequirement(builderAboutModule, AboutBuilder.AboutModule.class);
      Preconditions.checkBuilderRequirement(builderDependency, AboutBuilder.Dependency.class);
      return new AboutComponent(builderAboutModule, builderDependency);
    }
  }
}
