/*
 * Reports the release-queue switch as on only when the experiment value under its key equals 1.
 */
package anim.engine

import abtest.getExp

object AnimQueueConfig {
    const val FLAG_ANIM_RELEASE_QUEUE_EVENT = "andr_anim_release_quene"
    fun isReleaseQueueEnabled(): Boolean {
        return getExp()[FLAG_ANIM_RELEASE_QUEUE_EVENT, Int::class] == 1
    }
}
