package app.capa.beauty

/**
 * The beauty settings the server offers the camera (GET beautys_new), kept whole in
 * ResourceStores' beauty cache; no field of it is read yet.
 */
class BeautyList
