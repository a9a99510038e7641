/*
 * Supplies the HostActivity returned by the module's provideActivity(), calling it on every get();
 * PostComponent caches it through DoubleCheck.
 */
package capa.post.inject;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostEventBusProvider implements Factory<HostActivity> {
  private final PostPageBuilder.PostPageModule module;

  public PostEventBusProvider(PostPageBuilder.PostPageModule module) {
    this.module = module;
  }

  public static HostActivity provideEventBus(PostPageBuilder.PostPageModule instance) {
    // Returns the activity, not a bus object; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostEventBusProvider create(PostPageBuilder.PostPageModule module) {
    return new PostEventBusProvider(module);
  }

  @Override
  public HostActivity get() {
    return provideEventBus(module);
  }
}
