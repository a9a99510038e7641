/*
 * Wires a FeedBackController from a FeedBackModule2. The Builder demands both modules, initialize
 * wraps the four module factories in DoubleCheck providers, and inject fills the controller's
 * presenter, adapter, click subject and activity from them. Each provider memoizes its value, so
 * every controller injected by the same component shares one instance of each object, and
 * provideClickSubject returns that same shared subject.
 */
package app.feedback.di;

import app.feedback.di.FeedBackBuilder.ActivityModule;
import app.feedback.di.FeedBackBuilder.FeedBackModule2;
import app.feedback.di.model.ImageItem;
import kotlin.Pair;

public final class FeedBackComponent implements FeedBackBuilder.Component {

   private javax.inject.Provider<app.base.HostActivity> activity;

   private javax.inject.Provider<FeedBackPresenter> feedBackController;

   private javax.inject.Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubject;

   private javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapter;

  private FeedBackComponent(FeedBackModule2 feedBackModule2, ActivityModule activityModule) {

    initialize(feedBackModule2, activityModule);
  }

  public static Builder builder() {

    return new Builder();
  }

   private void initialize(final FeedBackModule2 feedBackModule2, final ActivityModule activityModule){

    // DoubleCheck.provider caches the first value the factory returns, so a module method such as
    // activity() runs at most once per component, on the first get rather than at construction.
    this.activity = dagger.internal.DoubleCheck.provider(ActivityFactory.create(feedBackModule2));
    this.feedBackController = dagger.internal.DoubleCheck.provider(FeedBackControllerFactory.create(feedBackModule2));
    this.imageClickSubject = dagger.internal.DoubleCheck.provider(ImageClickSubjectFactory.create(feedBackModule2));
    this.adapter = dagger.internal.DoubleCheck.provider(AdapterFactory.create(feedBackModule2));
  }

   @com.google.errorprone.annotations.CanIgnoreReturnValue
   private FeedBackController injectFields(FeedBackController instance){

    // The presenter is set before the three fields, the same order
    // FeedBackController_MembersInjector.injectMembers uses.
    app.core.controller.PresenterInjector.setPresenter(instance, feedBackController.get());

    app.feedback.di.FeedBackController_MembersInjector.injectAdapter(instance, adapter.get());

    app.feedback.di.FeedBackController_MembersInjector.injectImageClickSubject(instance, imageClickSubject.get());

    app.feedback.di.FeedBackController_MembersInjector.injectActivity(instance, activity.get());

    return instance;
  }

  @java.lang.Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>> provideClickSubject() {

    // Returns the memoized subject, the same instance that inject writes into controllers, so code
    // that gets it here and code that reads it from a controller use one stream.
    return imageClickSubject.get();
  }

  @java.lang.Override
  public void inject(final FeedBackController feedBackController) {

    injectFields(feedBackController);
  }

  public static final class Builder {

     private FeedBackModule2 feedBackModule2;

     private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing module's class when either setter was never
     * called; the two setters may be called in any order.
     */
    public FeedBackBuilder.Component build() {
      if (this.feedBackModule2 == null) {
         throw new IllegalStateException(FeedBackModule2.class.getCanonicalName() + ' ' + "must be set");
      }
      if (this.activityModule == null) {
         throw new IllegalStateException(ActivityModule.class.getCanonicalName() + ' ' + "must be set");
      }
      return new FeedBackComponent(feedBackModule2, activityModule);
    }

    public Builder feedBackModule2(final FeedBackModule2 feedBackModule2) {

      // The setters reject null at once with a NullPointerException, so build's null checks only
      // catch modules that were never set.
      this.feedBackModule2 = dagger.internal.Preconditions.checkNotNull(feedBackModule2);
      return this;
    }

    public Builder activityModule(final ActivityModule activityModule) {

      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
