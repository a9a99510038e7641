/*
 * Fluent builder that collects engine options and an optional shared GL context, then builds a
 * BeautyEngine as the EngineConfig. setConfig must be called before build, because config is
 * lateinit and reading it unset throws.
 */
package renderkit.share

import android.content.Context
import app.media.capture.camera.gl.GlEnvironment
import app.media.capture.renderkit.beauty.BeautyEngine

class RenderConfigBuilder internal constructor(private val context: Context) {
    private lateinit var config: EngineConfig.Options
    private var sharedContext: GlEnvironment.EnvironmentConfig? = null

    fun build(): EngineConfig {
        return BeautyEngine(context, config, sharedContext)
    }


    fun setConfig(config: EngineConfig.Options): RenderConfigBuilder {
        this.config = config
        return this
    }

    fun setSharedContext(sharedContext: GlEnvironment.EnvironmentConfig?): RenderConfigBuilder {
        this.sharedContext = sharedContext
        return this
    }
}
