/*
 * Mutable holder of picker options with defaults: images only, at most one selection, two grid
 * columns, camera and gallery. Callers share one instance through the companion's current.
 */
package app.settings.media

import app.media.data.MiMedia
import com.lassi.presentation.cameraview.controls.AspectRatio
import com.lassi.presentation.cropper.CropImageView

/**
 * The media picker's settings; [current] is the set the picker screen and MediaDataRepository use.
 */
class MediaSettings {
    var toolbarColor = 0
    var statusBarColor = 0
    var toolbarResourceColor = 0
    var progressBarColor = 0
    var placeHolder = 0
    var errorDrawable = 0
    var selectedMedias = ArrayList<MiMedia>()
    var mediaType = MediaType.IMAGE
    var maxCount = 1
    var gridSize = 2
    var mediaOption = MediaOption.CAMERA_AND_GALLERY
    var minDurationSec = 0L
    var maxDurationSec = 0L
    var cropType = CropImageView.CropShape.RECTANGLE
    var allowedExtensions: MutableList<String> = mutableListOf()
    var cropAspectRatio: AspectRatio? = null
    var enableFlipImage = false
    var enableRotateImage = false
    var enableActualCircleCrop = false
    var compressionRation = 0

    enum class MediaOption { CAMERA_AND_GALLERY }

    companion object {
        /**
         * Replacing current swaps every option at once. Mutating its fields changes them for every
         * reader of the shared instance.
         */
        var current = MediaSettings()
    }
}
