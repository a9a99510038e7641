/*
 * Supplies the component's BgmRepository. get() calls provideRenderConfig, which reads
 * bgmRepository() on every call and throws NullPointerException when it is null.
 */
package app.capa.videoedit.di;

import capa.music.editor.bgm.BgmRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenderConfigFactory implements Factory<BgmRepository> {
  /**
   * The only state held. The repository itself is never cached, so its lifetime and sharing follow
   * the component.
   */
  private final VideoEditDependencies component;

  public RenderConfigFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public BgmRepository get() {
    return provideRenderConfig(component);
  }

  public static BgmRepository provideRenderConfig(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.bgmRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenderConfigFactory create(VideoEditDependencies component) {
    return new RenderConfigFactory(component);
  }
}
