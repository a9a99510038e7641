package com.app.capa.v2.feature.filterbeautify.event

import app.bgm.BeautyEditManager

/**
 * What the filter and beauty panels open with: the page's beauty settings, which the beauty panel
 * edits.
 */
class FilterInitParams(val beautyEditManager: BeautyEditManager)
