/*
 * Pairs a Tag with an int type and a user id. The type and user id are fixed at construction,
 * while mTag, id and is2Selected stay public and writable.
 */
package app.feedback.tag;

import app.entities2.Tag;

public class TagItem {

  /**
   * Type codes run from 0 to 8; the constructor accepts any int without checking it against them.
   */
  public static final int TYPE_USER_NOTE = 0;
  public static final int TYPE_MINE_NOTE = 1;
  public static final int TYPE_RELATE_NOTES = 2;
  public static final int TYPE_RELATE_GOODS = 3;
  public static final int TYPE_SEARCH_RESULT_NOTES = 4;
  public static final int TYPE_SEARCH_RESULT_GOODS = 5;
  public static final int TYPE_RELATE_POI = 6;
  public static final int TYPE_RELATE_AREA = 7;
  public static final int TYPE_RELATE_BRAND = 8;

  public Tag mTag;
  private int mType;
  private String mUserId;
  public String id;
  public boolean is2Selected;

  public TagItem(Tag tag, int type, String userId) {
    mTag = tag;
    mType = type;
    mUserId = userId;
  }

  public int getType() {
    return mType;
  }

  public String getUserId() {
    return mUserId;
  }
}
