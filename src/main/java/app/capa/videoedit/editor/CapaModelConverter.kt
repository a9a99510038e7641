/*
 * Converts editor and draft state into session models. An EditableVideo becomes a CapaVideoModel
 * with one segment record per slice, plus transitions, location, props and template id. Album
 * items and photo drafts become CapaImageModel objects, and a CapaVideoDraft is mapped back into a
 * CapaVideoModel. Filter beans are filled from a FilterEntity either with a beauty level or with a
 * BeautyEditManager, and a bean passed in is changed in place. The object keeps no state of its
 * own, but buildImageModels writes to the album items it reads.
 */
package app.capa.videoedit.editor

import com.google.gson.JsonObject
import app.bgm.BeautyEditManager
import app.bgm.ImageScaleBean
import app.capa.commons2.CropHelper
import app.capa.init.CapaPhotoDraft
import app.capa.init.CapaVideoDraft
import app.capa.videoedit.player.ClipSource
import app.capa.videoedit.player.getClipRange
import app.capa.videoedit.property.TimeFormatter
import capa.album.model.AlbumItem2
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.bean.CapaVideoTransitionBean
import com.lorvodex.capa.lib.bean.ImageInfoBean
import com.lorvodex.capa.lib.newcapa.session.CapaFilterBean
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoExifInfo
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoType
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.session.CapaVideoSegmentBean
import com.lorvodex.capa.lib.newcapa.session.SegmentItemBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import java.util.LinkedList

internal object CapaModelConverter {

    @JvmStatic
    fun createVideoModel(
        editableVideo: EditableVideo,
        videoPath: String,
        coverPath: String,
        coverBean: CapaVideoCoverBean? = null,
        coverHasSet: Boolean = false,
        coverDetectTip: List<String>? = null
    ): CapaVideoModel {
        val videoModel =
            CapaVideoModel(editableVideo.entrance, videoPath).apply {
                // This is always 0 here, the same value fromVideoDraft gives a take-type draft.
                videoType = 0
                this.videoCoverPath = coverPath
                this.videoCoverHasSet = coverHasSet
                this.videoCoverDetectTip = coverDetectTip?.toMutableList()
            }
        videoModel.videoDuration = editableVideo.totalDuration
        videoModel.filterBean = editableVideo.filter
        videoModel.resultPath = videoPath
        videoModel.coverPoint = 0f
        // With a paintBean whose ratio is not -1, the width is fixed at 720 and the height comes
        // from CropHelper.mapResolutionLevel(ratio). A ratio of -1, or no paintBean at all, keeps
        // the edited video's own size.
        editableVideo.paintBean?.also {
            videoModel.videoWidth =
                if (it.ratio == -1) editableVideo.videoWidth else 720
            videoModel.videoHeight =
                if (it.ratio == -1) editableVideo.videoHeight else CropHelper.mapResolutionLevel(
                    it.ratio
                )
        } ?: run {
            videoModel.videoWidth = editableVideo.videoWidth
            videoModel.videoHeight = editableVideo.videoHeight
        }
        videoModel.videoRotation = 0f

        videoModel.compoundMusicBean = editableVideo.backgroundMusic

        //封面
        videoModel.coverBean = coverBean ?: editableVideo.coverBean

        //videoBackground
        videoModel.videoBackground = editableVideo.paintBean

        // Produces one SegmentItemBean per slice, so count equals items.size. needSplit is true
        // only when a template exists and isHowToTemplate is set.
        videoModel.segments = CapaVideoSegmentBean().apply {
            count = editableVideo.sliceList.size
            needSplit = editableVideo.videoTemplate?.isHowToTemplate ?: false
            val segmentItemBeans = editableVideo.sliceList.mapIndexed { index, it ->
                val duration = TimeFormatter.toSeconds(it.videoSource.getVideoDuration())
                SegmentItemBean(duration).apply {
                    // The range start is divided by 1000, so a clip range starting at 2500 gives
                    // 2.5.
                    start =
                        editableVideo.sliceList.getClipRange(index).first.toDouble() / 1000
                    // A missing clipSource falls back to Unspecified, so mediaSource is always
                    // set. camera stays null unless the source is a CameraSource.
                    val clipSource = it.clipSource ?: ClipSource.Unspecified
                    mute = if (it.videoSource.isMute) 1 else 0
                    mediaSource = clipSource.sourceType
                    camera = (clipSource as? ClipSource.CameraSource)?.cameraType
                    // These clear fields of the whole video model, not of the segment. They run
                    // once per slice, so with an empty slice list they are left untouched.
                    videoModel.arStickerId = null
                    videoModel.magicStickerId = null
                    speed = it.videoSource.playbackSpeed
                    it.originalMetadata?.also { oriMetadata ->
                        originalMetaData.video =
                            SegmentItemBean.CREATOR.buildVideoMeta(oriMetadata)
                        originalMetaData.audio =
                            SegmentItemBean.CREATOR.buildAudioMeta(oriMetadata)
                    }
                    // Inside this block `it` is the paintBean, not the slice. Every segment gets a
                    // canvas object, but value and is_intelligence are added only when both type
                    // and bgColor are non-empty; otherwise the object stays empty.
                    editableVideo.paintBean?.also {
                        val canvasObject = JsonObject()
                        if (it.type.isNotEmpty() && it.bgColor.isNotEmpty()) {
                            canvasObject.addProperty("value", it.bgValue)
                            canvasObject.addProperty("is_intelligence", if (it.isAiColor) 1 else 0)
                        }
                        canvas = canvasObject
                    }
                }
            }
            // Clearing first makes items hold exactly the mapped segments.
            this.items.clear()
            this.items.addAll(segmentItemBeans)
        }

        // Takes the address of the first slice that passes isVaild, or null when no slice does.
        videoModel.locationBean =
            editableVideo.sliceList.find {
                it.addressBean.isVaild()
            }?.addressBean

        // Each slice index is paired with its transition before filtering, so the bean keeps the
        // slice's position. Slices whose transition, type or timeType is missing count as 0 and
        // are dropped. For example, with three slices where only the second has a non-zero
        // timeType, the result is one bean with index 1.
        videoModel.transitions = editableVideo.sliceList.mapIndexed { index, slice ->
            CapaVideoTransitionBean(index, slice.transition?.name ?: "") to slice
        }.filter { (_, slice) -> (slice.transition?.type?.timeType ?: 0) != 0 }
            .map { (transition, _) -> transition }

        // Only the props of the first slice that has any are kept.
        videoModel.propsBean = editableVideo.sliceList.find { it.props != null }?.props

        // Set only when a template exists; its id defaults to 0.
        editableVideo.videoTemplate?.also {
            videoModel.photo_album = hashMapOf("id" to (editableVideo.videoTemplate?.id ?: 0))
        }
        return videoModel
    }

