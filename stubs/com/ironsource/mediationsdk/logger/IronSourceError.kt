// Part of the ironSource stand-in (see IronSource.kt).
package com.ironsource.mediationsdk.logger

/**
 * Carries only the code, where the real error also carries a message.
 */
class IronSourceError(val errorCode: Int)
