/*
 * Provides the observable of triples (an Integer supplier, a NoteItem and an untyped payload) from
 * module.modelObservable(). VideoItemComponent memoizes it and passes it to
 * RvItemControllerMembersInjector.injectUpdateDateObservable. A null from the module fails in
 * provide with a NullPointerException.
 */
package l.w.d.notedetail.video;

import app.entities2.NoteItem;
import l.w.d.notedetail.video.FeedDialogs.Module;

import dagger.internal.Factory;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import static dagger.internal.Preconditions.checkNotNull;

public final class ModelObservableFactory implements Factory<Observable<Triple<Function0<Integer>, NoteItem, Object>>> {
  private final Module module;

  public ModelObservableFactory(Module module) {
    this.module = module;
  }

  public static ModelObservableFactory create(Module module) {
    return new ModelObservableFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, NoteItem, Object>> provide(Module module) {
    return checkNotNull(module.modelObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<Function0<Integer>, NoteItem, Object>> get() {
    return provide(module);
  }
}
