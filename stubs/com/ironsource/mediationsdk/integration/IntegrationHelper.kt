// Part of the ironSource stand-in (see IronSource.kt): the integration check, with nothing to check.
package com.ironsource.mediationsdk.integration

import android.app.Activity

object IntegrationHelper {
    @JvmStatic fun validateIntegration(activity: Activity) {}
}
