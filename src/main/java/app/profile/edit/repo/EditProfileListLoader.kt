/*
 * Turns the user's profile into the rows of the edit-profile list, and pairs each new row list
 * with a DiffUtil result measured against the last stored list. loadEditProfile drives the flow.
 * The fetched ProfileInfo goes through buildProfileEditItems, the emitted list is kept in editList
 * when it is non-empty, and any error is replaced by placeholder rows from
 * buildPlaceholderEditItems. Both builders read editList as the old list, which links one load to
 * the next. userModel must be injected before loadEditProfile is called.
 */
package app.profile.edit.repo

import app.profile.edit.model.EditCommonInfo
import profile.edit.ProfileInfo
import app.user.profile.model.UserApi
import com.lorvodex.top.profile.R
import androidx.recyclerview.widget.DiffUtil
import java.util.Collections
import io.reactivex.Observable
import javax.inject.Inject

class EditProfileListLoader(
    private val isBrandAccount: Boolean
) {

    @Inject
    lateinit var userModel: EditProfileModel

    @Inject
    lateinit var profileService: UserApi

    /**
     * Starts empty and then holds the last non-empty list from a successful load; it is the old
     * list for every diff and, when not refreshing, the base that the builders copy.
     */
    private var editList: List<Any> = Collections.synchronizedList(ArrayList())

    fun loadEditProfile(isRefresh: Boolean): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        return userModel.loadEditProfileInfo()
            .map { buildProfileEditItems(it, isRefresh) }
            .doAfterNext {
                // Placeholder results never pass through here because onErrorReturn sits
                // downstream, so editList keeps only lists built from real profile data; an empty
                // list, such as a non-refresh load while editList is still empty, leaves it
                // unchanged.
                if (it.first.isNotEmpty()) {
                    editList = it.first
                }
            }
            .onErrorReturn { buildPlaceholderEditItems(isRefresh) }
    }

    /**
     * 计算两个列表diff
     */
    private fun calculateDiff(newList: List<Any>, oldList: List<Any>, detectMoves: Boolean = false): Pair<List<Any>, DiffUtil.DiffResult> {
        val diffCallback = DiffCallback(oldList, newList)
        // DiffUtil computes on the calling thread; with detectMoves false, moved rows show up as
        // removals plus insertions.
        val diffRes = DiffUtil.calculateDiff(diffCallback, detectMoves)
        return Pair(newList, diffRes)
    }

    /**
     * 占位符的Item列表
     */
    private fun buildPlaceholderEditItems(isRefresh: Boolean): Pair<List<Any>, DiffUtil.DiffResult> {
        // 非刷新时在已有列表后追加
        val list = if (isRefresh) ArrayList<Any>() else ArrayList(editList)
        // Brand accounts get five placeholder rows and other accounts nine, each with a null
        // value.
        if (isBrandAccount) {
            list.add(EditCommonInfo(R.string.matrix_ed_avatar, true, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_brand_nickname, true, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_brand_sign, true, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_cover, true, null, null))
            list.add(EditCommonInfo(R.string.matrix_profile_red_id_code, true, null, null))
        } else {
            list.add(EditCommonInfo(R.string.matrix_ed_avatar, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_nickname, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_xingbie, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_profile_ed_birthday, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_profile_chose_address, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_sign, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_cover, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_ed_school, false, null, null))
            list.add(EditCommonInfo(R.string.matrix_profile_red_id_code, false, null, null))
        }
        return calculateDiff(list, editList)
    }

    /**
     * 创建Item列表
     */

    private fun buildProfileEditItems(profileNewInfo: ProfileInfo, isRefresh: Boolean): Pair<List<Any>, DiffUtil.DiffResult> {
        // 仅在刷新时重新创建用户信息列表
        val list = if (isRefresh) ArrayList<Any>() else ArrayList(editList)
        // Without refresh nothing is added, so the result is a copy of editList and its diff
        // against editList shows no change.
        if (isRefresh) {
            // A refresh builds three rows for brand accounts and six for others, each carrying the
            // matching ProfileInfo field.
            if (isBrandAccount) {
                list.add(EditCommonInfo(R.string.matrix_ed_avatar, true, profileNewInfo.image, null))
                list.add(EditCommonInfo(R.string.matrix_ed_brand_nickname, true, profileNewInfo.nickname, null))
                list.add(EditCommonInfo(R.string.matrix_ed_brand_sign, true, profileNewInfo.desc, null))
            } else {
                list.add(EditCommonInfo(R.string.matrix_ed_avatar, false, profileNewInfo.image, null))
                list.add(EditCommonInfo(R.string.matrix_ed_nickname, false, profileNewInfo.nickname, null))
                list.add(EditCommonInfo(R.string.matrix_ed_xingbie, false, profileNewInfo.gender, null))
                list.add(EditCommonInfo(R.string.matrix_profile_ed_birthday, false, profileNewInfo.birthday, null))
                list.add(EditCommonInfo(R.string.matrix_profile_chose_address, false, profileNewInfo.location, null))
                list.add(EditCommonInfo(R.string.matrix_ed_sign, false, profileNewInfo.desc, null))
            }
        }
        return calculateDiff(list, editList)
    }
}
