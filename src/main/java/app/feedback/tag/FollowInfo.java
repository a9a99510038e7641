/*
 * Mutable holder of a user id, a follow flag and an optional note id.
 */
package app.feedback.tag;

public class FollowInfo {

  public String noteId;
  public String userId;
  public boolean isFollow;

  /**
   * The two-argument form leaves noteId null.
   */
  public FollowInfo(String userId, boolean isFollow) {

    this(null, userId, isFollow);
  }

  public FollowInfo(String noteId, String userId, boolean isFollow) {

    this.noteId = noteId;
    this.userId = userId;
    this.isFollow = isFollow;
  }
}
