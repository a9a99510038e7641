/*
 * Builds the bottom-sheet action menus as ActionDialog instances. Each public factory method fills
 * a new list of ActionItem rows, setting a label (mostly from string resources), a background
 * drawable, an id, a colour resource and a text size. It then hands that list and the caller's
 * OnActionClickListener to a new ActionDialog. Boolean parameters decide which rows join, and rows
 * are appended in the order they should appear. No state is shared between calls: every method is
 * static and builds a fresh list and dialog, with the private create*Item helpers and
 * addOptionalItems supplying rows reused by several menus.
 */
package dialog.menu;

import android.content.Context;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so the factory methods can be called in any order and from any place that has a
 * Context.
 */
public class BottomDialogFactory {
    /**
     * Produces a one-row menu holding only the copy action.
     */
    public static ActionDialog createDefaultMenu(Context context,
                                                 OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        // 复制
        ActionItem item = new ActionItem();
        item.text = context.getResources().getString(R.string.widgets_common_copy);
        // The single row uses widgets_common_nomal_round, where menus with several rows use top,
        // middle and bottom variants.
        item.iconRes = R.drawable.widgets_common_nomal_round;
        // This copy row is tagged with the widgets_common_btn_copy id, so the listener receives
        // that id when it is tapped.
        item.id = R.id.widgets_common_btn_copy;
        // The copy row takes the same widgets_bottom_dialog_remove colour used for the delete and
        // remove rows elsewhere in this class.
        item.colorRes = R.color.widgets_bottom_dialog_remove;
        item.textSize = 17;
        actionList.add(item);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * 追加回复、举报、删除选项
     *
     * @param appendAuthor 是否追加删除选项
     * @param appendCopy   是否追加举报选项（copyStyle 为 false 时）
     * @param copyStyle    为 true 时不追加回复和举报选项
     */
    private static void addOptionalItems(Context contxet,
                                         boolean appendAuthor, boolean appendCopy, boolean copyStyle,
                                         List<ActionItem> list) {
        // The reply row is added whenever copyStyle is false, regardless of the other two flags.
        // With appendAuthor=true, appendCopy=true and copyStyle=false the list gains [reply,
        // report, delete]; with copyStyle=true it gains only [delete], or nothing if appendAuthor
        // is false.
        if (!copyStyle) {
            list.add(createRepItem(contxet));
        }
        // Report needs both appendCopy and no copyStyle, so appendCopy alone never adds a row in
        // copy style.
        if (appendCopy && !copyStyle) {
            list.add(createReportItem(contxet));
        }
        // Delete depends only on appendAuthor and always comes last, after any reply or report
        // row.
        if (appendAuthor) {
            list.add(createDeleteItem(contxet));
        }
    }


    /**
     * Four rows in fixed order: like/unlike, reply, view note, report. createCommentOwnerMenu
     * builds the same rows plus a delete row at the end.
     */
    public static ActionDialog createCommentMenu(Context context,
                                          OnActionClickListener onActionClickListener, boolean isLiked) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();


        //点赞
        ActionItem commentLikeItem = new ActionItem();
        // isLiked only switches the label between the unlike and like strings; the row keeps the
        // same id either way, so the listener must track the liked state itself.
        commentLikeItem.text = isLiked ? context.getResources().getString(R.string.widgets_comment_unlike)
                : context.getResources().getString(R.string.widgets_comment_title_like);
        commentLikeItem.iconRes = R.drawable.widgets_common_top_round;
        commentLikeItem.id = R.id.widgets_common_btn_like;
        commentLikeItem.colorRes = R.color.widgets_bottom_dialog_normal;
        commentLikeItem.textSize = 17;
        actionList.add(commentLikeItem);

        // 回复
        ActionItem repItem = new ActionItem();
        repItem.text = context.getResources().getString(R.string.widgets_common_btn_rep);
        repItem.iconRes = R.drawable.widgets_common_white_to_gray;
        repItem.id = R.id.widgets_common_btn_rep;
        repItem.colorRes = R.color.widgets_bottom_dialog_normal;
        repItem.textSize = 17;
        actionList.add(repItem);

        // The view-note row sits third of four yet uses widgets_common_top_round, while the owner
        // variant gives it widgets_common_white_to_gray.
        ActionItem item = new ActionItem();
        item.text = context.getResources().getString(R.string.widgets_note_comment_title);
        item.iconRes = R.drawable.widgets_common_top_round;
        item.id = R.id.widgets_common_btn_look;
        item.colorRes = R.color.widgets_bottom_dialog_normal;
        item.textSize = 17;
        actionList.add(item);

        // 举报
        ActionItem reportItem = new ActionItem();
        reportItem.text = context.getResources().getString(R.string.widgets_reporttoxhs);
        reportItem.iconRes = R.drawable.widgets_common_bottom_round;
        reportItem.id = R.id.widgets_common_btn_report;
        reportItem.colorRes = R.color.widgets_bottom_dialog_normal;
        reportItem.textSize = 17;
        actionList.add(reportItem);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * The list starts empty and only addOptionalItems fills it. With all three flags false it
     * holds just the reply row; with copyStyle=true and appendAuthor=false it stays empty.
     */
    public static ActionDialog createMenuWithFlags(Context context,
                                                   boolean appendAuthor, boolean appendCopy, boolean copyStyle,
                                                   OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        ArrayList<ActionItem> actionList = new ArrayList<>();
        // 可选
        addOptionalItems(context, appendAuthor, appendCopy, copyStyle, actionList);
        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);
        return dialog;
    }

