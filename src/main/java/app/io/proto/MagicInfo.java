/*
 * Gives the proto readers and writers their magic number; MAX_SIZE comes from Limits.
 */
package app.io.proto;

import app.io.base.Limits;

public interface MagicInfo extends Limits {
    int MAGIC_NUMBER = 1598878395;
}
