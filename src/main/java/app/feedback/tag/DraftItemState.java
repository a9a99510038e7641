/*
 * Holds an animItem string that starts empty, plus a DRAFT_ITEM key constant.
 */
package app.feedback.tag;

public class DraftItemState {
  public static final String DRAFT_ITEM = "draft_item";

  public String animItem = "";
}
