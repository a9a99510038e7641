/*
 * Declares an empty class with no fields or behaviour.
 */
package holder

class Holder constructor() {

}
