/*
 * Adapts the module's provideOperateSubject() into a Factory of the OperateType PublishSubject
 * that DelTakeController receives. The component wraps it in DoubleCheck, so one subject is shared
 * per component.
 */
package app.capture.deltake;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelTakeVideoOperateSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<DelTakeController.OperateType>> {
  private final DelTakeVideoBuilder.DelTakeVideoModule module;

  public DelTakeVideoOperateSubjectProvider(
      DelTakeVideoBuilder.DelTakeVideoModule module) {
    this.module = module;
  }

  public static DelTakeVideoOperateSubjectProvider create(
      DelTakeVideoBuilder.DelTakeVideoModule module) {
    return new DelTakeVideoOperateSubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<DelTakeController.OperateType> provideOperateSubject(
      DelTakeVideoBuilder.DelTakeVideoModule instance) {
    // A null from the module throws NullPointerException with this message. Each call asks the
    // module again; sharing one subject relies on the component's cache. A PublishSubject delivers
    // only items emitted after a subscriber joins.
    return Preconditions.checkNotNull(instance.provideOperateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<DelTakeController.OperateType> get() {
    return provideOperateSubject(module);
  }
}
