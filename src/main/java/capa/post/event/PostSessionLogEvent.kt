package capa.post.event

/** A post session's status line, logged through CapaLog.logThrowable. */
class PostSessionLogEvent(message: String) : Throwable(message)
