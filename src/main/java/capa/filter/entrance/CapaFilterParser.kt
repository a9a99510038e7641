/*
 * Routes a filter deeplink bundle either to a filter-selection dialog or straight to the album
 * page, and shows a progress fragment for a single filter. handleFilterBundle reads flags from the
 * bundle; a Leica match shows FilterEntranceDialog, whose chosen filter is passed to
 * openAlbumPage, while the plain case jumps to the album at once. showFilterDetail adds
 * FilterProgressFragment over the content view and removes it after success, cancel or failure.
 * The dialog and the progress fragment need a host that yields a FragmentManager, otherwise
 * nothing is shown.
 */
package capa.filter.entrance

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import capa.filter.bean.FilterEntity
import app.capa.launcher.CapaNavigator
import app.social.capa.v2.framework.router.DeeplinkParamsParser
import app.capa.launcher.CapaEntrance
import xy.utils.device.DelayedExecutor
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.R
import com.lorvodex.pages.CapaDeeplinkUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object CapaFilterParser {

    private fun removeFragment(
        fragmentMgr: FragmentManager,
        fragment: ProgressFragment
    ) {
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved, where a plain commit would throw.
        fragmentMgr.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    // Returns null when the host has no usable fragment manager
    private fun findFragmentManager(host: Any?): FragmentManager? {
        // A fragment only yields a manager while it is added; an activity only while it is neither
        // finishing nor destroyed.
        return when (host) {
            is Fragment -> if (host.isAdded) host.requireActivity().supportFragmentManager else null
            is FragmentActivity -> if (!host.isFinishing && !host.isDestroyed) host.supportFragmentManager else null
            else -> null
        }
    }

    private fun shouldOpenFilter(
        showDialog: Boolean,
        noNoteId: Boolean,
        resourceId: String
    ): Boolean {
        // && binds tighter than ||, so this is true when no dialog is asked for and either
        // no_note_id is set or a resource id is present; showDialog=false, noNoteId=false,
        // resourceId="" gives false.
        return !showDialog && noNoteId || !showDialog && !noNoteId && resourceId.isNotEmpty()
    }

    private fun isLeicaFilter(
        noteId: String,
        noteType: String,
        sourceType: String,
        showDialog: Boolean,
        noNoteId: Boolean
    ): Boolean {
        // The second clause sends every showDialog-with-noNoteId bundle here, and
        // handleFilterBundle checks this before shouldOpenFilter.
        return noteId.isNotEmpty() && noteType.isNotEmpty() && sourceType == "leica_filter" ||
                showDialog && noNoteId
    }

    private fun openAlbumPage(
        host: Any?,
        bundle: Bundle,
        filterId: String,
        filterName: String?,
        requestCode: Int = -1
    ) {
        CapaNavigator.withContext(host) {
            // The direct path passes null, so it adds no guiders; only a dialog selection with a
            // non-empty name does.
            if (filterName?.isNotEmpty() == true) {
                val activityName = "${it.getString(R.string.capa_filter_select_file)} <red>$filterName</> ${it.getString(R.string.capa_filter_filter_effect)}"
                val guiders = CapaDeeplinkUtils.buildGuiders(listOf("album"), listOf(activityName))
                bundle.putString("guiders", guiders)
            }

            val page = """{"page_type":"album"}"""
            bundle.putString("page", page)
            // The filter id is written both into the attach JSON and as note_extra_resource_id.
            bundle.putString("attach", """{"filter":{"id":"${filterId}"}}""")
            bundle.putString("note_extra_resource_id", filterId)
            bundle.putString("key_raw_url", "xhsdiscover://post_new_note")
            // requestCode defaults to -1 when the caller gives none.
            CapaEntrance.jump(it, bundle, requestCode)
        }
    }

    private fun parseBundleAndShowDialog(
        host: Any?,
        bundle: Bundle,
        requestCode: Int = -1,
        filterId: String
    ) {
        // Its return value is ignored; the reads below take values straight from the bundle.
        DeeplinkParamsParser.parse(bundle)
        val noteId = bundle.getString("note_id", "")
        val userId = bundle.getString("user_id", "")
        val trackId = bundle.getString("track_id", "")
        // Any note_type other than "short_note", including a missing one, counts as video.
        val isVideoNote = bundle.getString("note_type", "") != "short_note"
        val firstNoteId = bundle.getString("first_note_id", "")
        val notePosition = bundle.getInt("note_position", 0)
        val isFromUserPage = bundle.getBoolean("isFromUserPage", false)
        val isFromFollowPage = bundle.getBoolean("isFromFollowPage", false)
        val ids = bundle.getString("ids") ?: ""

        val noteFilterBean = NoteFilterBean(
            noteId, userId, trackId, isVideoNote, filterId,
            firstNoteId, notePosition,
            isFromUserPage, isFromFollowPage, ids
        )

        // This flag is written into the same bundle that openAlbumPage later fills and passes to
        // CapaEntrance.jump.
        bundle.putBoolean("is_lecia_filter_dialog", true)

        val dialogListener = object : FilterSelectListener {
            override fun onFilterSelected(filterEntity: FilterEntity?) {
                // A null selection leaves the album page unopened.
                filterEntity?.let {
                    openAlbumPage(host, bundle, it.id, it.cn_name, requestCode)
                }
            }
        }
        showFilterDialog(host, noteFilterBean, dialogListener)
    }

    private fun showFilterDialog(
        host: Any?,
        noteFilterBean: NoteFilterBean,
        entranceListener: FilterSelectListener
    ) {
        // With no usable manager the dialog is never shown and the listener is never called.
        val fragmentMgr = findFragmentManager(host) ?: return
        val entranceDialog = FilterEntranceDialog.newInstance(noteFilterBean)
        entranceDialog.setListener(object : FilterListener {
            override fun onUseFilter(filterProduct: FilterEntity) {
                entranceListener.onFilterSelected(filterProduct)
            }

            override fun onCreatorClick(userId: String, userName: String) {
                // Opens the creator's profile from the dialog's own context, leaving the dialog in
                // place.
                Routers.build("xhsdiscover://other_user_page")
                    .withString("uid", userId)
                    .withString("nickname", userName)
                    .open(entranceDialog.context)
            }
        })
        entranceDialog.show(fragmentMgr, "FilterEntranceDialog")
    }

    private fun addFragmentToContent(
        fragmentMgr: FragmentManager,
        fragment: Fragment
    ) {
        // The commit is queued, then executePendingTransactions() runs later through DelayedExecutor, so the fragment is
        // not attached when this returns.
        fragmentMgr.beginTransaction().add(android.R.id.content, fragment).commit()
        DelayedExecutor.execute(Runnable {
            fragmentMgr.executePendingTransactions()
        })
    }

    fun handleFilterBundle(
        context: Context,
        bundle: Bundle,
        requestCode: Int
    ): Boolean {
        val noteId = bundle.getString("note_id", "")
        val noteType = bundle.getString("note_type", "")
        val sourceType = bundle.getString("extra_resource_type", "")
        // Stringifying accepts a Boolean or a String value; a missing key becomes "null" and so
        // false, and "TRUE" counts as true.
        val showDialog = "${bundle["showDialog"]}".toBoolean()
        val noNoteId = "${bundle["no_note_id"]}".toBoolean()
        // This id is used as the filter id on both paths.
        val resourceId = bundle.getString("note_extra_resource_id", "")

        // Order matters: a bundle matching both checks takes the dialog path.
        return when {
            isLeicaFilter(noteId, noteType, sourceType, showDialog, noNoteId) -> {
                parseBundleAndShowDialog(context, bundle, requestCode, resourceId)
                true
            }
            shouldOpenFilter(showDialog, noNoteId, resourceId) -> {
                openAlbumPage(context, bundle, resourceId, null, requestCode)
                true
            }
            else -> {
                // false tells the caller the bundle was not handled here.
                false
            }
        }
    }

    fun showFilterDetail(
        asContext: Any?,
        filterEntity: FilterEntity,
        entranceListener: FilterSelectListener?
    ) {
        // If the host yields no manager, no fragment is added and the listener gets no callback.
        val fragmentMgr = findFragmentManager(asContext) ?: return
        val progressFragment = FilterProgressFragment.newInstance(filterEntity)

        progressFragment.setProgressListener(object : ProgressListener {
            override fun onSuccess(result: Any?) {
                (result as? FilterEntity)?.let {
                    entranceListener?.onFilterSelected(it)
                }

                removeFragment(fragmentMgr, progressFragment)
            }

            override fun onCancel() {
                entranceListener?.onCancel()
                removeFragment(fragmentMgr, progressFragment)
            }

            override fun onFailure() {
                entranceListener?.onFailure()
                removeFragment(fragmentMgr, progressFragment)
            }
        })

        // Must run after setProgressListener so that the fragment has its listener when it is
        // attached.
        addFragmentToContent(fragmentMgr, progressFragment)
    }
}
