/*
 * Wraps CommentListModule.provideAdapter() as a Dagger Factory so the component can hand it to
 * DoubleCheck, which caches the adapter.
 */
package app.notedetail.comment2;

import app.notedetail.comment2.CommentListBuilder.CommentListModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the com.drakeet.multitype.MultiTypeAdapter instance from CommentListModule.adapter(); a null result throws
 * NullPointerException at provision time.
 */
public final class ProvideAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final CommentListModule module;

  public ProvideAdapterFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    // Calls the module on every get(). Caching comes only from the DoubleCheck wrapper the
    // component adds.
    return provideAdapter(module);
  }

  public static ProvideAdapterFactory create(CommentListModule module) {
    return new ProvideAdapterFactory(module);
  }

  /**
   * Static form used by get(), callable without a factory instance.
   */
  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(CommentListModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