    /**
     * Converts only the items beyond the first tempList.size entries. With 5 items and 3 temp
     * entries, items 3 and 4 are converted. When itemList is not longer than tempList, an empty
     * list is returned.
     */
    @JvmStatic
    fun buildImageModels(itemList: LinkedList<AlbumItem2>, tempList: List<String>):ArrayList<CapaImageModel>{
        val imageList = ArrayList<CapaImageModel>()
        if (itemList.isNotEmpty() && itemList.size > tempList.size) {
            val subList =
                itemList.toList().subList(tempList.size, itemList.size)

            subList.forEach {
                // This writes the path into the album item itself, not only into the bean.
                if (it.url.isEmpty()) {
                    it.url = it.path
                }
                val capaPhotoModel =
                    CapaPhotoBean(
                        photoPath = it.path,
                        imageUrl = it.url,
                        rotation = it.rotation,
                        photoSource = CapaPhotoType.CAPA_PHOTO_ALBUM,
                    )
                val imageModel = CapaImageModel(capaPhotoModel).apply {
                    downloadImageSuccess = true
                }
                // Below a ratio of 0.75, a scale bean is attached whose height is width / 0.75,
                // truncated. A width of 900 gives a height of 1200.
                if (imageModel.imageRatio < 0.75) {
                    val imageWidth = imageModel.imageWith
                    imageModel.imageScaleBean = ImageScaleBean(
                        image_width = imageModel.imageWith,
                        image_height = (imageWidth / 0.75f).toInt()
                    )
                }
                imageList.add(imageModel)
            }
        }
        return imageList
    }

    /**
     * Wraps the photo bean built from the draft and marks the download as successful, as
     * buildImageModels also does.
     */
    fun createImageModel(photoModel: CapaPhotoDraft): CapaImageModel {
        return CapaImageModel(buildPhotoBean(photoModel)).apply {
            downloadImageSuccess = true
        }
    }

    /**
     * A sourceType of 0 maps to CAPA_PHOTO_TAKE; any other value maps to CAPA_PHOTO_ALBUM.
     */
    private fun buildPhotoBean(photoModel: CapaPhotoDraft): CapaPhotoBean {
        return CapaPhotoBean(
            photoPath = photoModel.path,
            imageUrl = photoModel.url,
            photoSource = if (photoModel.sourceType == 0) CapaPhotoType.CAPA_PHOTO_TAKE else CapaPhotoType.CAPA_PHOTO_ALBUM,
            filterBean = buildFilterBean(photoModel),
            width = photoModel.imageWidth,
            height = photoModel.imageHeight
        )
    }

