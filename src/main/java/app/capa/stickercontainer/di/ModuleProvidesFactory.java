package app.capa.stickercontainer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that asks the module for a FloatContainerLayoutHolder on each get(). It does no caching
 * itself; the component wraps it to share one instance.
 */
public final class ModuleProvidesFactory implements Factory<FloatContainerLayoutHolder> {
    private final FloatContainerBuilder.ContainerModule module;

    public ModuleProvidesFactory(FloatContainerBuilder.ContainerModule module) {
        this.module = module;
    }

    public static ModuleProvidesFactory create(FloatContainerBuilder.ContainerModule module) {
        return new ModuleProvidesFactory(module);
    }

    /**
     * A null from the module fails at once with a NullPointerException instead of reaching the
     * controller.
     */
    public static FloatContainerLayoutHolder provideLayoutHolder(FloatContainerBuilder.ContainerModule instance) {
        return Preconditions.checkNotNull(instance.provideLayoutHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FloatContainerLayoutHolder get() {
        return provideLayoutHolder(this.module);
    }
}
