package app.capa.model

/**
 * A camera prop from the server (GET props, use_prop).
 */
class Prop
