/*
 * Injects a SlideGuideController with a single presenter made by a SlideGuideModule, as the
 * SlideGuideViewBuilder.SlideGuideComponent implementation. The Builder collects the module and a
 * SlideGuideDependency, and refuses to build until both are set. The constructor then wraps a
 * ContentFactory in a memoizing provider. Each later inject call passes that provider's presenter
 * to PresenterInjector.
 */
package app.notedetail.di2;

import app.core.controller.PresenterInjector;
import app.notedetail.di2.SlideGuideViewBuilder.SlideGuideModule;
import app.notedetail.di2.SlideGuideViewBuilder.SlideGuideDependency;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentComponent implements SlideGuideViewBuilder.SlideGuideComponent {
  // DoubleCheck-wrapped, so the single SlideGuidePresenter built from the module is reused for every
  // controller bound by this component.
  private Provider<SlideGuidePresenter> contentProvider;

  private ContentComponent(SlideGuideModule contentModuleParam, SlideGuideDependency dependencies) {

    initialize(contentModuleParam, dependencies);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SlideGuideModule contentModuleParam, final SlideGuideDependency dependencies) {
    // Nothing is asked of the module here: DoubleCheck defers the first ContentFactory.get, and so
    // module.provideController(), until the first inject call.
    this.contentProvider = DoubleCheck.provider(ContentFactory.create(contentModuleParam));
  }

  @Override
  public void inject(SlideGuideController controller) {
    injectContent(controller);
  }

  @CanIgnoreReturnValue
  private SlideGuideController injectContent(SlideGuideController instance) {
    // The presenter is the only member this component sets on a SlideGuideController.
    PresenterInjector.setPresenter(instance, contentProvider.get());
    // The instance is returned so the call can be chained, but inject ignores it.
    return instance;
  }

  public static final class Builder {
    private SlideGuideModule contentModule;

    private SlideGuideDependency dependencies;

    private Builder() {
    }

    public Builder slideGuideModule(SlideGuideModule contentModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails at this setter
      // rather than later in build.
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder slideGuideDependency(SlideGuideDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SlideGuideViewBuilder.SlideGuideComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called, so a
      // component never exists with a missing module or dependency.
      Preconditions.checkBuilderRequirement(contentModule, SlideGuideModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SlideGuideDependency.class);
      return new ContentComponent(contentModule, dependencies);
    }
  }
}
