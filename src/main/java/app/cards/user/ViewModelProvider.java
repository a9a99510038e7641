package app.cards.user;

import app.cards.user.SingleUserCardBuilder.SingleUserCardModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory returning the module's card presenter on each get; a null result goes to Preconditions.checkNotNull
 * with the non-null provides message.
 */
public final class ViewModelProvider implements Factory<CardPresenter> {
    private final SingleUserCardModule module;

    public ViewModelProvider(SingleUserCardModule module2) {
        this.module = module2;
    }

    @Override
    public CardPresenter get() {
        return provideViewModel(this.module);
    }

    public static ViewModelProvider create(SingleUserCardModule module2) {
        return new ViewModelProvider(module2);
    }

    public static CardPresenter provideViewModel(SingleUserCardModule module2) {
        return Preconditions.checkNotNull(module2.provideCardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
