/*
 * Describes one file the user attaches and turns its content into Base64 text. Once filename,
 * type, uri and (for non-images) filesize are set, setExtension takes the extension from the name
 * and setBase64 fills base64Data. Either method reports any exception to Crash and returns.
 */
package com.obnedor.megacampus.core.services.extras

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.obnedor.megacampus.core.extensions.getBitmap
import com.obnedor.megacampus.core.utils.Crash
import java.io.ByteArrayOutputStream

/**
 * Класс для описания объекта вложения.
 *
 */


class AttachItem(
    var filename: String,
    var type: Int
) {
    var uri: Uri? = null
    var base64Data: String? = null
    var extention: String? = null

    /**
     * Number of bytes setBase64 reads for non-image attachments. It must be set before that call,
     * since 0 gives an empty buffer.
     */
    var filesize = 0

    companion object {
        const val TYPE_IMG = 1
        const val TYPE_FILE = 2
    }

    fun setExtension() {
        try {
            // With no dot, lastIndexOf gives -1, so the whole name becomes the extension:
            // report.pdf gives pdf, README gives README.
            val dot = filename.lastIndexOf(".")
            extention = filename.substring(dot + 1)
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    // кодировать в base64 файл, присоединяемый пользователем.
    fun setBase64(ctx: Context) {
        try {
            if (type == TYPE_IMG) {
                // картинку перекодируем в png через Bitmap
                val stream = ByteArrayOutputStream()
                val bitmap: Bitmap? = uri?.let { ctx.getBitmap(it) }
                // PNG is lossless, so the quality of 60 has no effect. A null bitmap leaves the
                // stream empty, and zero bytes are encoded.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 60, stream)
                base64Data = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            } else {
                // остальные файлы читаем из потока как есть, filesize байт
                uri?.let {
                    ctx.contentResolver.openInputStream(it).use { inputStream ->
                        val inputData: ByteArray = ByteArray(filesize)
                        var offset = 0
                        while (inputStream != null && offset < filesize) {
                            // A read may return fewer bytes than asked, so the loop goes on until
                            // filesize bytes are read or the stream ends.
                            val read = inputStream.read(inputData, offset, filesize - offset)
                            if (read < 0) break
                            offset += read
                        }
                        inputStream?.close()
                        base64Data = Base64.encodeToString(inputData, Base64.DEFAULT)
                    }
                }
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }
}
