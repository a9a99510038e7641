/*
 * Supplies the PostVideoPresenter through the module's provideInteractor(), invoked again on each
 * get(); PostComponent keeps a single instance by wrapping this in DoubleCheck.
 */
package capa.post.inject;

import com.app.capa.v2.feature.post.video.PostVideoPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostVideoPresenterProvider implements Factory<PostVideoPresenter> {
  private final PostPageBuilder.PostPageModule module;

  public PostVideoPresenterProvider(PostPageBuilder.PostPageModule module) {
    this.module = module;
  }

  public static PostVideoPresenterProvider create(PostPageBuilder.PostPageModule module) {
    return new PostVideoPresenterProvider(module);
  }

  public static PostVideoPresenter providePresenter(PostPageBuilder.PostPageModule instance) {
    // The module method called is provideInteractor, not providePresenter; a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostVideoPresenter get() {
    return providePresenter(module);
  }
}
