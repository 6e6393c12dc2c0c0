/*
 * Opens the system installer for an APK by sharing it through a FileProvider whose authority is
 * the package name plus ".fileprovider". The read grant lets the installer open the content URI,
 * and the new-task flag allows starting from any context.
 */
package com.renmevo.upgrade

import android.content.Context
import android.content.Intent
import android.support.v4.content.FileProvider

import java.io.File

/**
 * Hands a downloaded APK to the system's package installer.
 */
object ApkInstaller {

    @JvmStatic
    fun install(apk: File, context: Context) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
