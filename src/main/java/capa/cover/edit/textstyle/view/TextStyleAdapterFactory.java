package capa.cover.edit.textstyle.view;

import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the list presenter from the module each time get() is called.
 */
public final class TextStyleAdapterFactory implements Factory<TextStylePresenter> {
    private final TextStyleModule module;

    public TextStyleAdapterFactory(TextStyleModule module) {
        this.module = module;
    }

    @Override
    public TextStylePresenter get() {
        return provideTextStylePresenter(module);
    }

    public static TextStyleAdapterFactory create(TextStyleModule module) {
        return new TextStyleAdapterFactory(module);
    }

    /**
     * If textStylePresenter() returns null, this throws instead of letting the controller receive a
     * null presenter.
     */
    public static TextStylePresenter provideTextStylePresenter(
            TextStyleModule instance) {
        return Preconditions.checkNotNull(instance.textStylePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
