/*
 * Supplies the PublishSubject of Integer and ImageItem pairs taken from
 * FeedBackModule2.imageClickSubject on each get, and a null from the module raises a
 * NullPointerException. The controller and provideClickSubject share one subject only because
 * FeedBackComponent wraps this factory in DoubleCheck; this factory does not cache it.
 */
package app.feedback.di;

import app.feedback.di.FeedBackBuilder.FeedBackModule2;
import app.feedback.di.model.ImageItem;
import dagger.internal.Factory;
import kotlin.Pair;

public final class ImageClickSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> {

  private final FeedBackModule2 module;

  public ImageClickSubjectFactory(final FeedBackModule2 module) {

    this.module = module;
  }

  public static ImageClickSubjectFactory create(final FeedBackModule2 module) {

    return new ImageClickSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>> provideImageClickSubject(final FeedBackModule2 instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.imageClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>> get() {

    return provideImageClickSubject(module);
  }
}
