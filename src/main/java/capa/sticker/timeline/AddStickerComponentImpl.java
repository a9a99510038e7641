/*
 * Builds the sticker-adding component and injects an AddStickerController with it. The Builder
 * collects a module and a dependencies object, build checks that both are present, and the
 * constructor wraps the module's presenter factory in a caching provider. Each inject call sets
 * the shared presenter first. It then copies seven values from the dependencies object into the
 * controller's fields and rejects any null. initialize must run before inject, and the constructor
 * makes sure it does.
 */
package capa.sticker.timeline;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddStickerComponentImpl implements AddStickerBuilder.AddStickerComponent {
  /**
   * Assigned once, in initialize. It wraps AddStickerModuleFactory in DoubleCheck, so
   * module.providePresenter runs at most once per component, on the first inject, and later inject
   * calls reuse that presenter.
   */
  private Provider<StickerPresenter> presenterProvider;

  private final AddStickerBuilder.CoverEditDependencies dependencies;

  private AddStickerComponentImpl(AddStickerBuilder.AddStickerModule module,
      AddStickerBuilder.CoverEditDependencies dependencies) {
    this.dependencies = dependencies;
    // initialize runs after dependencies is assigned, but it only reads module. The provider must
    // exist before inject is called.
    initialize(module, dependencies);
  }

  private void initialize(final AddStickerBuilder.AddStickerModule module,
      final AddStickerBuilder.CoverEditDependencies dependencies) {
    this.presenterProvider = DoubleCheck.provider(AddStickerModuleFactory.create(module));
  }

  @Override
  public void inject(AddStickerController instance) {
    injectComponent(instance);
  }

  @CanIgnoreReturnValue
  private AddStickerController injectComponent(AddStickerController instance) {
    // The presenter is set before the other fields. If any getter below returns null, checkNotNull
    // throws NullPointerException after the earlier fields were already written, which leaves the
    // controller partly injected.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    AddStickerControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectSession(instance, Preconditions.checkNotNull(dependencies.getSession(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(dependencies.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectEditorState(instance, Preconditions.checkNotNull(dependencies.getEditorState(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(dependencies.getAddStickerSubject(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectOnSubViewHided(instance, Preconditions.checkNotNull(dependencies.getOnSubViewHided(), "Cannot return null from a non-@Nullable component method"));
    AddStickerControllerMembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(dependencies.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddStickerBuilder.AddStickerModule module;

    private AddStickerBuilder.CoverEditDependencies dependencies;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException. Calling a setter a second time replaces
     * the earlier value.
     */
    public Builder setModule(AddStickerBuilder.AddStickerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AddStickerBuilder.CoverEditDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called.
     * Each build makes a new component with its own presenter cache, so building twice gives two
     * separate presenters.
     */
    public AddStickerBuilder.AddStickerComponent build() {
      Preconditions.checkBuilderRequirement(module, AddStickerBuilder.AddStickerModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AddStickerBuilder.CoverEditDependencies.class);
      return new AddStickerComponentImpl(module, dependencies);
    }
  }
}
