/*
 * Adapts SlideGuideModule.provideController() to Dagger's Factory interface, so ContentComponent
 * can wrap it in a caching provider.
 */
package app.notedetail.di2;

import app.notedetail.di2.SlideGuideViewBuilder.SlideGuideModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentFactory implements Factory<SlideGuidePresenter> {
  private final SlideGuideModule module;

  public ContentFactory(SlideGuideModule module) {
    this.module = module;
  }

  @Override
  public SlideGuidePresenter get() {
    return provideContent(module);
  }

  public static ContentFactory create(SlideGuideModule module) {
    return new ContentFactory(module);
  }

  public static SlideGuidePresenter provideContent(SlideGuideModule module) {
    // Each call asks the module again, and a null result throws NullPointerException with this
    // message, so a presenter handed out here is never null.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
