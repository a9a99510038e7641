/*
 * Supplies the PublishSubject of ShareEntry from the module's provideItemClickSubject and rejects
 * null. ShareComponent wraps this factory in DoubleCheck, so the controller it injects and every
 * getItemClickSubject caller hold one subject. Values pushed into it by one holder reach
 * subscribers among the others.
 */
package app.notedetail.share.dialog2;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemClickSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<ShareEntry>> {
  private final ShareBuilder.ShareModule module;

  public ItemClickSubjectFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public io.reactivex.subjects.PublishSubject<ShareEntry> get() {
    return provideItemClickSubject(module);
  }

  public static ItemClickSubjectFactory create(ShareBuilder.ShareModule module) {
    return new ItemClickSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<ShareEntry> provideItemClickSubject(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideItemClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
