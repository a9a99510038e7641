/*
 * Turns the module's getOperateList into the provider of the operate list, one of two
 * ArrayList<ShareEntry> bindings alongside the share data list.
 */
package app.notedetail.share.di;

import java.util.ArrayList;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOperateListFactory implements Factory<ArrayList<ShareEntry>> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideOperateListFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public ArrayList<ShareEntry> get() {
        return provideOperateList(module);
    }

    public static ProvideOperateListFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideOperateListFactory(module);
    }

    public static ArrayList<ShareEntry> provideOperateList(ShareBuilder.ShareInteractor instance) {
        // Null is not accepted: checkNotNull throws NullPointerException with the given message,
        // while an empty list passes through unchanged.
        return Preconditions.checkNotNull(instance.getOperateList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
