/*
 * Supplies the host activity from CommentModule.getActivity; DaggerCommentComponent wraps create's
 * result in DoubleCheck, so the module is asked once per component.
 */
package app.notedetail.comment;

import app.base.HostActivity;
import app.notedetail.comment.CommentBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory exposing the host activity held by CommentModule; no caching, one component call per get.
 */
public final class ProvideActivityFactory implements Factory<HostActivity> {
  private final CommentModule module;

  public ProvideActivityFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return proxyProvideActivity(module);
  }

  public static ProvideActivityFactory create(CommentModule module) {
    return new ProvideActivityFactory(module);
  }

  public static HostActivity proxyProvideActivity(CommentModule instance) {
    // A null from getActivity throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
