package app.entities2

/**
 * The answer to an action on the server (follow, block, like...); its callers need only that it
 * came back.
 */
class ActionResponse
