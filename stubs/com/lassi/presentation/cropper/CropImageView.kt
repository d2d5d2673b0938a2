// Stand-in for the Lassi media picker's cropper (com.lassi.presentation.cropper), not served: the crop
// shape the settings name.
package com.lassi.presentation.cropper

class CropImageView private constructor() {
    /**
     * Only RECTANGLE, where the real enum also has OVAL.
     */
    enum class CropShape { RECTANGLE }
}