    /**
     * Same rows and ids as createCommentMenu, followed by a delete row. The middle rows here use
     * widgets_common_white_to_gray, and the delete row takes widgets_common_bottom_round.
     */
    public static ActionDialog createCommentOwnerMenu(Context context,
                                                OnActionClickListener onActionClickListener, boolean isLiked) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();


        //点赞
        ActionItem commentLikeItem = new ActionItem();
        commentLikeItem.text = isLiked ? context.getResources().getString(R.string.widgets_comment_unlike)
                : context.getResources().getString(R.string.widgets_comment_title_like);
        commentLikeItem.iconRes = R.drawable.widgets_common_top_round;
        commentLikeItem.id = R.id.widgets_common_btn_like;
        commentLikeItem.colorRes = R.color.widgets_bottom_dialog_normal;
        commentLikeItem.textSize = 17;
        actionList.add(commentLikeItem);

        // 回复
        ActionItem repItem = new ActionItem();
        repItem.text = context.getResources().getString(R.string.widgets_common_btn_rep);
        repItem.iconRes = R.drawable.widgets_common_top_round;
        repItem.id = R.id.widgets_common_btn_rep;
        repItem.colorRes = R.color.widgets_bottom_dialog_normal;
        repItem.textSize = 17;
        actionList.add(repItem);

        ActionItem item = new ActionItem();
        item.text = context.getResources().getString(R.string.widgets_note_comment_title);
        item.iconRes = R.drawable.widgets_common_white_to_gray;
        item.id = R.id.widgets_common_btn_look;
        item.colorRes = R.color.widgets_bottom_dialog_normal;
        item.textSize = 17;
        actionList.add(item);

        // 举报
        ActionItem reportItem = new ActionItem();
        reportItem.text = context.getResources().getString(R.string.widgets_reporttoxhs);
        reportItem.iconRes = R.drawable.widgets_common_white_to_gray;
        reportItem.id = R.id.widgets_common_btn_report;
        reportItem.colorRes = R.color.widgets_bottom_dialog_normal;
        reportItem.textSize = 17;
        actionList.add(reportItem);

