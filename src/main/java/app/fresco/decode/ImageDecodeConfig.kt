package app.fresco.decode

import l.k.l.f.c_2

/**
 * fresco 解码测略
 */
class ImageDecodeConfig constructor(
        imageDecodeOptionsBuilder: c_2<c_2<*>>
) : l.k.l.f.b(imageDecodeOptionsBuilder) {

    /**
     * Equal only to objects of exactly the same runtime class whose fields b through j all match.
     * g is compared with equals and counts as equal when both are null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as l.k.l.f.b
        if (b != that.b) {
            return false
        }

        if (c != that.c) {
            return false
        }

        if (d != that.d) {
            return false
        }

        if (e != that.e) {
            return false
        }

        if (f != that.f) {
            return false
        }

        if (g != null) {
            if (!g.equals(that.g)) {
                return false
            }
        } else if (that.g != null) {
            return false
        }

        if (h != that.h) {
            return false
        }

        if (i != that.i) {
            return false
        }

        return if (j != that.j) false else true
    }
}
