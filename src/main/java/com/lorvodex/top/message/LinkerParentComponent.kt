package com.lorvodex.top.message

/**
 * Empty parent component: the builder needs no dependencies from this screen.
 */
class LinkerParentComponent : MsgBuilder.ParentComponent
