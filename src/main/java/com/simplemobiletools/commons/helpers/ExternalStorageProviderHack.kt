/*
 * Works on a document-listing cursor. Requests for any other authority or document pass through
 * untouched; otherwise the cursor is scanned for the data and obb child ids and then rewound. Rows
 * for whichever of the two is absent are built in a MatrixCursor and appended with a MergeCursor,
 * so the caller gets the original rows followed by the synthesized ones.
 */
package com.simplemobiletools.commons.helpers

import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import com.simplemobiletools.commons.extensions.getStringValue

/**
 * Adds the "Android/data" and "Android/obb" folders to a listing of the "Android" folder
 * of the external storage provider when the provider leaves them out.
 */
object ExternalStorageProviderHack {
    /**
     * Column names of the synthesized rows. A MergeCursor exposes the columns of its current part,
     * so callers see these names on the appended rows.
     */
    private val documentProjection = arrayOf("document_id", "_display_name", "mime_type", "last_modified", "_size")

    private fun getDataDocumentId(rootDocId: String): String {
        return (getAndroidDocumentId(rootDocId) + "/data")
    }

    /**
     * Builds ids from rootDocId plus :Android. For example, root primary gives primary:Android,
     * primary:Android/data and primary:Android/obb.
     */
    private fun getAndroidDocumentId(rootDocId: String): String {
        return rootDocId + ":Android"
    }

    private fun getObbDocumentId(rootDocId: String): String {
        return (getAndroidDocumentId(rootDocId) + "/obb")
    }

    fun queryWithStorageRoots(rootDocId: String, uri: Uri, cursor: Cursor): Cursor {
        val documentId = DocumentsContract.getDocumentId(uri)

        // Only the Android folder of this root on the external storage authority is patched.
        if ("com.android.externalstorage.documents" != uri.authority
            || documentId != getAndroidDocumentId(rootDocId)
        ) {
            return cursor
        }

        var dataExists = false
        var obbExists = false
        try {
            // Stops early once both ids are seen.
            while (cursor.moveToNext()) {
                val id = cursor.getStringValue("document_id")

                if (id == getDataDocumentId(rootDocId)) {
                    dataExists = true
                } else if (id == getObbDocumentId(rootDocId)) {
                    obbExists = true
                }

                if (dataExists && obbExists) {
                    break
                }
            }
        } finally {
            // Rewinds to before the first row even if reading throws, so the returned cursor is
            // read from its start.
            cursor.moveToPosition(-1)
        }

        // Nothing is missing, so the original cursor is returned as is.
        if (dataExists && obbExists) {
            return cursor
        }

        val extras = MatrixCursor(documentProjection)
        if (!dataExists) {
            // Synthesized folder rows carry the current time and size 0.
            extras.newRow()
                .add("document_id", getDataDocumentId(rootDocId))
                .add("_display_name", "data")
                .add("mime_type", Document.MIME_TYPE_DIR)
                .add("last_modified", System.currentTimeMillis())
                .add("_size", 0L)
        }
        if (!obbExists) {
            extras.newRow()
                .add("document_id", getObbDocumentId((rootDocId)))
                .add("_display_name", "obb")
                .add("mime_type", Document.MIME_TYPE_DIR)
                .add("last_modified", System.currentTimeMillis())
                .add("_size", 0L)
        }

        return MergeCursor(arrayOf(cursor, extras))
    }
}
