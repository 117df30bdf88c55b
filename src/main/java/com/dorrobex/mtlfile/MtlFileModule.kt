/*
 * Exposes three script-callable entry points: one opens SelectActivity to pick local files, one
 * copies the content behind a uri string into the app-specific external files directory and
 * reports the new path, and one reports a uri's file extension. The picker result does not return
 * through this class. jsmethod_chooseLocalFiles stores its context in the shared companion
 * callback before starting the activity, and SelectActivity answers through that callback later.
 */
package com.dorrobex.mtlfile

import ando.file.core.FileOperator
import ando.file.core.FileUtils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dorrobex.sms.utils.LogUtil
import com.dorrobex.sms.MouleUtil
import com.uzmap.pkg.uzcore.UZWebView
import com.uzmap.pkg.uzcore.uzmodule.UZModule
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.HashMap

/**
 * Module for local storage file selection
 */
class MtlFileModule(webView: UZWebView?) : UZModule(webView) {

    companion object {
        /**
         * Shared with SelectActivity, which reads it to answer the script; each call to
         * jsmethod_chooseLocalFiles replaces it, so only the latest picker request is answered.
         */
        var callback: UZModuleContext? = null

    }
    private var maxNumber = 5


    fun jsmethod_chooseLocalFiles(uzModuleContext: UZModuleContext){
        // Each entry point initializes FileOperator itself, so none relies on another having run
        // first.
        FileOperator.init(context().applicationContext as Application, true)
        callback = uzModuleContext

        maxNumber = uzModuleContext.optInt("maxNumber", 5)
        val type = uzModuleContext.optString("type")
        val intent = Intent(context(), SelectActivity::class.java)
        type?.let {
            intent.putExtra("type",type)
        }

        // Values outside 1..5 fall back to 5, so a maxNumber of 9 or 0 both become 5.
        if (maxNumber > 5 || maxNumber < 1) {
            maxNumber = 5
        }

        // a positive "number" overrides "maxNumber"
        val number = uzModuleContext.optInt("number", 0)
        // This runs after the clamp, so a number of 8 yields 8 even though maxNumber is capped at
        // 5.
        if( number > 0){
            maxNumber = number
        }
        intent.putExtra("maxNumber", maxNumber);
        this.startActivity(intent)
    }

    /**
     * 复制文件Uri到沙盒
     */
    fun jsmethod_copyToInnerStorage(uzModuleContext: UZModuleContext) {
        FileOperator.init(context().applicationContext as Application, true)
        val url = uzModuleContext.optString("url")
        // Only the last segment of the display name is kept, so a/b/c.txt becomes c.txt and the
        // file lands directly in the files directory.
        val fileName = lastNameSegment(FileUtils.getFileNameFromUri(Uri.parse(url)))
        LogUtil.logd("[copyFieUriToInnerStorage] fileName = $fileName")
        val destFile = fileName?.let { File(context().getExternalFilesDir(null), it) }
        // No usable name, or a copy that failed, answers an error instead of a path.
        if (destFile == null || !copyFieUriToInnerStorage(context(), Uri.parse(url), destFile)) {
            MouleUtil.error(uzModuleContext, "文件复制失败！")
            return
        }
        val resultMap = HashMap<String, Any>(4)
        resultMap["status"] = true
        resultMap["path"] = destFile.path
        MouleUtil.succes(uzModuleContext, resultMap, true)
    }


    /**
     * 获取文件类型
     */
    fun jsmethod_getFileType(uzModuleContext: UZModuleContext) {
        FileOperator.init(context().applicationContext as Application, true)
        val url = uzModuleContext.optString("url")
        val fType = FileUtils.getExtension(Uri.parse(url))
        val resultMap = HashMap<String, Any>(4)
        // When no extension is found, the map stays empty and is still sent through succes, with
        // no status key.
        fType?.let {
            resultMap["status"] = true
            resultMap["fileType"] = fType
        }
        MouleUtil.succes(uzModuleContext, resultMap, true)
    }


    /**
     * Returns the text after the last slash, or the whole name if it has none; a result of . or ..
     * becomes null.
     */
    private fun lastNameSegment(name: String?): String? =
        name?.substringAfterLast('/')?.takeUnless { it == "." || it == ".." }

    /**
     * Replaces any existing file of the same name, so two sources with the same display name
     * overwrite each other. Returns false when reading, writing or closing failed.
     */
    private fun copyFieUriToInnerStorage(context: Context, uri: Uri, destFile: File): Boolean {
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        var copied = false
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            if (destFile.exists()) {
                destFile.delete()
            }
            outputStream = FileOutputStream(destFile)
            val buffer = ByteArray(4096)
            var len: Int
            // read returns -1 at end of stream; a null stream from openInputStream makes !! throw,
            // which the catch turns into false.
            while (inputStream!!.read(buffer).also { len = it } >= 0) {
                outputStream.write(buffer, 0, len)
            }
            copied = true
        }catch (ex: Exception){
            LogUtil.logd("[copyFieUriToInnerStorage] copy file uri to inner storage e = $ex")
        } finally {
            try {
                outputStream?.apply {
                    flush()
                    // fd.sync forces the written bytes to the device before close; any failure
                    // here turns an otherwise successful copy into false.
                    fd.sync()
                    close()
                }
                inputStream?.close()
            }catch (ex: Exception){
                LogUtil.logd("[copyFieUriToInnerStorage] close stream e = $ex")
                copied = false
            }
        }
        return copied
    }
}
