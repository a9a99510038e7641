/*
 * Supplies the VideoItemDescPresenter by calling providePresenter on the module each time get
 * runs. DislikeDialogComponentImpl wraps it in DoubleCheck so there is one presenter per
 * component.
 */
package dislike.dialog.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DislikeDialogPresenterFactory implements Factory<VideoItemDescPresenter> {
  private final VideoItemDescBuilder.VideoItemDescModule module;

  public DislikeDialogPresenterFactory(VideoItemDescBuilder.VideoItemDescModule module) {
    this.module = module;
  }

  public static DislikeDialogPresenterFactory create(VideoItemDescBuilder.VideoItemDescModule module) {
    return new DislikeDialogPresenterFactory(module);
  }

  public static VideoItemDescPresenter provideDialogPresenter(VideoItemDescBuilder.VideoItemDescModule module) {
    // A null presenter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoItemDescPresenter get() {
    return provideDialogPresenter(module);
  }
}