        // 删除
        ActionItem deleteItem = new ActionItem();
        // The delete row uses the widgets_bottom_dialog_remove colour, unlike the normal colour of
        // the four rows above it.
        deleteItem.text = context.getResources().getString(R.string.widgets_common_btn_del);
        deleteItem.iconRes = R.drawable.widgets_common_bottom_round;
        deleteItem.id = R.id.widgets_common_btn_del;
        deleteItem.colorRes = R.color.widgets_bottom_dialog_remove;
        deleteItem.textSize = 17;
        actionList.add(deleteItem);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * Single-row menu holding only the view-note action, built the same way as that row in the
     * comment menus.
     */
    public static ActionDialog createNoteTitleMenu(Context context,
                                                   OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();


        ActionItem item = new ActionItem();
        item.text = context.getResources().getString(R.string.widgets_note_comment_title);
        item.iconRes = R.drawable.widgets_common_top_round;
        item.id = R.id.widgets_common_btn_look;
        item.colorRes = R.color.widgets_bottom_dialog_normal;
        item.textSize = 17;
        actionList.add(item);


        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * Delegates with hideEdit=false, so both the edit-cover and replace-cover rows appear.
     */
    public static ActionDialog createCoverMenu(Context context,
                                               OnActionClickListener onActionClickListener) {
        return createCoverMenuWithOption(context, false, onActionClickListener);
    }

    /**
     * With hideEdit=false the list is [edit cover, replace cover]; with hideEdit=true it is just
     * [replace cover].
     */
    public static ActionDialog createCoverMenuWithOption(Context context,
                                                         boolean hideEdit,
                                                         OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        // The edit-cover item is declared inside this block, so the later `item` declaration for
        // the replace row does not clash with it.
        if (!hideEdit) {
            // 编辑封面
            ActionItem item = new ActionItem();
            item.text = context.getResources().getString(R.string.widgets_edit_cover);
            item.iconRes = R.drawable.widgets_common_top_round;
            item.id = R.id.widgets_edit_cover;
            item.colorRes = R.color.widgets_bottom_dialog_normal;
            item.textSize = 17;
            actionList.add(item);
        }

        // 更换封面
        ActionItem item = new ActionItem();
        item.text = context.getResources().getString(R.string.widgets_replace_cover);
        item.iconRes = R.drawable.widgets_common_bottom_round;
        item.id = R.id.widgets_replace_cover;
        item.colorRes = R.color.widgets_bottom_dialog_normal;
        item.textSize = 17;
        actionList.add(item);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);
        return dialog;
    }

    /**
     * Two rows: view album, then the not-interested row.
     */
    public static ActionDialog createViewAlbumMenu(Context context,
                                                   OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        // 查看专辑
        ActionItem editCancel = new ActionItem();
        editCancel.colorRes = R.color.widgets_bottom_dialog_normal;
        editCancel.textSize = 17;
        // The label is a literal string rather than a resource lookup, so it does not follow the
        // string resources used by every other row here.
        editCancel.text = "查看专辑";
        editCancel.id = R.id.widgets_view_album;
        actionList.add(editCancel);

        // 不喜欢
        ActionItem noLikes = new ActionItem();
        noLikes.text = context.getResources().getString(R.string.widgets_no_like_it);
        noLikes.iconRes = R.drawable.widgets_common_bottom_round;
        noLikes.id = R.id.widgets_no_like_it;
        noLikes.colorRes = R.color.widgets_bottom_dialog_normal;
        noLikes.textSize = 17;
        actionList.add(noLikes);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }


    /**
     * Delegates with hideEdit=false, so the edit row is always present; showRemove and hasFilters
     * are passed through unchanged.
     */
    public static ActionDialog createPicMenu(
            Context context,
            boolean showRemove,
            boolean hasFilters,
            OnActionClickListener onActionClickListener) {
        return createPicMenuWithOptions(context, false, showRemove, hasFilters, onActionClickListener);
    }

