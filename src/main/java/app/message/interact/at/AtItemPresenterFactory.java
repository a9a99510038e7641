/*
 * Supplies the MentionItemPresenter that MsgAtItemComponent caches in a DoubleCheck provider and
 * sets as each item controller's presenter.
 */
package app.message.interact.at;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts provideController() on the item module to a Factory of MentionItemPresenter. Each get() calls
 * the module again.
 */
public final class AtItemPresenterFactory implements Factory<MentionItemPresenter> {
  private final MentionItemBuilder.MentionItemModule module;

  public AtItemPresenterFactory(MentionItemBuilder.MentionItemModule module) {
    this.module = module;
  }

  @Override
  public MentionItemPresenter get() {
    // Delegates to the static provideAtPresenter, which performs the null check.
    return provideAtPresenter(module);
  }

  public static AtItemPresenterFactory create(MentionItemBuilder.MentionItemModule module) {
    return new AtItemPresenterFactory(module);
  }

  public static MentionItemPresenter provideAtPresenter(MentionItemBuilder.MentionItemModule instance) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
