package com.lorvodex.capa.lib.newcapa.capture

/**
 * 脚本拍摄页面（capture_mode=script）：与普通拍摄同一相机预览与拍摄控制器。
 */
class ScriptCaptureFragment : CaptureFragment()
