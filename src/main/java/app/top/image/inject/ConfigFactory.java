/*
 * Lets TopImageComponent fetch an ImageDialogConfig from its ImageDialogModule. The static
 * provideConfig holds the logic and get() merely forwards to it.
 */
package app.top.image.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts the module's getDialogConfigInstance to a Factory for the image dialog configuration.
 */
public final class ConfigFactory implements Factory<ImageDialogConfig> {
    private final ImageDialogBuilder.ImageDialogModule module;

    public ConfigFactory(ImageDialogBuilder.ImageDialogModule module) {
        this.module = module;
    }

    @Override
    public ImageDialogConfig get() {
        return provideConfig(module);
    }

    public static ConfigFactory create(ImageDialogBuilder.ImageDialogModule module) {
        return new ConfigFactory(module);
    }

    public static ImageDialogConfig provideConfig(ImageDialogBuilder.ImageDialogModule instance) {
        // Nothing is cached here: getDialogConfigInstance runs on each call, and a null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getDialogConfigInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
