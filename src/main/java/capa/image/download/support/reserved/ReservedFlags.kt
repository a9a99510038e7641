/*
 * Declares an empty class with no members, state or behavior.
 */
package capa.image.download.support.reserved

class ReservedFlags
