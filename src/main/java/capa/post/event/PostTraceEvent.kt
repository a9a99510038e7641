package capa.post.event

/** A post session's trace line for debugging, logged through CapaLog.logThrowable. */
class PostTraceEvent(message: String) : Throwable(message)
