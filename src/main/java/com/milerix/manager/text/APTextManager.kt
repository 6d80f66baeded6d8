/*
 * Loads localised strings from JSON files in internal storage into one in-memory JSONObject and
 * substitutes ##NAME## placeholders when strings are read. init() first copies bundled asset files
 * that are not yet on disk. It then resolves the locale, taking saved preferences over the device
 * locale, and loads the matching file, falling back to defaultFilename. Changing the locale
 * reloads the strings and may fetch a fresh set from the server. The fetched set is written
 * atomically and triggers another reload.
 */
package com.milerix.manager.text

import android.util.Log
import androidx.core.util.AtomicFile
import com.milerix.APModuleManagerBase
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APPrefUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.json.JSONObject

object APTextManager:APModuleManagerBase() {

    internal val TAG = "APTextManager"

    /**
     * Set by initialisation(); reading either value before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var country:String
    lateinit var language:String

    /**
     * "fr_FR" yields "apnl_strings_fr_fr.json".
     */
    private var defaultFilename = getFilename("fr_FR")
    private var strings:JSONObject = JSONObject()
    /**
     * Matches placeholders made of capitals and underscores, such as ##USER_NAME##; used by the
     * positional getString.
     */
    private val regex = "##([A-Z_]+)##".toRegex()

    /**
     * Assets are copied first so loadResourceBalancer can find bundled files on the very first
     * run.
     */
    fun init() {
        Log.i(TAG, "init")
        loadAssetResourcesIntoInternalStorage()
        initialisation()
    }

    /**
     * The saved values take priority over the device locale in initialisation(), so they persist
     * across launches until removeCustomLocale() is called.
     */
    fun setCustomLocale(ctry:String, lang:String) {
        Log.i(TAG, "setCustomLocale with langage : " + lang + " and country : " + ctry)
        APPrefUtils.writeString("AP_PREFS_COUNTRY", ctry)
        APPrefUtils.writeString("AP_PREFS_LANGUAGE", lang)

        initialisation()
        askForRequestResource()
    }

    fun removeCustomLocale() {
        Log.i(TAG, "removeCustomLocale")
        APPrefUtils.remove("AP_PREFS_COUNTRY")
        APPrefUtils.remove("AP_PREFS_LANGUAGE")

        initialisation()
        askForRequestResource()
    }

    fun initialisation() {
        Log.i(TAG, "initialisation")
        country = APPrefUtils.readString("AP_PREFS_COUNTRY", null) ?: Locale.getDefault().country
        language = APPrefUtils.readString("AP_PREFS_LANGUAGE", null) ?: Locale.getDefault().language
        loadResourceBalancer()
    }


    /**
     * The whole name is lowercased, so the filename does not depend on the suffix's case.
     */
    internal fun getFilename(suffix:String):String {
        return "apnl_strings_$suffix.json".lowercase(Locale.getDefault())
    }

    fun setDefaultFilename(locale:String) {
        defaultFilename = getFilename(locale)
    }

