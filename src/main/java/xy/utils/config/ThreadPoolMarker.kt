package xy.utils.config

/**
 * 标记接口
 */
internal interface ThreadPoolMarker
