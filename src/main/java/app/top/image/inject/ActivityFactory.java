/*
 * Lets the image dialog component obtain the host activity from an ImageDialogModule, with get()
 * asking the module again on every call.
 */
package app.top.image.inject;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts the module's getActivityInstance to a Factory that supplies the host activity.
 */
public final class ActivityFactory implements Factory<HostActivity> {
    private final ImageDialogBuilder.ImageDialogModule module;

    public ActivityFactory(ImageDialogBuilder.ImageDialogModule module) {
        this.module = module;
    }

    @Override
    public HostActivity get() {
        return provideActivity(module);
    }

    public static ActivityFactory create(ImageDialogBuilder.ImageDialogModule module) {
        return new ActivityFactory(module);
    }

    public static HostActivity provideActivity(ImageDialogBuilder.ImageDialogModule instance) {
        // A null from getActivityInstance throws NullPointerException with this message, so
        // callers never receive a null activity.
        return Preconditions.checkNotNull(instance.getActivityInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
