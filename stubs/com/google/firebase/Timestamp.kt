// Stand-in for com.google.firebase.Timestamp (Firebase is not served): a point in time.
package com.google.firebase

import java.util.Date

class Timestamp(val date: Date) : Comparable<Timestamp> {
    fun toDate(): Date = date
    override fun compareTo(other: Timestamp) = date.compareTo(other.date)
    override fun equals(other: Any?) = other is Timestamp && other.date == date
    override fun hashCode() = date.hashCode()

    companion object {
        @JvmStatic
        fun now() = Timestamp(Date())
    }
}