    /**
     * Copies the draft's filter fields, including beautyLevel, into a new CapaFilterBean.
     */
    private fun buildFilterBean(photoModel: CapaPhotoDraft): CapaFilterBean {
        return CapaFilterBean(
            0, filterIndex = photoModel.filterIndex, filterType = photoModel.filterType, filterId = photoModel.filterId,
            filterStrength = photoModel.filterStrength,
            tempFilterPath = photoModel.filterPath,
            beautyLevel = photoModel.beautyLevel,
            filterName = photoModel.filterName,
            filterEnName = photoModel.filterEnName,
            iconUrl = photoModel.iconUrl,
            specialEffectImageUrl = photoModel.specialEffectImageUrl,
            filterDesc = photoModel.filterDesc
        )
    }

    @JvmStatic
    fun fromVideoDraft(videoModel: CapaVideoDraft): CapaVideoModel {
        return CapaVideoModel().apply {
            // Unknown draft types fall back to 0, the same as takeType.
            videoType = when (videoModel.draftType) {
                CapaVideoDraft.takeType -> 0
                CapaVideoDraft.albumType -> 1
                CapaVideoDraft.editType -> 2
                else -> 0
            }
            videoPath = videoModel.videoPath
            resultPath = videoModel.resultPath
            videoCoverPath = videoModel.coverPath
            videoWidth = videoModel.videoWidth
            videoHeight = videoModel.videoHeight
            videoDuration = videoModel.videoDuration
            // Only the strength and name come from the draft's filter, and a null name becomes an
            // empty string; the other arguments are fixed.
            val filterBean = CapaFilterBean(0, 0, 1, "", videoModel.filter.strength, videoModel.filter.filterName ?: "")
            this.filterBean = filterBean
            // Music is set only when the draft has some. isCollected is true only when isFavorite
            // equals 1.
            videoModel.music?.also {
                val musicBean = CapaMusicBean(musicId = it.id, name = it.name, filePath = it.path, duration = it.duration, isCollected = it.isFavorite == 1, sourceType = it.source)
                compoundMusicBean = musicBean
            }
            this.segments = videoModel.segments
            this.coverBean = videoModel.coverBean
            this.entrance = videoModel.entrance
        }
    }

    /**
     * Returns null for a null input; otherwise copies the coordinates and the GPS fields with
     * their refs.
     */
    fun toExifInfo(exifInfo: ImageInfoBean.ExifInfo?): CapaPhotoExifInfo? {
        return exifInfo?.let {
            CapaPhotoExifInfo(it.latitude, it.longitude).apply {
                gpsLatitude = it.gpsLatitude
                gpsLongitude = it.gpsLongitude
                gpsLatitudeRef = it.gpsLatitudeRef
                gpsLongitudeRef = it.gpsLongitudeRef
            }
        }
    }

    /**
     * Fills filterBean in place when one is given, otherwise a new CapaFilterBean. A null
     * filterPath or en_name becomes an empty string. Unlike applyFilterEntityWithProvider, this
     * sets beautyLevel and leaves valueProvider as it was.
     */
    fun applyFilterEntity(
        filterEntity: FilterEntity,
        beautyLevel: Int,
        filterBean: CapaFilterBean? = null,
    ): CapaFilterBean {
        return (filterBean ?: CapaFilterBean()).apply {
            filterIndex = filterEntity.index
            this.filterPath = filterEntity.filterPath ?: ""
            this.filterName = filterEntity.cn_name
            this.filterEnName = filterEntity.en_name ?: ""
            this.filterStrength = filterEntity.strength
            this.filterId = filterEntity.id
            this.filterType = filterEntity.source_type
            this.specialEffectImageUrl = filterEntity.specialEffectImageUrl
            this.iconUrl = filterEntity.icon_url
            this.filterDesc = filterEntity.filterDesc
            this.beautyLevel = beautyLevel
        }
    }

    /**
     * Copies the same entity fields as applyFilterEntity, but sets valueProvider, which may be
     * null, instead of beautyLevel, so an existing bean keeps its previous beautyLevel.
     */
    fun applyFilterEntityWithProvider(
        filterEntity: FilterEntity,
        beautyEditValueProvider: BeautyEditManager? = null,
        filterBean: CapaFilterBean? = null,
    ): CapaFilterBean {
        return (filterBean ?: CapaFilterBean()).apply {
            filterIndex = filterEntity.index
            this.filterPath = filterEntity.filterPath ?: ""
            this.filterName = filterEntity.cn_name
            this.filterEnName = filterEntity.en_name ?: ""
            this.filterStrength = filterEntity.strength
            this.filterId = filterEntity.id
            this.filterType = filterEntity.source_type
            this.valueProvider = beautyEditValueProvider
            this.specialEffectImageUrl = filterEntity.specialEffectImageUrl
            this.iconUrl = filterEntity.icon_url
            this.filterDesc = filterEntity.filterDesc
        }
    }
}
