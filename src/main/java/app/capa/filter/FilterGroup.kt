package app.capa.filter

/**
 * The filter groups the server offers (GET filters, parsed), kept whole in ResourceStores' filter
 * cache; no field of it is read yet.
 */
class FilterGroup
