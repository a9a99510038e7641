/*
 * Hands out texture ids by size. A stored texture with the same width and height is reused;
 * otherwise a new one is created, sized and kept. Textures stay in the list until releaseAll frees
 * them all.
 */
package app.texture.cache

class TextureCache {

    private val processingTextureList = mutableListOf<Texture>()

    /**
     * 获取纹理ID
     */
    fun acquireTexture(width: Int, height: Int): Int {
        //如果有相同尺寸的纹理，复用
        val processingTextures = processingTextureList.filter {
            it.width == width &&
                    it.height == height
        }
        if (processingTextures.isNotEmpty()) {
            // With several matches the newest is returned, and the same id can go to more than one
            // caller.
            return processingTextures.last().id
        }
        //如果没有可用的纹理，生成新的纹理
        val newTexture = Texture().apply {
            setSize(width, height)
        }
        processingTextureList.add(newTexture)
        return newTexture.id
    }

    /**
     * 释放纹理资源
     */
    fun releaseAll() {
        processingTextureList.forEach { it.release() }
        processingTextureList.clear()
    }
}
