/*
 * Dagger factory that exposes the interactor's VideoTemplate as a binding. get delegates to the
 * static provide method, so generated code can use either form.
 */
package app.capa.template.progress;

import com.lorvodex.capa.lib.video.entity.VideoTemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoTemplateFactory implements Factory<VideoTemplate> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public VideoTemplateFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static VideoTemplateFactory create(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new VideoTemplateFactory(interactor);
  }

  public static VideoTemplate provideVideoTemplate(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // Rejects a null template with NullPointerException, so through this factory the controller's
    // videoTemplate field is only ever set to a real instance.
    return Preconditions.checkNotNull(interactor.getVideoTemplate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoTemplate get() {
    return provideVideoTemplate(interactor);
  }
}
