package app.capa.model2

/** Sent on the event bus when the image flow is over: the pages still open under it close. */
class FinishEvent
