package xy.utils.ext

import java.io.File

//<editor-fold defaultstate="collapsed" desc="Extension function">
/**
 * 如果是檔案就刪除
 */
fun File.deleteIfIsFile() {
    // Directories never pass the isFile check, so only plain files are deleted.
    if (this.isFile && this.exists())
        this.delete()
}

/**
 * 建立資料夾用
 */
fun File.mkdirIfNotExists() {
    // mkdirs also creates missing parent folders.
    if (!this.exists())
        this.mkdirs()
}
//</editor-fold>
