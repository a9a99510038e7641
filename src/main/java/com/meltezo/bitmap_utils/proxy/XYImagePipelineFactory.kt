/*
 * Replaces the pipeline from Fresco's factory with a DelegatingImagePipeline that wraps the base
 * pipeline, passing two empty sets and null for every other argument. Each call builds a new
 * wrapper around whatever the base factory returns.
 */
package com.meltezo.bitmap_utils.proxy

import java.util.HashSet

import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.imaging.pipeline.proxy.DelegatingImagePipeline

class XYImagePipelineFactory(config: ImagePipelineConfig?) : ImagePipelineFactory(config) {
    override fun getImagePipeline(): DelegatingImagePipeline {
        val config: ImagePipeline = super.getImagePipeline()
        return DelegatingImagePipeline(
            config,
            null,
            HashSet(0),
            HashSet(0),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
