package com.simplemobiletools.commons.extensions

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file's own uri, for writing to it through the content resolver.
 */
fun File.getFileUri(context: Context): Uri = Uri.fromFile(this)