    /**
     * hasFilters is accepted but not read in this method. With showRemove=true and hideEdit=false
     * the list is [remove, edit]. With showRemove=false and hideEdit=true the list is empty.
     */
    public static ActionDialog createPicMenuWithOptions(
            Context context,
            boolean hideEdit,
            boolean showRemove,
            boolean hasFilters,
            OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        // The remove row comes first and takes widgets_common_top_round together with the remove
        // colour.
        if (showRemove) {
            // 删除
            ActionItem remove = new ActionItem();
            remove.text = context.getResources().getString(R.string.widgets_remove_pic);
            remove.iconRes = R.drawable.widgets_common_top_round;
            remove.id = R.id.widgets_remove_pic;
            remove.colorRes = R.color.widgets_bottom_dialog_remove;
            remove.textSize = 17;
            actionList.add(remove);
        }

        // The edit row uses widgets_common_white_to_gray, including when it is the only row.
        if (!hideEdit) {
            // 编辑
            ActionItem edit = new ActionItem();
            edit.text = context.getResources().getString(R.string.widgets_edit_pic);
            edit.iconRes = R.drawable.widgets_common_white_to_gray;
            edit.id = R.id.widgets_edit_pic;
            edit.colorRes = R.color.widgets_bottom_dialog_normal;
            edit.textSize = 17;
            actionList.add(edit);
        }

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * The info row always comes first, then an optional copy row, then the rows from
     * addOptionalItems. For example, copyStyle=true with appendAuthor=true gives [info, copy,
     * delete]. copyStyle=false, appendCopy=true and appendAuthor=false gives [info, reply,
     * report].
     */
    public static ActionDialog createMenuWithInfo(Context context,
                                                  boolean appendAuthor, boolean appendCopy, boolean copyStyle, String info,
                                                  OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();
        // 备注信息
        actionList.add(createInfoItem(info));
        // copyStyle controls both branches: here it adds copy, and inside addOptionalItems it
        // suppresses reply and report, so those rows never sit beside copy.
        if (copyStyle) {
            actionList.add(createCopyItem(context));
        }
        // 可选
        addOptionalItems(context, appendAuthor, appendCopy, copyStyle, actionList);
        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);
        return dialog;
    }

