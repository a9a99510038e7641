/*
 * Adapts the module's providePresenter() into a Factory of PostAssistantPresenter, which the
 * component caches with DoubleCheck.
 */
package assistant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssistantControllerProvider implements Factory<PostAssistantPresenter> {
  private final PostAssistantBuilder.PostAssistantModule module;

  public AssistantControllerProvider(PostAssistantBuilder.PostAssistantModule module) {
    this.module = module;
  }

  public static AssistantControllerProvider create(PostAssistantBuilder.PostAssistantModule module) {
    return new AssistantControllerProvider(module);
  }

  public static PostAssistantPresenter providePresenter(PostAssistantBuilder.PostAssistantModule instance) {
    // A null from the module throws NullPointerException with this message. This class keeps no
    // cache, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostAssistantPresenter get() {
    return providePresenter(module);
  }
}
