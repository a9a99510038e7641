/*
 * Wires a TextStylePage to a Session taken from a TextStyleModule. The Builder takes the module
 * and a TextStyleDependency, build() requires both, and inject() passes the Session to
 * PresenterInjector as the page's presenter.
 */
package capa.cover.edit.textstyle.di;

import app.core.controller.PresenterInjector;
import app.core.controller.Session;
import capa.cover.edit.textstyle.di.TextStyleBuilder.TextStyleDependency;
import capa.cover.edit.textstyle.di.TextStyleBuilder.TextStyleComponent;
import capa.cover.edit.textstyle.di.TextStyleBuilder.TextStyleModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the text style page. Each call to inject hands that page the one Session
 * kept by sessionProvider.
 */
public final class TextStyleComponentImpl implements TextStyleComponent {
  private Provider<Session> sessionProvider;

  private void initialize(TextStyleModule textStyleModule,
      final TextStyleDependency appDependency) {
    // Wrapping the factory in DoubleCheck means the module's session() runs at most once, on the
    // first inject rather than at build time. A null from it throws NullPointerException on that
    // first inject.
    this.sessionProvider = DoubleCheck.provider(TextStyleSessionFactory.create(textStyleModule));
  }

  @CanIgnoreReturnValue
  private TextStylePage injectTextStylePage(TextStylePage textStylePage) {
    // The Session itself is the presenter argument, so PresenterInjector receives a Session here.
    PresenterInjector.setPresenter(textStylePage, sessionProvider.get());
    return textStylePage;
  }

  @Override
  public void inject(TextStylePage page) {
    injectTextStylePage(page);
  }

  private TextStyleComponentImpl(TextStyleModule textStyleModule,
      final TextStyleDependency appDependency) {
    initialize(textStyleModule, appDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TextStyleModule textStyleModule;

    private TextStyleDependency appDependency;

    private Builder() {
    }

    public TextStyleComponent build() {
      // If either builder call is missing, build() throws IllegalStateException before any
      // provider is made.
      Preconditions.checkBuilderRequirement(textStyleModule, TextStyleModule.class);
      Preconditions.checkBuilderRequirement(appDependency, TextStyleDependency.class);
      return new TextStyleComponentImpl(textStyleModule, appDependency);
    }

    public Builder textStyleModule(TextStyleModule textStyleModule) {
      this.textStyleModule = Preconditions.checkNotNull(textStyleModule);
      return this;
    }

    public Builder textStyleDependency(TextStyleDependency appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }
}
