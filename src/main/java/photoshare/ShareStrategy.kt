/*
 * Declares the two operations every share mode implements: starting a share and stopping it.
 */
package photoshare

import android.content.Context

interface ShareStrategy {
    fun share(context: Context, spec: ShareSpec)
    fun stop()
}
