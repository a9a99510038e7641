package capa.filterbeautify.marker

/**
 * 这是一个标记性的接口
 */
interface FilterBeautifyMarker
