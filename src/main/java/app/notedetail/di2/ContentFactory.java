package app.notedetail.di2;

import app.notedetail.di2.ContentContract.ContentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentFactory implements Factory<ContentPresenter> {
  // The module is called on every get(). The component's DoubleCheck wrapper is what limits it to
  // a single call.
  private final ContentModule module;

  public ContentFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ContentPresenter get() {
    return provideContent(module);
  }

  public static ContentFactory create(ContentModule module) {
    return new ContentFactory(module);
  }

  // This throws if content() returns null, because the binding is not @Nullable.
  public static ContentPresenter provideContent(ContentModule module) {
    return Preconditions.checkNotNull(module.content(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
