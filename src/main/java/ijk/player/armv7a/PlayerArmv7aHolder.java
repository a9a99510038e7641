package ijk.player.armv7a;

/**
 * Empty class with no fields or methods.
 */
public class PlayerArmv7aHolder {
}
