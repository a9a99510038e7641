/*
 * Supplies the post page presenter from the module's providePresenter(), calling it afresh on each
 * get(); PostComponent wraps this in DoubleCheck to keep one instance.
 */
package capa.post.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostControllerProvider implements Factory<PostPagePresenter> {
  private final PostPageBuilder.PostPageModule module;

  public PostControllerProvider(PostPageBuilder.PostPageModule module) {
    this.module = module;
  }

  public static PostControllerProvider create(PostPageBuilder.PostPageModule module) {
    return new PostControllerProvider(module);
  }

  public static PostPagePresenter provideController(PostPageBuilder.PostPageModule instance) {
    // A null presenter from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostPagePresenter get() {
    return provideController(module);
  }
}
