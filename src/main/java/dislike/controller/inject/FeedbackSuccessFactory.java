/*
 * Supplies the PublishSubject of DislikeCategoryItem for the dialog controller's feedbackSuccess
 * field, taken from the module's provideFeedbackSubject on every get.
 * DislikeControllerComponentImpl caches the first subject.
 */
package dislike.controller.inject;

import com.lorvodex.top.entities.DislikeCategoryItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

    public final class FeedbackSuccessFactory implements Factory<io.reactivex.subjects.PublishSubject<DislikeCategoryItem>> {
    private final DislikeDialogBuilder.DislikeDialogModule module;

    public FeedbackSuccessFactory(DislikeDialogBuilder.DislikeDialogModule module) {
        this.module = module;
    }

    public static FeedbackSuccessFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
        return new FeedbackSuccessFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<DislikeCategoryItem> provideFeedbackSuccess(DislikeDialogBuilder.DislikeDialogModule module) {
        // Throws a NullPointerException with this message if the module returns no subject.
        return Preconditions.checkNotNull(module.provideFeedbackSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<DislikeCategoryItem> get() {
        return provideFeedbackSuccess(module);
    }
}
