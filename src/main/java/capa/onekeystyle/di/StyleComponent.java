/*
 * Builds and runs field injection for a StyleController from two modules. StateModule supplies the
 * holder used as presenter, the list adapter and the style repository, each built once per
 * component through DoubleCheck. StyleModule is kept and asked again on every injection for the
 * activity, editors, player, session, video, bgm repository and two subjects. The builder needs
 * both modules before build(). injectMembers then sets the presenter and eleven fields in
 * injectStyle's fixed order.
 */
package capa.onekeystyle.di;

import app.core.controller.PresenterInjector;
import capa.onekeystyle.di.StyleBuilder.StyleDaggerComponent;
import capa.onekeystyle.di.StyleBuilder.StateModule;
import capa.onekeystyle.di.StyleBuilder.StyleModule;
import capa.videoedit.onekeystyle.data.StyleRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StyleComponent implements StyleDaggerComponent {
  /**
   * Only StyleModule is kept as a field; StateModule is used only by the three factories built in
   * initialize.
   */
  private final StyleModule module;

  private Provider<StyleViewHolder> holderProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private Provider<StyleRepository> styleRepositoryProvider;

  public static Builder builder() {
    return new Builder();
  }

  private StyleComponent(StateModule stateModuleParam, StyleModule moduleParam) {
    this.module = moduleParam;
    initialize(stateModuleParam, moduleParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StateModule stateModuleParam, final StyleModule moduleParam) {
    // Each of the three providers is wrapped in DoubleCheck, so holder(), adapter() and
    // styleRepository() each run at most once per component.
    this.holderProvider = DoubleCheck.provider(StyleSessionFactory.create(stateModuleParam));
    this.adapterProvider = DoubleCheck.provider(StyleAdapterFactory.create(stateModuleParam));
    this.styleRepositoryProvider = DoubleCheck.provider(StyleRepositoryFactory.create(stateModuleParam));
  }

  @Override
  public void injectMembers(StyleController controller) {
    injectStyle(controller);
  }

  @CanIgnoreReturnValue
  private StyleController injectStyle(StyleController instance) {
    // The holder from StateModule becomes the controller's presenter and is the same object for
    // every controller this component injects.
    PresenterInjector.setPresenter(instance, holderProvider.get());
    // Any null from a StyleModule method throws NullPointerException, leaving the presenter and
    // all earlier fields already set on the controller.
    StyleMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectAudioEditor(instance, Preconditions.checkNotNull(module.audioEditor(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectTemplateEditor(instance, Preconditions.checkNotNull(module.templateEditor(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(module.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
    // There is no null check here because StyleAdapterFactory and StyleRepositoryFactory already
    // reject a null on their first get(). For example, injecting two controllers calls adapter()
    // once but module.activity() twice.
    StyleMembersInjector.injectAdapter(instance, adapterProvider.get());
    StyleMembersInjector.injectStyleRepository(instance, styleRepositoryProvider.get());
    StyleMembersInjector.injectSession(instance, Preconditions.checkNotNull(module.session(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(module.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectBgmRepo(instance, Preconditions.checkNotNull(module.bgmRepo(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectSubViewHided(instance, Preconditions.checkNotNull(module.subViewHided(), "Cannot return null from a non-@Nullable component method"));
    StyleMembersInjector.injectStyleClickCancel(instance, Preconditions.checkNotNull(module.styleClickCancel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private StateModule stateModule;

    private StyleModule styleModule;

    private Builder() {
    }

    public Builder setStateModule(StateModule stateModule) {
      this.stateModule = Preconditions.checkNotNull(stateModule);
      return this;
    }

    public Builder setStyleModule(StyleModule styleModule) {
      this.styleModule = Preconditions.checkNotNull(styleModule);
      return this;
    }

    /**
     * A setter that was never called makes build() throw IllegalStateException. Each build() has
     * its own DoubleCheck caches, so each component calls holder(), adapter() and
     * styleRepository() for itself.
     */
    public StyleDaggerComponent build() {
      Preconditions.checkBuilderRequirement(stateModule, StateModule.class);
      Preconditions.checkBuilderRequirement(styleModule, StyleModule.class);
      return new StyleComponent(stateModule, styleModule);
    }
  }
}
