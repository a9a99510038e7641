/*
 * Supplies the EditCommonInfo for the birthday editor from the module's provideEditInfo() and
 * throws NullPointerException on a null result.
 */
package app.profile.editdescription.callback;

import app.profile.edit.model.EditCommonInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonInfoFactory implements Factory<EditCommonInfo> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public CommonInfoFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static EditCommonInfo provideEditCommonInfo(EditBirthdayBuilder.EditBirthdayModule instance) {
    return Preconditions.checkNotNull(instance.provideEditInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonInfoFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new CommonInfoFactory(module);
  }

  @Override
  public EditCommonInfo get() {
    // This makes a fresh module call on each get(). EditBirthdayComponent caches the result, so
    // one component hands every controller the same info object.
    return provideEditCommonInfo(module);
  }
}
