package ijk.player.arm64;

/**
 * Empty class with no fields or methods.
 */
public class PlayerArm64Holder {
}
