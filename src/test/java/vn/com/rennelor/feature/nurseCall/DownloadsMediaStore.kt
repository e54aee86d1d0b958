package vn.com.rennelor.feature.nurseCall

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * The platform's part of MediaStore.Downloads on the tablet (Robolectric has none): files put in
 * the shared Downloads collection with their display name and relative path (kept with a closing
 * slash, as MediaStore keeps it; a taken name numbered), listed by query and opened by content URI
 * (its streams handed to ContentResolver, since Robolectric cannot open file descriptors on this
 * JVM).
 */
class DownloadsMediaStore : ContentProvider() {
    private class Row(val id: Long, val name: String, val relativePath: String, val mimeType: String?, val file: File)

    private val rows = mutableListOf<Row>()
    private val directory: File by lazy { Files.createTempDirectory("downloads").toFile() }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (rows.maxOfOrNull { it.id } ?: 0) + 1
        val path = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty().trimEnd('/') + "/"
        // A name already taken in the folder gets a number, "name (1).json", as MediaStore gives it.
        val asked = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).orEmpty()
        val name = generateSequence(0) { it + 1 }.map { if (it == 0) asked else "${asked.substringBeforeLast('.')} ($it).${asked.substringAfterLast('.')}" }
            .first { taken -> rows.none { it.relativePath == path && it.name == taken } }
        val row = Row(id, name, path,
            values?.getAsString(MediaStore.MediaColumns.MIME_TYPE), File(directory, "$id"))
        row.file.createNewFile()
        rows += row
        // The file's streams, as ContentResolver hands them out for the item's URI.
        val item = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
        val resolver = Shadow.extract<ShadowContentResolver>(context!!.contentResolver)
        resolver.registerOutputStreamSupplier(item) { FileOutputStream(row.file) }
        resolver.registerInputStreamSupplier(item) { FileInputStream(row.file) }
        return item
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.DISPLAY_NAME, MediaStore.Downloads.RELATIVE_PATH, MediaStore.Downloads.MIME_TYPE)
        val cursor = MatrixCursor(columns)
        // Selections as the app writes them: "column=?" conditions joined by " AND ".
        val conditions = selection?.split(" AND ")?.map { it.removeSuffix("=?") }.orEmpty().zip(selectionArgs.orEmpty())
        val column = mapOf<String, (Row) -> String>(MediaStore.Downloads.RELATIVE_PATH to { it.relativePath }, MediaStore.Downloads.DISPLAY_NAME to { it.name })
        rows.filter { row -> conditions.all { (name, value) -> column.getValue(name)(row) == value } }
            .filter { uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI || ContentUris.parseId(uri) == it.id }
            .forEach { cursor.addRow(arrayOf(it.id, it.name, it.relativePath, it.mimeType)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    /** The text of the Downloads file with this name, or null if there is none. */
    fun read(name: String): String? = rows.lastOrNull { it.name == name }?.file?.readText()
}
