/*
 * Supplies the ArrayList of ShareEntry from the module's provideOperateList and rejects null. It
 * shares its type with ShareDataListFactory, so only its provider slot in ShareComponent decides
 * that operateList receives it; the list is handed over by reference.
 */
package app.notedetail.share.dialog2;

import java.util.ArrayList;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperateListFactory implements Factory<ArrayList<ShareEntry>> {
  private final ShareBuilder.ShareModule module;

  public OperateListFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public ArrayList<ShareEntry> get() {
    return provideOperateList(module);
  }

  public static OperateListFactory create(ShareBuilder.ShareModule module) {
    return new OperateListFactory(module);
  }

  public static ArrayList<ShareEntry> provideOperateList(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideOperateList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
