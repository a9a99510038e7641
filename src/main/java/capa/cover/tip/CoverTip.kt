/*
 * Reads and writes cover detection tips and the cover-set flag in a session's post video info, and
 * mixes them with the cover guide feature flag into boolean checks; writes skip null video info.
 */
package capa.cover.tip

import app.capa.filter2.FeatureFlags
import capa.session.CapaSession

fun clearTips(capaSession: CapaSession) {
    val coverAdvices = capaSession.postModel.videoInfo?.videoCoverDetectTip
    // A null tip list becomes empty here instead of staying null.
    if (coverAdvices == null) {
        capaSession.postModel.videoInfo?.videoCoverDetectTip = mutableListOf()
    }
    capaSession.postModel.videoInfo?.videoCoverDetectTip?.clear()
}

fun insertTip(capaSession: CapaSession, index: Int, message: String) {
    val coverAdvices = capaSession.postModel.videoInfo?.videoCoverDetectTip
    if (coverAdvices == null) {
        capaSession.postModel.videoInfo?.videoCoverDetectTip = mutableListOf()
    }
    // Index must lie in 0..size; on an empty list 0 works and 1 throws.
    capaSession.postModel.videoInfo?.videoCoverDetectTip?.add(index, message)
}

fun getTip(capaSession: CapaSession, index: Int): String {
    return capaSession.postModel.videoInfo?.videoCoverDetectTip?.getOrNull(index) ?: ""
}

/**
 * A stored flag wins; otherwise new posts count as unset and server or draft edits as set, checked
 * in this order.
 */
private fun isCoverSet(capaSession: CapaSession): Boolean = capaSession.postModel.videoInfo?.videoCoverHasSet ?: if (capaSession.postModel.isFromCreate) {
    //新笔记，未设置过封面是false
    false
} else if (capaSession.postModel.isFromServer) {
    //编辑已发布笔记，默认为true
    true
} else if (capaSession.postModel.isFromDraft) {
    //编辑草稿，默认为true
    true
} else {
    false
}

fun markCoverSet(capaSession: CapaSession) {
    capaSession.postModel.videoInfo?.videoCoverHasSet = true
}

fun isCoverUnset(capaSession: CapaSession): Boolean = !isCoverSet(capaSession)

/**
 * True only with the flag on, no cover set and at least one tip; null video info counts as no
 * tips.
 */
fun isCoverTipMissingFlagOn(capaSession: CapaSession): Boolean = FeatureFlags.videoCoverGuideEnable && !isCoverSet(capaSession) && !capaSession.postModel.videoInfo?.videoCoverDetectTip.isNullOrEmpty()

fun isCoverUnsetFlagOff(capaSession: CapaSession): Boolean = !FeatureFlags.videoCoverGuideEnable && !isCoverSet(capaSession)

fun isCoverTipMissingFlagOff(capaSession: CapaSession): Boolean = !FeatureFlags.videoCoverGuideEnable && !isCoverSet(capaSession) && !capaSession.postModel.videoInfo?.videoCoverDetectTip.isNullOrEmpty()

fun isCoverTipMissingFlagOffAlt(capaSession: CapaSession): Boolean {
    return !FeatureFlags.videoCoverGuideEnable && !isCoverSet(capaSession) && !capaSession.postModel.videoInfo?.videoCoverDetectTip.isNullOrEmpty()
}
