/*
 * Declares an empty class with no members or behavior.
 */
package capa.sticker.stub

class StickerStub {

}
