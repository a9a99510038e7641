package app.notedetail.imagegallery.item.di;

import app.base.HostActivity;
import app.entities2.ImageBean;
import app.recyclerview.inject.LifecycleEvent;
import m.MembersInjector;
import m.m.InjectedFieldSignature;
import notedetail.feed2.NoteFeedViewModel;
import p.a.Observable;
import p.a.g1.Subject;
import q.b.Named;
import q.b.Provider;
import s.Pair;
import s.Triple;
import s.t2.t.Function0;

/**
 * Field injector for a gallery item; every injectMembers call reads each provider again, so
 * sharing depends on what the providers return.
 */
public final class ImageGalleryItemControllerMembersInjector implements MembersInjector<PhotoImageInteractor> {
    private final Provider<ImageTrackHolder> controllerProvider;

    private final Provider<Observable<Triple<Function0<Integer>, ImageBean, java.lang.Object>>> eventsProvider;

    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> dataProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<NoteFeedViewModel> repoProvider;

    private final Provider<Subject<java.lang.Object>> actionSubjectProvider;

    /**
     * Argument order must match create(); all six providers are positional with some of similar
     * generic types.
     */
    public ImageGalleryItemControllerMembersInjector(Provider<ImageTrackHolder> controllerProvider, Provider<Observable<Triple<Function0<Integer>, ImageBean, java.lang.Object>>> eventsProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> dataProvider, Provider<HostActivity> activityProvider, Provider<NoteFeedViewModel> repoProvider, Provider<Subject<java.lang.Object>> actionSubjectProvider) {
        this.controllerProvider = controllerProvider;
        this.eventsProvider = eventsProvider;
        this.dataProvider = dataProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.actionSubjectProvider = actionSubjectProvider;
    }

    public static MembersInjector<PhotoImageInteractor> create(Provider<ImageTrackHolder> controllerProvider, Provider<Observable<Triple<Function0<Integer>, ImageBean, java.lang.Object>>> eventsProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> dataProvider, Provider<HostActivity> activityProvider, Provider<NoteFeedViewModel> repoProvider, Provider<Subject<java.lang.Object>> actionSubjectProvider) {
        return new ImageGalleryItemControllerMembersInjector( controllerProvider,  eventsProvider,  dataProvider,  activityProvider,  repoProvider,  actionSubjectProvider);
    }

    /**
     * The signature string names the target field and is kept as it stands, though it differs from
     * this class's package.
     */
    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.item.ImageGalleryItemController.activity")
    public static void setActivity(PhotoImageInteractor instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.item.ImageGalleryItemController.imageGalleryActionSubject")
    @Named("photo_note_image_gallery_action")
    public static void setImageGalleryActionSubject(PhotoImageInteractor instance, Subject<java.lang.Object> imageGalleryActionSubject) {
        instance.imageGalleryActionSubject = imageGalleryActionSubject;
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.item.ImageGalleryItemController.repo")
    public static void setRepo(PhotoImageInteractor instance, NoteFeedViewModel repo) {
        instance.repo = repo;
    }

    @Override
    public void injectMembers(PhotoImageInteractor instance) {
        // Presenter first, then the two recycler-item streams, then item fields; same order as
        // ImageGalleryItemComponent.injectController.
        app.core.controller.PresenterInjector.setPresenter( instance,  this.controllerProvider.get());
        app.recyclerview.inject.RvItemControllerV2MembersInjector.injectUpdateDateObservable( instance,  eventsProvider.get());
        app.recyclerview.inject.RvItemControllerV2MembersInjector.injectLifecycleObservable( instance,  dataProvider.get());
        setActivity( instance,  activityProvider.get());
        setRepo( instance,  repoProvider.get());
        setImageGalleryActionSubject( instance,  actionSubjectProvider.get());
    }
}