    fun requestResource() {
        val request = APWSRequest(APWSManager.HttpMethod.GET, "/sdk/texts", object :
            OnAPWSCallListener() {
            override fun onResponse(request: APWSRequest, response: Any) {
                if (response is String) {
                    Log.i(TAG, "Response " + response)
                    // Malformed JSON or a missing "asked" or "texts" key throws JSONException out
                    // of this callback.
                    val data = JSONObject(response)
                    val filename = getFilename(data.getString("asked"))
                    val content = data.getJSONObject("texts").toString()
                    // Rejects an "asked" value whose resolved path leaves filesDir, for example
                    // one containing "../".
                    if (isInsideFilesDir(File(context.filesDir, filename))) {
                        writeAtomicFile(context.filesDir.absolutePath + "/" + filename, content)
                        // If the write failed, writeAtomicFile only logs, so this reload keeps
                        // whatever file was already there.
                        initialisation()
                    }
                    else {
                        Log.e(TAG, "Invalid texts filename: " + filename)
                    }
                }
            }

            override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                Log.e(TAG, "Error " + httpCode + " : " + responseContent)
            }
        })
        request.isSdkRequest = true
        // For French in France this sends locale=fr_FR.
        request.addGetParam("locale", language + "_" + country)
        APWSManager.doRequest(request)
    }

    /**
     * Does nothing when there is no online configuration or the text manager is not marked active.
     */
    fun askForRequestResource() {
        onlineConfiguration?.components?.textManager?.let {
            if (it.active == true) {
                requestResource()
            }
        }
    }

    /**
     * A missing key returns the key itself, so callers always get a displayable string.
     */
    fun getString(key:String):String {
        if(strings.has(key)) {
            return strings.getString(key)
        }
        return key
    }

    /**
     * Each parameter name is uppercased to build its placeholder: "name" to "Alice" replaces every
     * ##NAME## with Alice.
     */
    fun getString(key:String, parameters:HashMap<String,String>):String {
        var string = getString(key)

        for (parameter in parameters) {
            string = string.replace("##" + parameter.key.uppercase(Locale.getDefault()) + "##", parameter.value)
        }

        return string
    }

    /**
     * Each value fills the first remaining placeholder in order: "##A## of ##B##" with "1", "2"
     * gives "1 of 2". Extra values are ignored. escapeReplacement keeps $ and \ in values literal.
     */
    fun getString(key:String, vararg value:String):String {
        var string = getString(key)
        for(valueString in value) {
            string = regex.replaceFirst(string, Regex.escapeReplacement(valueString))
        }

        return string
    }

    /**
     * When neither file exists, strings keeps its previous content.
     */
    private fun loadResourceBalancer():Boolean {
        Log.i(TAG, "loadResourceBalancer")

        if(!loadFile(getFilename(language+"_"+country))) {
            Log.d(TAG, "File " + getFilename(language+"_"+country) + " not found")
            if(!loadFile(defaultFilename)) {
                Log.d(TAG, "Default file " + defaultFilename + " not found !")
                return false
            }
            else {
                Log.d(TAG, "Default file " + defaultFilename + " found !")
            }
        }
        else {
            Log.d(TAG, "File " + getFilename(language+"_"+country) + " found")
        }

        return true
    }

    private fun loadFile(fileName: String):Boolean {
        val filePath = context.filesDir.absolutePath+ "/" + fileName
        if(fileExist(filePath)) {
            val content = readAtomicFile(filePath)
            // An invalid JSON file throws JSONException here.
            strings = JSONObject(content)
            return true
        }

        return false
    }

    /**
     * Existing files are never overwritten, so a set downloaded by requestResource is not replaced
     * by the bundled copy.
     */
    private fun loadAssetResourcesIntoInternalStorage() {
        val assetManager = context.assets
        val fileNames = assetManager.list("strings")

        if(fileNames == null) {
            Log.w(TAG, "No local file found in assets/strings")
        }
        else {
            for(filename in fileNames) {
                val fileInputStream = assetManager.open("strings/" + filename)
                val fileContent = fileInputStream.readBytes().toString(Charsets.UTF_8)
                val filePath = context.filesDir.absolutePath + "/" + filename

                if (!fileExist(filePath)) {
                    writeAtomicFile(filePath, fileContent)
                    Log.d(TAG, "Write " + filename + " from asset to internal storage")
                }
                else {
                    Log.d(TAG, "File " + filename + " yet present in internal storage")
                }
            }
        }
    }

    private fun isInsideFilesDir(file: File):Boolean {
        val basePath = context.filesDir.canonicalPath
        // Appending the separator stops a sibling such as ".../files2" from matching ".../files".
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    private fun fileExist(filePath: String):Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * AtomicFile writes to a separate file and commits only in finishWrite, so a crash mid-write
     * leaves the previous content intact. Errors are logged and not rethrown.
     */
    internal fun writeAtomicFile(filePath: String, data: String) {
        val file = File(filePath)
        val atomicFile = AtomicFile(file)

        var outputStream: FileOutputStream? = null
        try {
            outputStream = atomicFile.startWrite()
            outputStream.write(data.toByteArray())
            atomicFile.finishWrite(outputStream)
        }
        catch (e: Exception) {
            if (outputStream != null) {
                // Discards the partially written data.
                atomicFile.failWrite(outputStream)
            }

            Log.e(TAG, "Failed to write file: " + file.absolutePath)
            e.printStackTrace()
        }
    }

    /**
     * Callers check fileExist first, because readFully throws when the file is absent.
     */
    private fun readAtomicFile(filePath: String): String {
        val file = File(filePath)
        val atomicFile = AtomicFile(file)

        val fileData = atomicFile.readFully()
        return fileData.toString(Charsets.UTF_8)
    }
}
