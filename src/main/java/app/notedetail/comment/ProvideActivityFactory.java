package app.notedetail.comment;

import app.base.HostActivity;
import app.notedetail.comment.CommentBuilder.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory exposing the host activity held by AppComponent; no caching, one component call per get.
 */
public final class ProvideActivityFactory implements Factory<HostActivity> {
  private final AppComponent module;

  public ProvideActivityFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return proxyProvideActivity(module);
  }

  public static ProvideActivityFactory create(AppComponent module) {
    return new ProvideActivityFactory(module);
  }

  public static HostActivity proxyProvideActivity(AppComponent instance) {
    // Throws on a null activity, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
