/*
 * Supplies the FloatContainerLayoutHolder by asking the FloatContainerModule again on every get(),
 * with no caching of its own. The component wraps it in DoubleCheck to keep a single holder.
 */
package app.capa.stickercontainer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<FloatContainerLayoutHolder> {
    private final FloatContainerBuilder.FloatContainerModule module;

    public ModuleProvidesFactory(FloatContainerBuilder.FloatContainerModule module) {
        this.module = module;
    }

    public static ModuleProvidesFactory create(FloatContainerBuilder.FloatContainerModule module) {
        return new ModuleProvidesFactory(module);
    }

    public static FloatContainerLayoutHolder provideLayoutHolder(FloatContainerBuilder.FloatContainerModule instance) {
        // A null from provideViewHolder throws NullPointerException with this message instead of
        // reaching the controller.
        return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FloatContainerLayoutHolder get() {
        return provideLayoutHolder(this.module);
    }
}
