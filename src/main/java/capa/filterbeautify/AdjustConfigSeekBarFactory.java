/*
 * Supplies the AdjustConfigSeekBar held by a FilterBeautifyBuilder.Module so Dagger can inject it;
 * get() and the static provide method both read it from the module getter.
 */
package capa.filterbeautify;

import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdjustConfigSeekBarFactory implements Factory<AdjustConfigSeekBar> {
    private final FilterBeautifyBuilder.Module module;

    public AdjustConfigSeekBarFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static AdjustConfigSeekBarFactory create(FilterBeautifyBuilder.Module module) {
        return new AdjustConfigSeekBarFactory(module);
    }

    public static AdjustConfigSeekBar provideAdjustConfigSeekBar(FilterBeautifyBuilder.Module instance) {
        // Nothing is cached here: each call asks the module again, and a null result throws
        // NullPointerException with this message instead of being passed on.
        return Preconditions.checkNotNull(instance.getAdjustConfigSeekBar(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdjustConfigSeekBar get() {
        return provideAdjustConfigSeekBar(this.module);
    }
}
