package app.notedetail.di2;

import app.core.controller.PresenterInjector;
import app.notedetail.di2.ContentContract.ContentModule;
import app.notedetail.di2.ContentContract.Dependencies;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentComponent implements ContentContract.Component {
  // DoubleCheck-wrapped, so the single ContentPresenter built from the module is reused for every
  // controller bound by this component.
  private Provider<ContentPresenter> contentProvider;

  // The dependencies are checked in the builder but never stored or used here. Only the module
  // supplies what gets injected.
  private ContentComponent(ContentModule contentModuleParam, Dependencies dependencies) {

    initialize(contentModuleParam, dependencies);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContentModule contentModuleParam, final Dependencies dependencies) {
    this.contentProvider = DoubleCheck.provider(ContentFactory.create(contentModuleParam));
  }

  @Override
  public void inject(ContentController controller) {
    injectContent(controller);
  }

  @CanIgnoreReturnValue
  private ContentController injectContent(ContentController instance) {
    // The presenter is the only member this component sets on a ContentController.
    PresenterInjector.setPresenter(instance, contentProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentModule contentModule;

    private Dependencies dependencies;

    private Builder() {
    }

    public Builder module(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder dependencies(Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Both the module and the dependencies must have been set, even though only the module is
     * read, or build() throws.
     */
    public ContentContract.Component build() {
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
      return new ContentComponent(contentModule, dependencies);
    }
  }
}
