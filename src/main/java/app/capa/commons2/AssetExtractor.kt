/*
 * Copies the entries listed under an asset directory into a same-named folder below a local parent
 * directory, and returns that folder. An entry is rewritten only if its local copy is missing, is
 * not a regular file, or fails AssetVerifier.verify. Any exception gives null.
 */
package app.capa.commons2

import android.content.Context
import app.capa.init.AssetVerifier
import java.io.File
import java.io.FileOutputStream

object AssetExtractor {

    fun extractAssets(context: Context, assetPathDir: String, localParentDir: String): File? {
        try {
            val target = File(localParentDir, assetPathDir)
            if (!target.isDirectory) {
                target.mkdirs()
            }

            // A null listing still returns the created folder, which may be empty.
            val namelist = context.assets.list(assetPathDir) ?: return target
            for (name in namelist) {
                val file = File(target, name)
                val assetFile = assetPathDir + File.separator + name
                if (!file.exists() || !file.isFile || !AssetVerifier.verify(context, file.absolutePath, assetFile)) {
                    context.assets.open(assetFile).use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
            return target
        } catch (ignored: Exception) {
        }

        return null
    }

}
