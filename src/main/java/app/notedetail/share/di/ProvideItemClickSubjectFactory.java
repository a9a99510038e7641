/*
 * Supplies the item click PublishSubject by asking the ShareInteractor module for it on each get,
 * with no caching of its own.
 */
package app.notedetail.share.di;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class ProvideItemClickSubjectFactory implements Factory<PublishSubject<ShareEntry>> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideItemClickSubjectFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public PublishSubject<ShareEntry> get() {
        return provideItemClickSubject(module);
    }

    public static ProvideItemClickSubjectFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideItemClickSubjectFactory(module);
    }

    public static PublishSubject<ShareEntry> provideItemClickSubject(ShareBuilder.ShareInteractor instance) {
        // A null from getItemClickSubject throws NullPointerException with this message. The
        // DoubleCheck wrapper in DaggerShareComponent is what limits this call to once per
        // component.
        return Preconditions.checkNotNull(instance.getItemClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
