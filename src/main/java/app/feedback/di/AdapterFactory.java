/*
 * Supplies the MultiTypeAdapter from a FeedBackModule2 on each get call through the static
 * provideAdapter. That method rejects a null adapter from the module with a NullPointerException,
 * so null never reaches the injection site.
 */
package app.feedback.di;

import app.feedback.di.FeedBackBuilder.FeedBackModule2;
import dagger.internal.Factory;

public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {

  private final FeedBackModule2 module;

  public AdapterFactory(final FeedBackModule2 module) {

    this.module = module;
  }

  public static AdapterFactory create(final FeedBackModule2 module) {

    return new AdapterFactory(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(final FeedBackModule2 instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public com.drakeet.multitype.MultiTypeAdapter get() {

    return provideAdapter(module);
  }
}
