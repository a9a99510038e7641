package app.capa.model

/**
 * A collection of camera props (GET prop_colls).
 */
class PropCollection
