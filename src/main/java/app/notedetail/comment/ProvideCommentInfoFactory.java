package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.AppComponent;
import notedetail.comment.ui.model.CommentInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CommentInfo that AppComponent holds; no caching here, every get calls the
 * component.
 */
public final class ProvideCommentInfoFactory implements Factory<CommentInfo> {
  private final AppComponent module;

  public ProvideCommentInfoFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public CommentInfo get() {
    return proxyProvideCommentInfo(module);
  }

  public static ProvideCommentInfoFactory create(AppComponent module) {
    return new ProvideCommentInfoFactory(module);
  }

  public static CommentInfo proxyProvideCommentInfo(AppComponent instance) {
    // A null CommentInfo throws here rather than being injected.
    return Preconditions.checkNotNull(instance.commentInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
