/*
 * Sets the activity and repo fields of a NoteDetailContentPresenter from two Providers, making one
 * get() call each per injectMembers call, activity first. Nothing is checked for null, and either
 * static inject method can be called alone to set one field.
 */
package app.notedetail.content;

import app.base.HostActivity;
import notedetail.feed2.NoteFeedViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NoteDetailContentPresenterInjector implements MembersInjector<NoteDetailContentPresenter> {
  private final Provider<HostActivity> activityProvider;
  private final Provider<NoteFeedViewModel> repoProvider;

  public NoteDetailContentPresenterInjector(
      Provider<HostActivity> activityProvider, Provider<NoteFeedViewModel> repoProvider) {
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<NoteDetailContentPresenter> create(
      Provider<HostActivity> activityProvider, Provider<NoteFeedViewModel> repoProvider) {
    return new NoteDetailContentPresenterInjector(activityProvider, repoProvider);
  }

  @Override
  public void injectMembers(NoteDetailContentPresenter instance) {
    // Each provider is asked once per call, so a provider that builds new objects gives each
    // presenter its own activity or repo.
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentPresenter.activity")
  public static void injectActivity(NoteDetailContentPresenter instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentPresenter.repo")
  public static void injectRepo(NoteDetailContentPresenter instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }
}
