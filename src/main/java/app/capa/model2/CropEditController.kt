/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package app.capa.model2

class CropEditController
