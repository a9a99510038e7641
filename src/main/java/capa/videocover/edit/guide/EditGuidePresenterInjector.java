/*
 * Writes the guide action subject into an EditGuidePresenter. injectMembers takes one subject from
 * the provider passed to create or to the constructor and stores it through the static
 * injectGuideAction. The component also calls that static method directly, passing the subject
 * from its dependencies.
 */
package capa.videocover.edit.guide;

import capa.videocover.edit.cover.di.CoverEditEventSource;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditGuidePresenterInjector implements MembersInjector<EditGuidePresenter> {
    private final Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider;

    public EditGuidePresenterInjector(Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider) {
        this.guideActionProvider = guideActionProvider;
    }

    public static MembersInjector<EditGuidePresenter> create(Provider<io.reactivex.subjects.PublishSubject<CoverEditEventSource>> guideActionProvider) {
        return new EditGuidePresenterInjector(guideActionProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuidePresenter.guideAction")
    public static void injectGuideAction(EditGuidePresenter editGuidePresenter, io.reactivex.subjects.PublishSubject<CoverEditEventSource> subject) {
        // This is a plain field assignment. Calling it again replaces the subject already set, and
        // a null argument is stored as is.
        editGuidePresenter.guideAction = subject;
    }

    @Override
    public void injectMembers(EditGuidePresenter editGuidePresenter) {
        injectGuideAction(editGuidePresenter, this.guideActionProvider.get());
    }
}
