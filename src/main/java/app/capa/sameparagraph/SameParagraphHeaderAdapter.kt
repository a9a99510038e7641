package app.capa.sameparagraph

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.capa.post.template.paragraph.event.ParagraphEvent
import feature.sameparagraph.model.SameParagraphNote
import app.capa.commons2.DurationFormatter
import app.util3.ImageInfo
import app.recyclerview.inject.AccountStatusHolder
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks
import skin.utils.SkinResourceUtils
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_same_paragraph_header.*
import l.h.a.c
import l.x.a.ScopeProvider
import p.a.b0
import p.a.g1.e

class SameParagraphHeaderAdapter(
    val getType: () -> String,
    val onEvent: e<ParagraphEvent>
) :
    c<SameParagraphNote, AccountStatusHolder>() {

    override fun g(holder: AccountStatusHolder, item: SameParagraphNote) {
        // getType is read on every bind, so the header follows the current type, not the type at
        // construction.
        bindByType(holder, item, getType())
        // A null image becomes an empty ImageInfo rather than skipping the call, so the cover is
        // always rebound.
        val coverImageInfo = ImageInfo(item.image ?: "")
        setCoverImage(holder, coverImageInfo)
        setName(holder, item.name ?: "")
        setSubName(holder, item.subName ?: "")
        setTagName(holder, item.tagName)
        // Every view toggled in this branch is reset in the other, because holders are recycled
        // and would otherwise keep the previous item's state.
        if (getType() == "soundtrack") {
            holder.userLayout.visibility = View.VISIBLE
            holder.collect.visibility = View.VISIBLE
            holder.playingAnim.visibility = View.VISIBLE
            holder.play.visibility = View.VISIBLE

            setNickname(holder, item.creatorName ?: "")
            // The header avatar is built from the same item.image as the cover, not from a
            // separate creator image.
            val header = ImageInfo(item.image ?: "")
            setHeader(holder, header)
            setCollected(holder, item.collectStatus)
            setPlaying(holder, item.playing)
        } else {
            holder.userLayout.visibility = View.GONE
            holder.collect.visibility = View.GONE
            holder.playingAnim.visibility = View.GONE
            holder.play.visibility = View.GONE
            // In the soundtrack branch, setPlaying decides whether coverBg shows, so only this
            // branch hides it explicitly.
            holder.coverBg.visibility = View.GONE
        }

        // Event codes are 1003 for collect, 1004 for the user layout and 1005 for play. Each
        // carries the item bound at this call.
        collectClicks(holder)
            .subscribeObservableWithCrashAndProvider(scopeProvider = ScopeProvider.UNBOUND) {
                onEvent.onNext(ParagraphEvent(1003, item))
            }
        userLayoutClicks(holder)
            .subscribeObservableWithCrashAndProvider(scopeProvider = ScopeProvider.UNBOUND) {
                onEvent.onNext(ParagraphEvent(1004, item))
            }
        playClicks(holder)
            .subscribeObservableWithCrashAndProvider(scopeProvider = ScopeProvider.UNBOUND) {
                onEvent.onNext(ParagraphEvent(1005, item))
            }
    }

    private fun bindByType(holder: AccountStatusHolder, item: SameParagraphNote, type: String) {
        // The "filter" and "music" types, and any other type, leave the desc text and color
        // untouched.
        when (type) {
            "soundtrack" -> {
                setDesc(holder, DurationFormatter.format(item.duration))
                holder.desc.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            }
            "prop" -> {
                setDesc(holder, item.description ?: "")
                holder.desc.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            }
            "filter" -> {
            }
            "music" -> {
            }
        }
    }

    override fun p(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        val view = inflater.inflate(R.layout.capa_same_paragraph_header, parent, false)
        // The header spans every column of the staggered grid
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return AccountStatusHolder(view)
    }

    fun setName(holder: AccountStatusHolder, name: String) {
        holder.name.text = name
    }

    private fun setSubName(holder: AccountStatusHolder, subName: String) {
        holder.subName.text = subName
    }

    private fun setTagName(holder: AccountStatusHolder, tagName: String) {
        holder.tagName.text = tagName
    }

    fun setCategory(holder: AccountStatusHolder, category: String) {
        holder.category.text = category
    }

    private fun setDesc(holder: AccountStatusHolder, desc: String) {
        holder.desc.text = desc
    }

    /**
     * Taps within 500 ms of an accepted tap are dropped, so a quick double tap emits one event.
     */
    private fun playClicks(holder: AccountStatusHolder): b0<Unit> = holder.play.throttleClicks(500L)

    private fun collectClicks(holder: AccountStatusHolder): b0<Unit> = holder.collect.throttleClicks(500L)

    private fun userLayoutClicks(holder: AccountStatusHolder): b0<Unit> = holder.userLayout.throttleClicks(500L)

    fun setNickname(holder: AccountStatusHolder, nickname: String) {
        holder.nickname.text = nickname
        // 12 dp becomes pixels through the system display metrics. At density 2.0 that is 24 px
        // for each side.
        setRightDrawable(
            holder.nickname,
            R.drawable.capa_icon_nns_arrow_right,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        )
    }

    fun setHeader(holder: AccountStatusHolder, imageInfo: ImageInfo) {
        holder.header.setImageInfoWithCache(imageInfo)
    }

    fun setCoverImage(holder: AccountStatusHolder, imageInfo: ImageInfo) {
        holder.cover.setImageInfoWithCache(imageInfo)
    }

    fun setCollected(holder: AccountStatusHolder, isCollected: Boolean) {
        val view = holder.collectText
        val ctx = holder.collectText.context
        if (isCollected) {
            // Passing -1 clears all four compound drawables, not only the left one.
            setLeftDrawable(view, -1)
            view.text = ctx.resources.getString(R.string.capa_collected)
            holder.collect.helper.background(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorYellow))
        } else {
            // 15 dp becomes pixels through the system display metrics. At density 3.0 that is 45
            // px square.
            setLeftDrawable(
                view,
                R.drawable.collect,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
            )
            view.text = ctx.resources.getString(R.string.capa_collect)
            holder.collect.helper.background(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6))
        }
    }

    fun setPlaying(holder: AccountStatusHolder, isPlaying: Boolean) {
        if (isPlaying) {
            holder.play.setImageResource(R.drawable.capa_icon_nns_pause)
            holder.coverBg.visibility = View.GONE
            // The pause icon and a hidden coverBg pair with x() on playingAnim. The play branch
            // pairs the play icon and a visible coverBg with w().
            holder.playingAnim.x()
        } else {
            holder.play.setImageResource(R.drawable.capa_icon_nns_play)
            holder.coverBg.visibility = View.VISIBLE
            holder.playingAnim.w()
        }
    }

    /**
     * A resId of -1 removes every compound drawable. A width or height of 0 falls back to the
     * drawable's minimum size. If the resource cannot be loaded, the view is left unchanged.
     */
    private fun setLeftDrawable(view: TextView, resId: Int, width: Int = 0, height: Int = 0) {
        if (resId == -1) {
            view.setCompoundDrawables(null, null, null, null)
            return
        }
        ContextCompat.getDrawable(view.context, resId)?.let {
            val left = 0
            // Bounds start at (0,0), so the given width and height are the drawn size in pixels.
            val right = if (width == 0) it.minimumWidth else width
            val top = 0
            val bottom = if (height == 0) it.minimumHeight else height
            it.setBounds(left, top, right, bottom)
            view.setCompoundDrawables(it, null, null, null)
        }
    }

    /**
     * This mirrors setLeftDrawable but places the drawable on the right. -1 still clears all four
     * sides, so it also removes any left drawable.
     */
    private fun setRightDrawable(view: TextView, resId: Int, width: Int = 0, height: Int = 0) {
        if (resId == -1) {
            view.setCompoundDrawables(null, null, null, null)
            return
        }
        ContextCompat.getDrawable(view.context, resId)?.let {
            val left = 0
            val right = if (width == 0) it.minimumWidth else width
            val top = 0
            val bottom = if (height == 0) it.minimumHeight else height
            it.setBounds(left, top, right, bottom)
            view.setCompoundDrawables(null, null, it, null)
        }
    }
}
