// Stand-in for the Lassi media picker's aspect ratio (com.lassi.presentation.cameraview.controls), not
// served.
package com.lassi.presentation.cameraview.controls

data class AspectRatio(val x: Int, val y: Int) {
    companion object {
        @JvmStatic
        fun of(x: Int, y: Int) = AspectRatio(x, y)
    }
}
