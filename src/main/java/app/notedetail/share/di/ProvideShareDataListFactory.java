/*
 * Provides the share data list from the module's getShareDataList; it reaches ShareController
 * through the shareDataList setter.
 */
package app.notedetail.share.di;

import java.util.ArrayList;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareDataListFactory implements Factory<ArrayList<ShareEntry>> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideShareDataListFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public ArrayList<ShareEntry> get() {
        return provideShareDataList(module);
    }

    public static ProvideShareDataListFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideShareDataListFactory(module);
    }

    public static ArrayList<ShareEntry> provideShareDataList(ShareBuilder.ShareInteractor instance) {
        // As with the other providers, a null list throws NullPointerException with this message,
        // and each call asks the module anew.
        return Preconditions.checkNotNull(instance.getShareDataList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
