package app.notedetail.comment2

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import account.login.api.AccountManager
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.AtUser
import app.entities2.CommentBean
import app.notedetail.stub.CommentRemovedEvent
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.input.comment.R10CommentActivity
import com.telnono.notedetail.R
import com.telnono.notedetail.comment.entities.CommentStateItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import notedetail.comment.ui.model.CommentEmptyItem
import notedetail.comment.ui.model.CommentInfo
import notedetail.comment.ui.model.CommentLoadingItem
import notedetail.comment.ui.model.CommentTextItem
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The comment sheet's list: loads the note's comments page by page, and from its rows replies,
 * likes, deletes one's own comment and expands a comment's replies; every change comes back from
 * NoteCommentModel as a new list with its diff, and the count goes to the sheet's title.
 */
class CommentListController : Controller<CommentListPresenter, CommentListController, CommentListLinker>() {
    @Inject
    lateinit var adapter: MultiTypeAdapter
    @Inject
    lateinit var repo: NoteCommentModel
    @Inject
    lateinit var activity: HostActivity
    @Inject
    lateinit var commentInfo: CommentInfo
    @Inject
    lateinit var commentCountCallBackSubject: PublishSubject<Pair<Int, Boolean>>
    @Inject
    lateinit var videoCommentListTextInputCallBackSubject: PublishSubject<AtUser>

    private var loading = false

    fun adapterPool(): MultiTypeAdapter = adapter

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val rows = CommentItemBinder.Actions(::reply, ::like, ::confirmDelete)
        adapter.register(CommentEmptyItem::class.java, CommentItemBinder<CommentEmptyItem>(rows))
        adapter.register(CommentLoadingItem::class.java, CommentItemBinder<CommentLoadingItem>(rows))
        adapter.register(CommentTextItem::class.java, CommentMoreBinder { item ->
            update(repo.loadMoreSubComments(item.anchorId, item.parentId, item.count))
        })
        adapter.register(CommentStateItem::class.java, CommentStateBinder())
        presenter.bindAdapter(adapter)

        update(repo.loadCommentsFromTop("", "", false))
        presenter.observeLoadMore { !loading && !repo.isCommentLoadCompleted() }
            .subscribeObservableWithProvider(this, { update(repo.loadMoreComments("", "")) }, {})
        presenter.getMirrorKeyboard().onShowCommentKeyboardSubject
            .subscribeObservableWithProvider(this, { (_, commentId, toName) ->
                openInput(commentId.ifEmpty { null }, toName.ifEmpty { null })
            }, {})
    }

    /** Shows a list the model answered with, and the note's comment count in the sheet's title. */
    private fun update(result: Observable<Triple<List<Any>, DiffUtil.DiffResult, Int>>) {
        loading = true
        result.observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { (items, diff, count) ->
                loading = false
                adapter.items = items
                diff.dispatchUpdatesTo(adapter)
                commentInfo.commentCount = count.toLong()
                commentCountCallBackSubject.onNext(Pair(count, true))
            }, {
                loading = false
                it.printStackTrace()
            })
    }

    /** The comment input, for the note or as a reply to a comment; what it posts joins the list. */
    private fun openInput(commentId: String?, replyUserName: String?) {
        R10CommentActivity.show(activity, commentInfo.noteId, commentInfo.commentCount, commentId, replyUserName) { posted ->
            posted?.let { update(repo.publishComment(it)) }
        }
    }

    private fun reply(comment: CommentBean) = openInput(comment.id, comment.user.nickname)

    private fun like(position: Int, comment: CommentBean) {
        update(repo.likeComment(position, comment.id, comment.isLiked))
    }

    /** Only one's own comment can be deleted; it asks first. */
    private fun confirmDelete(comment: CommentBean) {
        if (!AccountManager.isCurrentUser(comment.user.id)) {
            return
        }
        AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.comment_delete))) { _, _ ->
                // One CommentRemovedEvent for each comment gone: the comment and its replies.
                update(repo.deleteComment(comment).doOnNext { (_, _, count) ->
                    repeat((commentInfo.commentCount - count).toInt()) { EventBus.post(CommentRemovedEvent(commentInfo.noteId)) }
                })
            }
            .show()
    }
}
