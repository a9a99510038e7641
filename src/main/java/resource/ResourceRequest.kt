package resource

import com.app.resource.ResourceGroup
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

    /**
     * A group of this one resource, to be fetched by the downloader.
     */
    fun group(): ResourceGroup.Builder = ResourceGroup.Builder(listOf(this))
}
