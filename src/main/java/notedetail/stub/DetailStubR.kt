/*
 * Declares DetailStubR, an empty class with no fields or methods.
 */
package notedetail.stub

class DetailStubR {

}
