package com.lorvodex.top.webview

import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

/**
 * The bridge a page reaches as "xhsbridge".
 */
class XhsWebViewBridge : IXYWebViewBridge()
