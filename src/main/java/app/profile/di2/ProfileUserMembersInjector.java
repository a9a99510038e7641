/*
 * Fills a ProfileUserController from seven providers held since construction, as the standalone
 * MembersInjector form of the component's injection. injectMembers calls get() on each provider
 * once per controller and passes the values, in a fixed order, to the static setters, which write
 * the controller's fields directly. ProfileUserComponent calls the same static setters, so both
 * paths write fields through the same code. Whether values are shared between controllers depends
 * on the providers passed in, not on this class.
 */
package app.profile.di2;

import app.base.HostActivity;
import app.confirm.dialog.ConfirmDialogData;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import app.tracking.userpage.ProfileTracker;
import app.user.profile.model.UserProfileRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ProfileUserMembersInjector implements MembersInjector<ProfileUserController> {
    /**
     * Supplies the presenter, which goes through PresenterInjector rather than a field setter in
     * this class.
     */
    private final Provider<ProfileHeaderPresenter> profileRepo;

    private final Provider<UserProfileRepository> userRepo;

    /**
     * A BehaviorSubject replays its latest UserInfo to new subscribers, unlike the PublishSubject
     * fields below.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> profileUpdateSubject;

    private final Provider<HostActivity> lifecycle;

    /**
     * Boolean follow stream, kept separate from the ConfirmDialogData stream in
     * confirmDialogResult.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEvents;

    private final Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> confirmDialogResult;

    private final Provider<ProfileTracker> tracker;

    /**
     * Only stores the providers; no value is created until injectMembers calls get().
     */
    public ProfileUserMembersInjector(Provider<ProfileHeaderPresenter> profileRepo,
            Provider<UserProfileRepository> userRepo,
            Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> profileUpdateSubject,
            Provider<HostActivity> lifecycle, Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEvents,
            Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> confirmDialogResult,
            Provider<ProfileTracker> tracker) {
        this.profileRepo = profileRepo;
        this.userRepo = userRepo;
        this.profileUpdateSubject = profileUpdateSubject;
        this.lifecycle = lifecycle;
        this.followEvents = followEvents;
        this.confirmDialogResult = confirmDialogResult;
        this.tracker = tracker;
    }

    /**
     * Same as the constructor but typed as MembersInjector; the arguments are positional and must
     * follow the field order.
     */
    public static MembersInjector<ProfileUserController> create2(
            Provider<ProfileHeaderPresenter> profileRepo, Provider<UserProfileRepository> userRepo,
            Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> profileUpdateSubject,
            Provider<HostActivity> lifecycle, Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEvents,
            Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> confirmDialogResult,
            Provider<ProfileTracker> tracker) {
        return new ProfileUserMembersInjector(profileRepo, userRepo, profileUpdateSubject, lifecycle, followEvents, confirmDialogResult, tracker);
    }

    /**
     * The annotation records the target field's full name; the assignment needs activity to be
     * visible from this package, and a null is stored without a check.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.activity")
    public static void injectActivity(ProfileUserController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.confirmDialogResult")
    public static void injectConfirmDialogResult(ProfileUserController instance,
            io.reactivex.subjects.PublishSubject<ConfirmDialogData> confirmDialogResult) {
        // Plain field write like the other setters, with no check on the value.
        instance.confirmDialogResult = confirmDialogResult;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.followEvents")
    public static void injectFollowEvents(ProfileUserController instance, io.reactivex.subjects.PublishSubject<Boolean> followEvents) {
        instance.followEvents = followEvents;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.tracker")
    public static void injectTracker(ProfileUserController instance, ProfileTracker tracker) {
        instance.tracker = tracker;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.userProfileUpdateSubject")
    public static void injectUserProfileUpdateSubject(ProfileUserController instance,
            io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
        instance.userProfileUpdateSubject = userProfileUpdateSubject;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.profile.userInfo.user.ProfileUserController.userRepo")
    public static void injectUserRepo(ProfileUserController instance, UserProfileRepository userRepo) {
        instance.userRepo = userRepo;
    }

    @Override
    public void injectMembers(ProfileUserController instance) {
        // The presenter is set before any field, matching ProfileUserComponent's order; each get()
        // here runs again on every injectMembers call.
        PresenterInjector.injectPresenter(instance, this.profileRepo.get());
        injectUserRepo(instance, this.userRepo.get());
        injectUserProfileUpdateSubject(instance, this.profileUpdateSubject.get());
        injectActivity(instance, this.lifecycle.get());
        injectFollowEvents(instance, this.followEvents.get());
        injectConfirmDialogResult(instance, this.confirmDialogResult.get());
        injectTracker(instance, this.tracker.get());
    }
}