    /**
     * The title row is always first and post is always present. For example, isPicStyle=true gives
     * [title, continue editing, post] whatever fromDraft is. isPicStyle=false with fromDraft=true
     * gives [title, post, update draft].
     */
    public static ActionDialog createPublishMenu(
            Context context,
            boolean isPicStyle,
            boolean fromDraft,
            OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        // This header row is given no id, only smaller 14-size text in a grey theme colour and a
        // white top-round background.
        ActionItem title = new ActionItem();
        title.text = context.getResources().getString(R.string.widgets_edit_previous);
        title.iconRes = R.drawable.widgets_common_top_round_white;
        title.colorRes = R.color.xhsTheme_colorGrayLevel3;
        title.textSize = 14;
        actionList.add(title);

        // Continue editing appears only for the picture style, placed between the header and the
        // post row.
        if (isPicStyle) {
            // 继续编辑
            ActionItem cancel = new ActionItem();
            cancel.text = context.getResources().getString(R.string.widgets_continue_edit);
            cancel.iconRes = R.drawable.widgets_common_white_to_gray;
            cancel.id = R.id.widgets_continue_edit;
            cancel.colorRes = R.color.widgets_bottom_dialog_normal;
            cancel.textSize = 17;
            actionList.add(cancel);
        }

        // 发布
        ActionItem confirm = new ActionItem();
        confirm.text = context.getResources().getString(R.string.widgets_post_note);
        confirm.iconRes = R.drawable.widgets_common_white_to_gray;
        confirm.id = R.id.widgets_post_note;
        // The post row uses the widgets_bottom_dialog_remove colour instead of the normal one.
        confirm.colorRes = R.color.widgets_bottom_dialog_remove;
        confirm.textSize = 17;
        actionList.add(confirm);


        // The draft row requires fromDraft and the non-picture style, so the two conditional rows
        // in this menu never appear together.
        if (fromDraft && !isPicStyle) {
            // 更新草稿
            ActionItem saveDraft = new ActionItem();
            saveDraft.text = context.getResources().getString(R.string.widgets_from_draft);
            saveDraft.iconRes = R.drawable.widgets_common_bottom_round;
            saveDraft.id = R.id.widgets_from_draft;
            saveDraft.colorRes = R.color.widgets_bottom_dialog_normal;
            saveDraft.textSize = 17;
            actionList.add(saveDraft);
        }

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);
        return dialog;
    }


    /**
     * Three rows in fixed order: a 14-size confirmation header with no id, save to draft, then
     * confirm exit.
     */
    public static ActionDialog createExitConfirmMenu(Context context,
                                                     OnActionClickListener onActionClickListener) {
        // 统一的菜单布局
        List<ActionItem> actionList = new ArrayList<>();

        ActionItem title = new ActionItem();
        title.text = context.getResources().getString(R.string.widgets_is_confirm_exit);
        title.iconRes = R.drawable.widgets_common_top_round_white;
        title.colorRes = R.color.xhsTheme_colorGrayLevel3;
        title.textSize = 14;
        actionList.add(title);

        // 保存到草稿箱
        ActionItem saveDraft = new ActionItem();
        saveDraft.text = context.getResources().getString(R.string.widgets_save_to_draft);
        saveDraft.iconRes = R.drawable.widgets_common_white_to_gray;
        saveDraft.id = R.id.widgets_save_to_draft;
        saveDraft.colorRes = R.color.widgets_bottom_dialog_normal;
        saveDraft.textSize = 17;
        actionList.add(saveDraft);

        // 确认退出
        ActionItem confirm = new ActionItem();
        confirm.text = context.getResources().getString(R.string.widgets_confirm_exit);
        confirm.iconRes = R.drawable.widgets_common_bottom_round;
        // The confirm-exit row carries the widgets_continue_cancel id, so that is the value
        // listeners must match to handle confirming the exit.
        confirm.id = R.id.widgets_continue_cancel;
        confirm.colorRes = R.color.widgets_bottom_dialog_normal;
        confirm.textSize = 17;
        actionList.add(confirm);

        // 加载UI
        ActionDialog dialog = new ActionDialog(context, actionList,
                onActionClickListener);

        return dialog;
    }

    /**
     * 描述信息
     */
    private static ActionItem createInfoItem(String info) {
        // Sets no iconRes. It uses 12-size text in grey level 2, and its label is the caller's
        // string used as given, with no resource lookup.
        ActionItem item = new ActionItem();
        item.text = info;
        item.id = R.id.widgets_common_btn_comment_info;
        item.colorRes = R.color.xhsTheme_colorGrayLevel2;
        item.textSize = 12;
        return item;
    }

    /**
     * Shares its id with the copy row of createDefaultMenu but sets no iconRes and uses the
     * navi-blue colour. It is added only by createMenuWithInfo when copyStyle is true.
     */
    private static ActionItem createCopyItem(Context context) {
        ActionItem copy = new ActionItem();
        copy.text = context.getResources().getString(R.string.widgets_common_btn_copy);
        copy.id = R.id.widgets_common_btn_copy;
        copy.colorRes = R.color.xhsTheme_colorNaviBlue;
        copy.textSize = 17;
        return copy;
    }

    /**
     * 删除按钮
     */
    private static ActionItem createDeleteItem(Context context) {
        // Uses the same id as the delete row in createCommentOwnerMenu but a red theme colour and
        // no icon. It is reached only through addOptionalItems when appendAuthor is true.
        ActionItem author = new ActionItem();
        author.text = context.getResources().getString(R.string.widgets_common_btn_del);
        author.id = R.id.widgets_common_btn_del;
        author.colorRes = R.color.xhsTheme_colorRed;
        author.textSize = 17;
        return author;
    }

    /**
     * 回复按钮
     */
    private static ActionItem createRepItem(Context context) {
        // Has the same label and id as the reply rows in the comment menus, but no icon and a
        // navi-blue colour. addOptionalItems adds it whenever copyStyle is false.
        ActionItem author = new ActionItem();
        author.text = context.getResources().getString(R.string.widgets_common_btn_rep);
        author.id = R.id.widgets_common_btn_rep;
        author.colorRes = R.color.xhsTheme_colorNaviBlue;
        author.textSize = 17;
        return author;
    }

    /**
     * 举报
     */
    private static ActionItem createReportItem(Context context) {
        // Uses widgets_common_btn_report as its label, a different string from the
        // widgets_reporttoxhs label of the report rows in the comment menus, while keeping the
        // same id.
        ActionItem report = new ActionItem();
        report.text = context.getResources().getString(R.string.widgets_common_btn_report);
        report.id = R.id.widgets_common_btn_report;
        report.colorRes = R.color.xhsTheme_colorRed;
        report.textSize = 17;
        return report;
    }

    /**
     * Every factory method passes the caller's implementation straight to ActionDialog. The int it
     * receives is compared against the R.id values assigned to the rows above.
     */
    public interface OnActionClickListener {
        void onClick(int id);
    }
}
