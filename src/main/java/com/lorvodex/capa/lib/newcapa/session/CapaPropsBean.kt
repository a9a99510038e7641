package com.lorvodex.capa.lib.newcapa.session

/**
 * The camera props a clip was recorded with (Slice.props), handed on with the posted video.
 * Its editing tip (props.tips) comes with the editor's VideoTips.
 */
class CapaPropsBean
