/*
 * Describes a zip file to download into resourceDir and the folder it unpacks to, both named from
 * renameAs or else the lowercased HashUtils.md5 of the url. The paths are fixed once at
 * construction, while the status methods check the disk on each call. getLocation builds a
 * ResourceLocation from the unzip and delete flags, and resolveUnZippedDirectory picks where the
 * unpacked content actually starts.
 */
package resource

import java.io.File
import java.util.Locale
import xy.utils.device.HashUtils

/**
 * Zip 资源请求对象
 *
 * @property url String zip 文件 url 地址
 * @property autoUnZip Boolean 是否自动解压
 * @property deleteWhenUnzipped Boolean 解压缩后是否删除原始 zip 文件
 * @property downloadedFile File 下载下来的原始 zip 文件
 * @property unZippedDirectory File 解压后的目录
 */
class ZipResource(override val url: String,
                  override val autoUnZip: Boolean = true,
                  override val deleteWhenUnzipped: Boolean = true,
                  private val resourceDir:String,
                  renameAs: String? = null) : FileResourceRequest {
    companion object {
        private const val ZIP_EXTENSION = "zip"
        @JvmStatic
        fun splitName(name: String): Pair<String, String> = try {
            // With no dot, lastIndexOf returns -1, substring throws, and the catch returns two
            // empty strings; "a.b.zip" gives ("a.b", "zip").
            val dotIndex = name.lastIndexOf('.')
            Pair(name.substring(0, dotIndex), name.substring(dotIndex + 1))
        } catch (t: Throwable) {
            Pair("", "")
        }
    }

    private val downloadedFileName: String
    private val unZippedDirectoryName:String
    private val downloadedFile: File
    private val unZippedDirectory: File
    init {

        // The zip and the unzip folder share this base name, so renameAs "skin" gives skin.zip and
        // the folder skin.
        val name=renameAs?:HashUtils.md5(url).lowercase(Locale.US)
        downloadedFileName="$name.zip"
        downloadedFile=File(resourceDir,downloadedFileName)

        this.unZippedDirectoryName=name
        unZippedDirectory =File(resourceDir,name)
    }

    override fun isDownloaded(): Boolean {
        return downloadedFile.exists()
    }

    override fun getDownloadedFile(): File {
        return downloadedFile
    }

    override fun getUnZippedDirectory(): File {
        return unZippedDirectory
    }

    override fun isUnZipped(): Boolean {
        // Counts as unzipped only if the folder exists and has at least one entry; a null from
        // list() counts as not unzipped.
        return unZippedDirectory.exists() && unZippedDirectory.isDirectory && (unZippedDirectory.list()?.let { it.isNotEmpty() }
            ?: false)
    }

    /**
     *  真实资源加载路径的目标文件目录
     */
    override fun getLocation(): ResourceLocation {
        var l= ResourceLocation(this)
        // Each flag adds one step, in this order; with both flags false the location is built only
        // from this resource.
        if (autoUnZip) {
            l=l.withDirectory(getUnZippedDirectory())
        }
        if (deleteWhenUnzipped) {
            l=l.deleteAfterUnzip()
        }
        return l;
    }

    override fun resolveUnZippedDirectory(): File {
        if (isUnZipped()) {
            var themeRoot=File("")
            var alreadyHaveThemeFile=false
            // Keeps the last non-hidden subfolder in list order whose path lacks MACOSX.
            for (name in unZippedDirectory.list()) {
                val sf = File("${unZippedDirectory.absolutePath}${File.separator}$name")
                if (sf.isDirectory && !sf.isHidden && !sf.path.contains("MACOSX")) {
                    themeRoot=sf;
                }
                if (sf.isFile && sf.name.contains("theme.json")) {
                    alreadyHaveThemeFile=true;
                }
            }
            // That subfolder is returned only when the top level holds no file whose name contains
            // theme.json, so an archive wrapped in one extra folder is unwrapped.
            if (themeRoot.path.isNotEmpty() && !alreadyHaveThemeFile) {
                return themeRoot;
            }
            return unZippedDirectory;
        }
        return unZippedDirectory
    }

    override fun toString(): String {
        val file = "zipFile=${getDownloadedFile()}(exists=${isDownloaded()})"
        val unzippedFile = "unZippedFolder=${unZippedDirectory}(exists=${isUnZipped()})"
        return "ZipResource($file$unzippedFile)"
    }

}
