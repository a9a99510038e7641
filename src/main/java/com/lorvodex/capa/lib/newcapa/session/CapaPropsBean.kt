package com.lorvodex.capa.lib.newcapa.session

import app.entities2.tips.VideoTips

/**
 * The camera props a clip was recorded with (Slice.props), handed on with the posted video.
 * Its editing tip (props.tips) comes with the editor's VideoTips.
 */
class CapaPropsBean {
    var tips: VideoTips? = null
}
