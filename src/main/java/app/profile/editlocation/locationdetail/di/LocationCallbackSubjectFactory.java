/*
 * Exposes the EditLocationDetailModule's locationCallbackSubject() as a
 * Factory<PublishSubject<Unit>>. get() calls the module each time, so the controller and the
 * repository share one subject only through the component's DoubleCheck wrapper around this
 * factory.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public final class LocationCallbackSubjectFactory implements Factory<PublishSubject<Unit>> {
    private final EditLocationDetailModule module;

    public LocationCallbackSubjectFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static PublishSubject<Unit> provideLocationCallbackSubject(EditLocationDetailModule editLocationDetailModule) {
        // A null subject throws NullPointerException with this message, so neither the controller
        // nor a repository is left holding null.
        return Preconditions.checkNotNull(editLocationDetailModule.locationCallbackSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationCallbackSubjectFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new LocationCallbackSubjectFactory(editLocationDetailModule);
    }

    @Override
    public PublishSubject<Unit> get() {
        return provideLocationCallbackSubject(this.module);
    }
}
