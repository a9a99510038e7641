package renderkit.share

/**
 * The render kit's engine configuration. BeautyConfig is what its beauty processor is created with;
 * no member of it is read yet.
 */
interface EngineConfig {
    class BeautyConfig
}
