package capa.session

/** 笔记类型掩码 */
const val CAPA_NOTE_TYPE_MASK = 255
