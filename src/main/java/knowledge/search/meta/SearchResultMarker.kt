/*
 * Declares an empty marker class with no members or behaviour.
 */
package knowledge.search.meta

class SearchResultMarker
