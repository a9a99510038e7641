package capa.cover.edit.textstyle.view;

import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the style adapter from the module each time get() is called.
 */
public final class TextStyleProgressFactory implements Factory<TextStyleAdapterV2> {
    private final TextStyleModule module;

    public TextStyleProgressFactory(TextStyleModule module) {
        this.module = module;
    }

    @Override
    public TextStyleAdapterV2 get() {
        return provideTextStyleAdapterV2(module);
    }

    public static TextStyleProgressFactory create(TextStyleModule module) {
        return new TextStyleProgressFactory(module);
    }

    /**
     * If textStyleAdapterV2() returns null, this fails immediately, before any field is assigned.
     */
    public static TextStyleAdapterV2 provideTextStyleAdapterV2(
            TextStyleModule instance) {
        return Preconditions.checkNotNull(instance.textStyleAdapterV2(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
