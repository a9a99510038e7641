package com.lorvodex.capa.lib.bean

/**
 * The creation suite's onboarding guide (GET guide/onboard).
 */
class OnBoardBean
