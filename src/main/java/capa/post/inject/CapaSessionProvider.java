package capa.post.inject;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory returning the module's CapaSession. It calls the module on every get(); caching is up
 * to the component.
 */
public final class CapaSessionProvider implements Factory<CapaSession> {
  private final PostPageBuilder.PostPageModule module;

  public CapaSessionProvider(PostPageBuilder.PostPageModule module) {
    this.module = module;
  }

  public static CapaSession provideSession(PostPageBuilder.PostPageModule instance) {
    // A null session from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CapaSessionProvider create(PostPageBuilder.PostPageModule module) {
    return new CapaSessionProvider(module);
  }

  @Override
  public CapaSession get() {
    return provideSession(module);
  }
}
