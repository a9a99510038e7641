/*
 * Adapts the time-crop module's view-holder method into a Dagger Factory. Both get() and the
 * static provideTimeCropTarget call provideViewHolder() on the module and throw a
 * NullPointerException with the given message if it returns null.
 */
package app.capa.videotemplate.crop.time.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeCropTargetProvider implements Factory<TimeCropViewHolder> {
    private final TimeCropBuilder.TimeCropModule timeCropModule;

    public TimeCropTargetProvider(TimeCropBuilder.TimeCropModule timeCropModule) {
        this.timeCropModule = timeCropModule;
    }

    public static TimeCropTargetProvider create(TimeCropBuilder.TimeCropModule timeCropModule) {
        return new TimeCropTargetProvider(timeCropModule);
    }

    public static TimeCropViewHolder provideTimeCropTarget(TimeCropBuilder.TimeCropModule timeCropModule) {
        return Preconditions.checkNotNull(timeCropModule.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeCropViewHolder get() {
        // Asks the module on every call; memoizing is left to the DoubleCheck wrapper in
        // TimeCropControllerComponent.
        return provideTimeCropTarget(this.timeCropModule);
    }
}
