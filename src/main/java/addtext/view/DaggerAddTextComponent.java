/*
 * Builds the add-text component and injects an AddTextController with its presenter and thirteen
 * values from AddTextDependency. The Builder requires an AddTextModule and an AddTextDependency.
 * build() passes both to the private constructor, which wraps the controller factory in
 * DoubleCheck. inject() then sets the presenter and writes each field through
 * AddTextMembersInjector's static methods, asking the dependency afresh on every call.
 */
package addtext.view;

import addtext.view.AddTextBuilder.AddTextComponent;
import addtext.view.AddTextBuilder.AddTextDependency;
import addtext.view.AddTextBuilder.AddTextModule;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddTextComponent implements AddTextComponent {
  /**
   * The AddTextDependency that every inject call reads from; nothing read from it is cached.
   */
  private final AddTextDependency module;

  /**
   * Every injection through this component receives the same AddTextHolder, created on the first
   * get().
   */
  private Provider<AddTextHolder> stateProvider;

  private DaggerAddTextComponent(AddTextModule controllerParam,
      AddTextDependency moduleParam) {
    this.module = moduleParam;
    initialize(controllerParam, moduleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AddTextModule controllerParam, final AddTextDependency moduleParam) {
    // DoubleCheck makes creation lazy and thread-safe: provideController runs only until it first
    // returns a holder, and that holder is reused afterwards.
    this.stateProvider = DoubleCheck.provider(ControllerProvider.create(controllerParam));
  }

  @Override
  public void inject(AddTextController addTextController) {
    injectAddTextController(addTextController);
  }

  @CanIgnoreReturnValue
  private AddTextController injectAddTextController(AddTextController instance) {
    // Only the presenter comes from the cached holder. Every value below is fetched from the
    // dependency again on each injection.
    PresenterInjector.setPresenter(instance, stateProvider.get());
     // The activity comes from getScopeProvider() and the data adapter from getSubComponent(). A
     // null from any checked getter throws NullPointerException with the quoted message, and the
     // fields written before it keep their new values.
     AddTextMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getScopeProvider(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectDataAdapter(instance, Preconditions.checkNotNull(module.getSubComponent(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectFloatViewClicked(instance, Preconditions.checkNotNull(module.getFloatViewClickEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectOnSubViewHided(instance, Preconditions.checkNotNull(module.getSubViewHidedEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectChangeContainerParam(instance, Preconditions.checkNotNull(module.getChangeContainerParamEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectChangeContainerState(instance, Preconditions.checkNotNull(module.getChangeContainerStateEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectAddedTextSuccess(instance, Preconditions.checkNotNull(module.getAddedTextSuccessEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(module.getAddStickerEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectCaptionUndo(instance, Preconditions.checkNotNull(module.getCaptionUndoEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectUpdateTextStyle(instance, Preconditions.checkNotNull(module.getUpdateTextStyleEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectClickCancel(instance, Preconditions.checkNotNull(module.getTextClickCancelEvents(), "Cannot return null from a non-@Nullable component method"));
     AddTextMembersInjector.injectShowCancelDialog(instance, Preconditions.checkNotNull(module.getShowCancelDialogEvents(), "Cannot return null from a non-@Nullable component method"));
     // getParentName() is the one value passed without a null check, so a null name is stored as
     // is.
     AddTextMembersInjector.injectParentName(instance, module.getParentName());
    return instance;
  }

  public static final class Builder {
    private AddTextModule controller;

    private AddTextDependency module;

    private Builder() {
    }

    public Builder controller(AddTextModule controller) {
      // Both setters reject null at once with NullPointerException, and calling a setter again
      // replaces the earlier value.
      this.controller = Preconditions.checkNotNull(controller);
      return this;
    }

    public Builder module(AddTextDependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AddTextComponent build() {
      // If either setter was never called, build() throws IllegalStateException naming the missing
      // class before any component is created.
      Preconditions.checkBuilderRequirement(controller, AddTextModule.class);
      Preconditions.checkBuilderRequirement(module, AddTextDependency.class);
      return new DaggerAddTextComponent(controller, module);
    }
  }
}
