/*
 * Supplies the ArrayList of ShareEntry from the module's provideShareDataList and throws
 * NullPointerException on null. ShareComponent memoizes it and writes it into shareDataList.
 * OperateListFactory returns the same type, so the provider slot alone decides which list field
 * each one fills.
 */
package app.notedetail.share.dialog2;

import java.util.ArrayList;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDataListFactory implements Factory<ArrayList<ShareEntry>> {
  private final ShareBuilder.ShareModule module;

  public ShareDataListFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public ArrayList<ShareEntry> get() {
    return provideShareDataList(module);
  }

  public static ShareDataListFactory create(ShareBuilder.ShareModule module) {
    return new ShareDataListFactory(module);
  }

  public static ArrayList<ShareEntry> provideShareDataList(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideShareDataList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
