/*
 * Wraps the EditLocationModule's editLocationViewHolder() in a Factory so the component can fetch
 * the view holder lazily; get() calls the module again each time.
 */
package app.profile.editlocation.di;

import app.profile.editlocation.di.EditLocationBuilder.EditLocationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditLocationViewHolderFactory implements Factory<EditLocationViewHolder> {
    private final EditLocationModule module;

    public EditLocationViewHolderFactory(EditLocationModule editLocationModule) {
        this.module = editLocationModule;
    }

    public static EditLocationViewHolder provideEditLocationViewHolder(EditLocationModule editLocationModule) {
        // A null view holder throws NullPointerException here with this message instead of
        // becoming the controller's presenter.
        return Preconditions.checkNotNull(editLocationModule.editLocationViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EditLocationViewHolderFactory create(EditLocationModule editLocationModule) {
        return new EditLocationViewHolderFactory(editLocationModule);
    }

    @Override
    public EditLocationViewHolder get() {
        return provideEditLocationViewHolder(this.module);
    }
}
