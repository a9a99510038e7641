package resource

import java.io.File

/**
 * A resource to fetch from url into a local file.
 */
interface ResourceRequest {
    val url: String

    /**
     * Where the resource is kept once fetched.
     */
    val file: File

    /**
     * Whether the resource is already on disk.
     */
    val isReady: Boolean
        get() = file.exists()
}
