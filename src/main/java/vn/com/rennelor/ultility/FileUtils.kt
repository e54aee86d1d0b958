/*
 * Writes a JSON string to the public Downloads directory and reads a named file back from it. The
 * mechanism depends on the API level: MediaStore on Android 10 (Q) and later, direct File access
 * below it. saveFile and readFile are the public entry points, and each makes the same SDK check,
 * so a file is read back through the same path that wrote it. On Q and later the file is found by
 * its display name inside Downloads/, and saving reuses an existing row so the file is
 * overwritten. I/O errors are logged and not rethrown, so saveFile gives its caller no sign of
 * failure.
 */
package vn.com.rennelor.ultility

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.appLog

/**
 * Expand function for file helper
 */
object FileUtils {

    /**
     * Save file data for Mobile Android 10 and above
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveFileUsingMediaStore(context: Context, json: String, filename: String) {
        val resolver = context.contentResolver

        // These values are only used when no matching row exists and a new one is inserted;
        // RELATIVE_PATH puts that row in Downloads.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/json")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        // A file of this name already in Downloads/ is overwritten: a second insert would get a
        // renamed copy, and readFile would still find the old one.
        val existing = resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Downloads._ID),
            "${MediaStore.Downloads.RELATIVE_PATH}=? AND ${MediaStore.Downloads.DISPLAY_NAME}=?",
            arrayOf("${Environment.DIRECTORY_DOWNLOADS}/", filename),
            null
        )?.use { if (it.moveToLast()) ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0)) else null }
        // If insert returns null, uri stays null and nothing is written.
        val uri = existing ?: resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        try {
            uri?.let {
                // openOutputStream may return null, in which case the safe call writes nothing.
                // "wt" truncates an overwritten file first.
                resolver.openOutputStream(it, "wt").use { outputStream ->
                    outputStream?.write(json.toByteArray())
                }
            }
        } catch (e: IOException) {
            appLog(TAG, "=========== error ${e.localizedMessage}")
        }
    }

    /**
     * Save file data for Mobile below Android 10
     */
    private fun saveFileToExternalStorage(json: String, filename: String) {
        // FileOutputStream without append truncates a file of the same name, so below Q a save
        // also overwrites.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            filename
        )

        try {
            FileOutputStream(file).use { fos ->
                fos.write(json.toByteArray())
            }

        } catch (e: IOException) {
            appLog(TAG, "=========== error ${e.localizedMessage}")
        }
    }

    /**
     * The json text is written as the file body.
     */
    fun saveFile(context: Context, json: String, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveFileUsingMediaStore(context, json, fileName)
        } else {
            saveFileToExternalStorage(json, fileName)
        }
    }

    /**
     * Empty and missing results differ by path. On Q and later, a name absent from a non-empty
     * Downloads gives "", while an empty Downloads, a null cursor or an IOException gives null.
     * Below Q, a missing file gives null.
     */
    fun readFile(context: Context, fileName: String): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            readFileMediaStore(context, fileName)
        } else {
            readFileFromStorage(fileName)
        }
    }

    // Dành cho Android 10 trở lên
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun readFileMediaStore(context: Context, fileName: String): String? {
        // Only the folder is filtered in SQL, using the same trailing-slash path as the save
        // query; names are matched in the loop below.
        val selection = "${MediaStore.Downloads.RELATIVE_PATH}=?"
        val selectionArgs = arrayOf("${Environment.DIRECTORY_DOWNLOADS}/")
        var uri: Uri? = null

        val cursor = context.contentResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            null,
            selection,
            selectionArgs,
            null
        )
        cursor?.use {
            if (it.count == 0) return null
            // The loop does not stop at a match, so the last matching row in cursor order wins, as
            // moveToLast does when saving.
            while (it.moveToNext()) {
                val name = it.getString(it.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME))
                if(name == fileName) {
                    val id = it.getLong(it.getColumnIndex(MediaStore.Downloads._ID))
                    uri = ContentUris.withAppendedId(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        id
                    )
                }
            }
        } ?: return null

        val fileUri = uri ?: return ""
        return try {
            // Kotlin's String(ByteArray) decodes UTF-8, matching json.toByteArray() on the save
            // side.
            context.contentResolver.openInputStream(fileUri)?.use { inputStream ->
                String(inputStream.readBytes())
            } ?: ""
        } catch (e: IOException) {
            appLog(TAG, "============== ${e.localizedMessage}")
            null
        }
    }

    // Dành cho Android 9 trở về trước
    private fun readFileFromStorage(fileName: String): String? {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
        return if (file.exists()) {
            file.inputStream().use { it.readBytes() }.toString(Charsets.UTF_8)
        } else null
    }
}
