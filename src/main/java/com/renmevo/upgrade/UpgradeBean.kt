/*
 * Parcelable holder of the upgrade screen's text, url and r flag; @Parcelize generates the parcel
 * code from the constructor properties so it can travel as an intent extra.
 */
package com.renmevo.upgrade

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class UpgradeBean(
        val desc: String? = "",
        val r: Int? = 0,
        val url: String? = "",
        val title: String? = "",
        val productName: String? = ""
) : Parcelable
