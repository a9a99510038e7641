package fresco.extensions

/**
 * The receiver of [configure]: a block sets up one image load on it.
 */
class ImageConfigBuilder
