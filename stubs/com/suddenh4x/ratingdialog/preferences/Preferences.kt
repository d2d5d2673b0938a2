// Part of the app-rating stand-in (see AppRating.kt).
package com.suddenh4x.ratingdialog.preferences

/**
 * Only two of the library's thresholds.
 */
enum class RatingThreshold(val stars: Int) { THREE(3), FOUR(4) }

data class MailSettings(val mailAddress: String, val subject: String, val text: String? = null, val errorToastMessage: String? = null)
