/*
 * Empty ThreadDump implementation; compiles only because ThreadDump leaves no abstract members.
 */
package com.lorvodex.capa.v2.feature.videoedit

import app.capa.videoedit.di.ThreadDump

class ObjectGraphListener : ThreadDump
