// Stand-in for the awesome-app-rating library (com.suddenh4x.ratingdialog), not served: counts the
// app's launches and days in use, and shows a plain rating dialog when they reach the set minimums
// (or at once with showNow). A rating below the threshold offers the feedback mail, if one is set.
package com.suddenh4x.ratingdialog

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.suddenh4x.ratingdialog.preferences.MailSettings
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

object AppRating {
    class Builder(private val activity: AppCompatActivity) {
        private var launchTimes = 5
        private var days = 3
        private var launchTimesAgain = 5
        private var daysAgain = 14
        private var threshold = RatingThreshold.THREE
        private var mailSettings: MailSettings? = null

        fun setMinimumLaunchTimes(times: Int) = apply { launchTimes = times }
        fun setMinimumDays(days: Int) = apply { this.days = days }
        fun setMinimumLaunchTimesToShowAgain(times: Int) = apply { launchTimesAgain = times }
        fun setMinimumDaysToShowAgain(days: Int) = apply { daysAgain = days }
        fun setRatingThreshold(threshold: RatingThreshold) = apply { this.threshold = threshold }
        fun setMailSettingsForFeedbackDialog(settings: MailSettings) = apply { mailSettings = settings }

        fun showIfMeetsConditions() {
            val prefs = activity.getSharedPreferences("app_rating", 0)
            val now = System.currentTimeMillis()
            val since = prefs.getLong("since", now)
            val launches = prefs.getInt("launches", 0) + 1
            val shown = prefs.getBoolean("shown", false)
            val meets = launches >= (if (shown) launchTimesAgain else launchTimes) &&
                now - since >= (if (shown) daysAgain else days) * 86_400_000L
            if (meets) {
                prefs.edit().putLong("since", now).putInt("launches", 0).putBoolean("shown", true).apply()
                showNow()
            } else {
                prefs.edit().putLong("since", since).putInt("launches", launches).apply()
            }
        }

        fun showNow() {
            val bar = RatingBar(activity).apply { numStars = 5; stepSize = 1f }
            // One dialog's Rate button goes straight to the store or to mail, where the library
            // follows the stars with a separate store or feedback dialog.
            AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(bar)
                .setPositiveButton("Rate") { _, _ ->
                    val mail = mailSettings
                    if (bar.rating >= threshold.stars) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                    } else if (mail != null) {
                        // errorToastMessage is never read: with no mail app this call throws,
                        // where the library shows that message as a toast.
                        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.mailAddress))
                            .putExtra(Intent.EXTRA_SUBJECT, mail.subject)
                            .putExtra(Intent.EXTRA_TEXT, mail.text ?: ""))
                    }
                }
                .show()
        }
    }
}
