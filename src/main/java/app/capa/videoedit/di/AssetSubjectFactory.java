/*
 * Exposes the component's AddFirstStickerEvent PublishSubject. get() forwards to
 * provideAssetSubject, which static callers use too, and a null from the component stops the call
 * with NullPointerException.
 */
package app.capa.videoedit.di;

import app.caption.model.AddFirstStickerEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AddFirstStickerEvent subject, which comes from captionPlaceholderSubject(); this is a
 * different source from the one SignalSubjectFactory uses.
 */
public final class AssetSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<AddFirstStickerEvent>> {
  private final VideoEditDependencies component;

  public AssetSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<AddFirstStickerEvent> get() {
    return provideAssetSubject(component);
  }

  public static io.reactivex.subjects.PublishSubject<AddFirstStickerEvent> provideAssetSubject(VideoEditDependencies component) {
    // Because this is a PublishSubject, subscribers reached through this factory see only events
    // emitted after they subscribe.
    return Preconditions.checkNotNull(component.captionPlaceholderSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetSubjectFactory create(VideoEditDependencies component) {
    return new AssetSubjectFactory(component);
  }
}
