/*
 * Injects a TextStylePage for the text style list from two sources, which the Builder collects and
 * build() requires. The module supplies the presenter and both adapters through DoubleCheck-cached
 * providers, so all pages injected by one component share those three objects, each created on
 * first use. The parent dependency supplies the session, the save progress view and the update
 * subject, which are read again on every inject call with no caching. inject writes the presenter
 * first and then five fields in a fixed order, so a failed null check leaves the later fields
 * unassigned.
 */
package capa.cover.edit.textstyle.view;

import app.core.controller.PresenterInjector;
import capa.cover.edit.textstyle.view.TextStyleListBuilder.AppDependency;
import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleListComponent;
import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the text style list. It fills the controller's presenter and its fields from the
 * module and from the parent dependency.
 */
public final class TextStyleListComponentImpl implements TextStyleListComponent {
  /**
   * After the first get(), each of these returns the same object every time, because initialize
   * wraps it in DoubleCheck.
   */
  private Provider<TextStylePresenter> presenterProvider;
  private Provider<TextStrokeAdapter> strokeAdapterProvider;
  private Provider<TextStyleAdapterV2> styleAdapterProvider;

  //定义来自父组件的实例
  private final AppDependency appDependency;

  /**
   * The three module-backed providers are created once per component. appDependency is used only
   * later, in the injection step.
   */
  private void initialize(
      final TextStyleModule module,
      final AppDependency appDependency) {
    // TextStyleAdapterFactory supplies the TextStylePresenter, TextStyleAdapterV2Factory the
    // TextStrokeAdapter, and TextStyleProgressFactory the TextStyleAdapterV2.
    this.presenterProvider = DoubleCheck.provider(TextStyleAdapterFactory.create(module));
    this.strokeAdapterProvider = DoubleCheck.provider(TextStyleAdapterV2Factory.create(module));
    this.styleAdapterProvider = DoubleCheck.provider(TextStyleProgressFactory.create(module));
  }

  @CanIgnoreReturnValue
  private TextStylePage injectTextStyleListController(TextStylePage controller) {
    // Because the presenter is set first, the page already holds it even if a later null check
    // throws.
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    // Session, progress view and subject come straight from appDependency on every bind. A null
    // from any of them stops the bind with a failure.
    TextStyleListControllerMembersInjector.injectSessionField(
        controller,
        Preconditions.checkNotNull(
          appDependency.session(),
          "Cannot return null from a non-@Nullable component method"));

    TextStyleListControllerMembersInjector.injectProgressView(
        controller,
        Preconditions.checkNotNull(
          appDependency.saveProgressView(),
          "Cannot return null from a non-@Nullable component method"));

    // Both adapters come from the cached providers, so a second page injected by this component
    // gets the same two adapter instances as the first. A null from the module fails on the first
    // get().
    TextStyleListControllerMembersInjector.injectAdapter(controller, strokeAdapterProvider.get());
    TextStyleListControllerMembersInjector.injectAdapterV2(controller, styleAdapterProvider.get());
    // Written last: the value from captionListenerMarkerUpdate() lands in the page's
    // updateTextSubject field.
    TextStyleListControllerMembersInjector.injectUpdateTextSubject(
        controller,
        Preconditions.checkNotNull(
          appDependency.captionListenerMarkerUpdate(),
          "Cannot return null from a non-@Nullable component method"));

    return controller;
  }

  @Override public void inject(TextStylePage controller) {
      injectTextStyleListController(controller);
  }

  private TextStyleListComponentImpl(
      TextStyleModule module,
      final AppDependency appDependency) {
    this.appDependency = appDependency;
    initialize(module, appDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TextStyleModule textStyleModule;

    private AppDependency appDependency;

    private Builder() {
    }

    public TextStyleListComponent build() {
      // build() throws IllegalStateException when a setter was skipped, and the setters themselves
      // throw NullPointerException on a null argument.
      Preconditions.checkBuilderRequirement(textStyleModule, TextStyleModule.class);
      Preconditions.checkBuilderRequirement(appDependency, AppDependency.class);
      return new TextStyleListComponentImpl(textStyleModule, appDependency);
    }

    public Builder textStyleModule(TextStyleModule textStyleModule) {
      this.textStyleModule = Preconditions.checkNotNull(textStyleModule);
      return this;
    }

    public Builder appDependency(AppDependency appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }
}
