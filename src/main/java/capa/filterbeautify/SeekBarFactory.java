/*
 * Supplies the WithRecommendValueSeekBar that a FilterBeautifyBuilder.Module exposes, letting
 * Dagger inject that seek bar as a dependency.
 */
package capa.filterbeautify;

import com.lorvodex.capa.lib.capawidget.WithRecommendValueSeekBar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeekBarFactory implements Factory<WithRecommendValueSeekBar> {
    private final FilterBeautifyBuilder.Module module;

    public SeekBarFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static WithRecommendValueSeekBar provideSeekBar(FilterBeautifyBuilder.Module instance) {
        // Each call goes back to getSeekBar(); nothing is cached here, and a null view throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.getSeekBar(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SeekBarFactory create(FilterBeautifyBuilder.Module module) {
        return new SeekBarFactory(module);
    }

    @Override
    public WithRecommendValueSeekBar get() {
        return provideSeekBar(this.module);
    }
}
