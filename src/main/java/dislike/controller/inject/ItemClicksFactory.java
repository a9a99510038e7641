/*
 * Supplies the Integer PublishSubject for item clicks from the module's providePublishSubject. The
 * factory itself does not cache, so the controller and getClickEvents share one subject only
 * because the component wraps it in DoubleCheck.
 */
package dislike.controller.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

    public final class ItemClicksFactory implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
    private final DislikeDialogBuilder.DislikeDialogModule module;

    public ItemClicksFactory(DislikeDialogBuilder.DislikeDialogModule module) {
        this.module = module;
    }

    public static ItemClicksFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
        return new ItemClicksFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Integer> provideItemClicks(DislikeDialogBuilder.DislikeDialogModule module) {
        // A null subject from the module stops injection here with a NullPointerException.
        return Preconditions.checkNotNull(module.providePublishSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> get() {
        return provideItemClicks(module);
    }
}
