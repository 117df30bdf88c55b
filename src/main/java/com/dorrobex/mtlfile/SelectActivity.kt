/*
 * Runs a multi-select file picker and reports the chosen files to the script through
 * MtlFileModule.callback, which MtlFileModule.jsmethod_chooseLocalFiles sets before starting this
 * activity. onCreate reads the type and count from the intent and opens the picker at once. The
 * picker's result arrives in onActivityResult, is handed to mFileSelector, and reaches
 * callBackSuccess or callBackError through the selector callback. Results may be copied into the
 * app-specific external files directory with the same name trimming and streaming copy as the
 * module.
 */
package com.dorrobex.mtlfile

import ando.file.core.FileGlobal
import ando.file.core.FileUtils
import ando.file.selector.FileSelectCallBack
import ando.file.selector.FileSelectResult
import ando.file.selector.FileSelector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.dorrobex.sms.utils.LogUtil

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SelectActivity : Activity() {

    private var mFileSelector: FileSelector? = null
    private var mOverLimitStrategy = FileGlobal.OVER_LIMIT_EXCEPT_ALL
    private var maxNumber = 5
    private var linkedHashMap: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Defaults to application/ofd; only the values document and media change the picker's MIME
     * filter in chooseFile.
     */
    var type: String = "application/ofd"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getStringExtra("type")
        // A missing or empty extra keeps the default; the local type shadows the field, hence the
        // explicit this.type.
        if(type != null && !TextUtils.isEmpty(type)){
             this.type = type
        }
        maxNumber = intent.getIntExtra("maxNumber", 5)

        chooseFile()

    }


    private fun callBackSuccess(resultList: List<FileSelectResult>) {
        // With no stored callback, nothing is reported and the selection is dropped.
        if(MtlFileModule.callback != null){
            val jObject = JSONObject()
            try {
                val jsonArray = JSONArray()

                for (i in resultList.indices) {
                    val obj = JSONObject()
                    // Every occurrence of this prefix is removed, so
                    // /storage/emulated/0/Android/data/<package>/files/Documents/a.pdf becomes
                    // /storage/emulated/0/a.pdf.
                    val removePrefix =  "Android/data/" + this.packageName + "/files/Documents/"
                    resultList[i].filePath = resultList[i].filePath?.replace(removePrefix, "")
                    // Below Android Q, only results left with no path are copied from their uri.
                    if( TextUtils.isEmpty(resultList[i].filePath)){
                        resultList[i].uri?.let {
                            resultList[i].filePath = copyToInnerStorage(it)
                        }
                    }
                    // From Android Q on, every result with a uri is copied, replacing the path set
                    // above with the copy's path, or with null if the copy failed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        resultList[i].uri?.let {
                            resultList[i].filePath = copyToInnerStorage(it)
                        }
                    }
                    // A copy that failed leaves no path, and the whole pick is answered as an error.
                    if (TextUtils.isEmpty(resultList[i].filePath)) {
                        callBackError("文件复制失败！")
                        return
                    }

                    obj.put("fileName", resultList[i].fileName)
                    obj.put("filePath", resultList[i].filePath)
                    obj.put("fileSize", resultList[i].fileSize)

                    jsonArray.put(obj)
                    LogUtil.logd("[callBack success] filePath == ${resultList[i].filePath}")
                }

                // The script receives status true and a localfiles array of objects with fileName,
                // filePath and fileSize, in the order the selector returned them.
                jObject.put("status", true)
                jObject.put("localfiles", jsonArray)

                LogUtil.logd("[callBack success] jObject == $jObject")
                MtlFileModule.callback!!.success(jObject, false)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun callBackError(msg: String?) {
        if(MtlFileModule.callback != null){
            val jObject = JSONObject()
            try {
                jObject.put("message", msg)
                // A null msg, as when the Throwable has no message, leaves the object without a
                // message key.
                MtlFileModule.callback!!.error(jObject, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 10, the code set in chooseFile, is passed to the
        // selector; a cancel or any other result reports nothing to the script.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            if (data != null) {
                LogUtil.logd("[onActivityResult] data == $data")
                mFileSelector?.obtainResult(requestCode, resultCode, data)
            }
        }
        // The activity finishes after every result, whatever the request or result code.
        this.finish()
    }


    private fun chooseFile() {
        val builder = FileSelector
                .with(this)
                .setRequestCode(10)
                .setMultiSelect()
        // The overflow message is the string resource formatted with maxNumber, so a limit of 3
        // puts 3 into it.
        val selectBuilder = builder.setMaxCount(maxNumber, String.format( resources.getString(R.string.str_ando_select_overflow), maxNumber))
                .setAllFilesMaxSize(100 * 1024L * 1024L, "总文件大小不能超过100M！")
                .setOverLimitStrategy(mOverLimitStrategy)

        // Any other type, including the default application/ofd, sets no MIME types here.
        if(type == "document"){
            selectBuilder.setMimeTypes("application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","application/pdf","application/ofd","application/vnd.ms-works","application/vnd.ms-powerpoint","application/vnd.ms-powerpoint","application/vnd.openxmlformats-officedocument.presentationml.presentation")
        }else if(type == "media"){
            selectBuilder.setMimeTypes("video/*","audio/*","image/*")
        }

        mFileSelector = selectBuilder.callback(object : FileSelectCallBack {
                override fun onSuccess(results: List<FileSelectResult>?) {
                    LogUtil.logd("FileSelectCallBack onSuccess $results")
                    // A null or empty result list reports nothing to the script.
                    if (results.isNullOrEmpty()) {
                        LogUtil.logd("No file selected");
                        return
                    }
                    callBackSuccess(results)
                }

                override fun onError(error: Throwable?) {
                    LogUtil.logd("FileSelectCallBack onError " + error?.message)
                    callBackError(error?.message)
                }

            }).choose()
    }

    /**
     * Returns the destination path, or null when the uri gives no usable name or the copy failed.
     */
    public fun copyToInnerStorage(uri: Uri): String? {
        // Files with the same trimmed name overwrite each other in getExternalFilesDir(null).
        val fileName = lastNameSegment(FileUtils.getFileNameFromUri(uri)) ?: return null
        LogUtil.logd("[copyFieUriToInnerStorage] fileName = $fileName")
        val destFile = File(getExternalFilesDir(null), fileName)
        val copied = copyFieUriToInnerStorage(this, uri, destFile)
        return if (copied) destFile.path else null
    }


    private fun lastNameSegment(name: String?): String? =
        name?.substringAfterLast('/')?.takeUnless { it == "." || it == ".." }

    /**
     * Same copy as in MtlFileModule: it deletes any existing destination, streams in 4096-byte
     * chunks until read returns -1, syncs and closes, and returns false if any step throws.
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
