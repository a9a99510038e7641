/*
 * Supplies the NoteTopicViewHolder that the topic component uses as its presenter, by asking the
 * module for it and rejecting a null result.
 */
package note.detail.image.topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentProviderFactory implements Factory<NoteTopicViewHolder> {
  private final ImageInfoLinkerBuilder.Module module;

  public ContentProviderFactory(ImageInfoLinkerBuilder.Module module) {
    this.module = module;
  }

  @Override
  public NoteTopicViewHolder get() {
    return provideContent(module);
  }

  public static ContentProviderFactory create(ImageInfoLinkerBuilder.Module module) {
    return new ContentProviderFactory(module);
  }

  public static NoteTopicViewHolder provideContent(
      ImageInfoLinkerBuilder.Module instance) {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // never receive a null view holder.
    return Preconditions.checkNotNull(instance.viewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
