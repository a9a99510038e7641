/*
 * Writes four dependencies into a PrivacyPolicyController. The presenter goes in through
 * PresenterInjector, then the activity, the Subject<Unit> and the DialogType go into the
 * controller's fields. An instance keeps one Provider per value, and injectMembers pulls each of
 * them in that order. The static inject methods each set a single field, and
 * PrivacyPolicyComponent calls them directly with values it has already resolved.
 */
package app.privacy;

import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import kotlin.Unit;

public final class PrivacyPolicyControllerMembersInjector implements MembersInjector<PrivacyPolicyController> {
    private final Provider<PrivacyPolicyPresenter>
        configProvider;

    private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

    private final Provider<Subject<Unit>> subjectProvider;

    private final Provider<DialogType> dialogTypeProvider;

    /**
     * The providers are only stored here. Each get() runs during injectMembers, so values are
     * fetched for every controller injected unless the providers themselves cache.
     */
    public PrivacyPolicyControllerMembersInjector(
        Provider<PrivacyPolicyPresenter> configProvider,
        Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
        Provider<Subject<Unit>> subjectProvider,
        Provider<DialogType> dialogTypeProvider) {
        this.configProvider = configProvider;
        this.activityProvider = activityProvider;
        this.subjectProvider = subjectProvider;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    public static MembersInjector<PrivacyPolicyController> create(
        Provider<PrivacyPolicyPresenter> configProvider,
        Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
        Provider<Subject<Unit>> subjectProvider,
        Provider<DialogType> dialogTypeProvider) {
        return new PrivacyPolicyControllerMembersInjector(
            configProvider, activityProvider, subjectProvider, dialogTypeProvider);
    }

    /**
     * This is a plain field assignment with no null check. PrivacyPolicyComponent checks the
     * activity for null before it calls this.
     */
    @InjectedFieldSignature("com.telnono.index.privacypolicy.PrivacyPolicyController.activity")
    public static void injectActivity(PrivacyPolicyController instance, androidx.appcompat.app.AppCompatActivity activity) {
        instance.activity = activity;
    }

    /**
     * Stores the value into the originalDialogType field. The component passes its memoized
     * DialogType, so every controller it injects receives the same value.
     */
    @InjectedFieldSignature("com.telnono.index.privacypolicy.PrivacyPolicyController.originalDialogType")
    public static void injectDialogType(PrivacyPolicyController instance, DialogType originalDialogType) {
        instance.originalDialogType = originalDialogType;
    }

    @InjectedFieldSignature("com.telnono.index.privacypolicy.PrivacyPolicyController.privacyPolicySubject")
    public static void injectSubject(PrivacyPolicyController instance, Subject<Unit> privacyPolicySubject) {
        instance.privacyPolicySubject = privacyPolicySubject;
    }

    @Override
    public void injectMembers(PrivacyPolicyController instance) {
        PresenterInjector.setPresenter(instance, configProvider.get());
        injectActivity(instance, activityProvider.get());
        injectSubject(instance, subjectProvider.get());
        injectDialogType(instance, dialogTypeProvider.get());
    }
}
