/*
 * Provides the VideoEditFragment from the module's fragment(), calling the module on every get();
 * VideoTemplateComponent caches the result through DoubleCheck.
 */
package app.capa.videotemplate.di;

import app.keyboard.edit.VideoEditFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory implements Factory<VideoEditFragment> {
  private final VideoTemplateBuilder.ControllerModule module;

  public FragmentFactory(VideoTemplateBuilder.ControllerModule module) {
    this.module = module;
  }

  @Override
  public VideoEditFragment get() {
    return provideFragment(module);
  }

  public static FragmentFactory create(VideoTemplateBuilder.ControllerModule module) {
    return new FragmentFactory(module);
  }

  /**
   * Because it is static, this method can be called without a factory; a null fragment throws a
   * NullPointerException with the message below.
   */
  public static VideoEditFragment provideFragment(VideoTemplateBuilder.ControllerModule instance) {
    return Preconditions.checkNotNull(instance.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
