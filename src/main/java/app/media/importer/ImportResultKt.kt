package app.media.importer

/**
 * 获取文件的路径，未解析的只会获得原有的路径
 */
@Suppress("FunctionName")
private fun ImportResult.getPath(): String =
  when (this) {
    is UnresolvedImage -> this.path
    is ResolvedImage -> this.path
    is VideoResult -> this.path
  }
