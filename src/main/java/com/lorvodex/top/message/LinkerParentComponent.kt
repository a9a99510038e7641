/*
 * Supplies the dependency that InteractMsgBuilder needs and adds no members of its own.
 */
package com.lorvodex.top.message

import app.message.interact.InteractMsgBuilder

class LinkerParentComponent : InteractMsgBuilder.Dependency
