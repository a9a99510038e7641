/*
 * Exposes the EditLocationDetailModule's clickSubject() as a Factory<PublishSubject<Object>>.
 * get() asks the module on every call, so the controller and the component's clickSubject() share
 * one subject only because the component wraps this factory in DoubleCheck.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ClickSubjectFactory implements Factory<PublishSubject<Object>> {
    private final EditLocationDetailModule module;

    public ClickSubjectFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static PublishSubject<Object> provideClickSubject(EditLocationDetailModule editLocationDetailModule) {
        // A null subject throws NullPointerException with this message rather than leaving the
        // controller without a click stream.
        return Preconditions.checkNotNull(editLocationDetailModule.clickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClickSubjectFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new ClickSubjectFactory(editLocationDetailModule);
    }

    @Override
    public PublishSubject<Object> get() {
        return provideClickSubject(this.module);
    }
}
