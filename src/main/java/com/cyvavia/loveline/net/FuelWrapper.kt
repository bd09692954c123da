/*
 * Sends HTTP POST and GET requests through Fuel and reports each outcome to an OnResultListener as
 * a success flag, a code, a message and the parsed JSONObject. Success means the body's returnCode
 * equals SUCCESS. A transport failure shows a toast and passes the HTTP status code with a null
 * object. GET can show a progress dialog while the request runs, and it cleans up the raw text
 * before parsing. When interceptor is true, the extension functions at the end format the request
 * and response for debug logging.
 */
@file:JvmName("FuelWrapper")

package com.cyvavia.loveline.net

import android.content.Context
import android.util.Log
import com.cyvavia.loveline.net.impl.OnResultListener
import com.cyvavia.loveline.utils.ProgressDialogManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.createJSONObject
import pyxis.uzuki.live.richutilskt.utils.getJSONInt
import pyxis.uzuki.live.richutilskt.utils.getJSONString
import pyxis.uzuki.live.richutilskt.utils.toast

private var TAG = "FuelWrapper"
/**
 * The returnCode value that sets the listener's success flag to true.
 */
private var SUCCESS = 1

@JvmOverloads
fun post(context: Context, url : String, parameters: Map<String, Any?>? = null, listener: OnResultListener<JSONObject>, interceptor : Boolean = true) {
    // A null map gives an empty list, so the request is sent with no parameters.
    val pair = arrayListOf<Pair<String, Any?>>()
    parameters?.forEach { pair.add(Pair(it.key, it.value)) }
    Fuel.post(url, pair)
        .responseJson { req, res, result ->
            if(interceptor) {
                Log.d(TAG, req.toSimpleString())
                Log.d(TAG, res.toGeneral())
            }
            when(result) {
                is Result.Success -> {
                    val d = result.value
                    // Any exception while reading the JSON or its fields is reported as a failure
                    // with code -7272, the exception message and a null object.
                    try {
                        val jsonObject = d.obj()
                        val returnCode = jsonObject.getJSONInt("returnCode")
                        val returnMessage = jsonObject.getJSONString("returnMessage")
                        listener.onResult(returnCode == SUCCESS,returnCode,returnMessage,jsonObject)
                    } catch (e: Exception) {
                        listener.onResult(false,-7272, e.message,null)
                    }
                }
                is Result.Failure -> {
                    // The status code comes from the response attached to the Fuel error.
                    val returnCode = result.error.response.statusCode
                    val returnMessage = result.error.message
                    // The toast tells the user the network connection is not working well.
                    context.toast("네트워크 연결이 원활하지 않습니다.")
                    listener.onResult(false,returnCode,returnMessage,null)
                }
            }
        }
}

@JvmOverloads
fun get(context: Context, url : String, parameters: Map<String, Any?>? = null, listener: OnResultListener<JSONObject>, isProgress: Boolean = true,interceptor : Boolean = true) {
    if(isProgress)
        // The dialog is cleared in the callback before the result is handled, on both success and
        // failure.
        ProgressDialogManager.instance(context).show()
    val pair = arrayListOf<Pair<String, Any?>>()
    parameters?.forEach { pair.add(Pair(it.key, it.value)) }
    Fuel.get(url, pair)
        .responseString { _, res, result ->
            if(interceptor) {
                Log.d(TAG, res.toGeneral())
            }
            if (isProgress)
                ProgressDialogManager.instance(context).clear()
            when (result) {
                is Result.Success -> {
                    val d = result.value
                    try {
                        // drop line breaks and anything in front of the first '{'
                        var jsonStr = d.replace("\r","").replace("\n","")
                        if(jsonStr.startsWith("null", true)) {
                            val i = jsonStr.indexOf('{')
                            jsonStr = jsonStr.substring(i)
                        }
                        // This cuts off any prefix, not only "null". A body with no '{' gives -1,
                        // substring throws, and the catch reports -7272.
                        val index = jsonStr.indexOfFirst { it == '{' }
                        jsonStr = jsonStr.substring(index)
                        // The cast throws if the parsed value is not a JSONObject, and the catch
                        // reports that as well.
                        val jsonObject = createJSONObject(jsonStr) as JSONObject
                        val returnCode = jsonObject.getJSONInt("returnCode")
                        val returnMessage = jsonObject.getJSONString("returnMessage")
                        listener.onResult(returnCode == SUCCESS,returnCode,returnMessage,jsonObject)
                    } catch (e: Exception) {
                        listener.onResult(false,-7272, e.message,null)
                    }
                }
                is Result.Failure -> {
                    val returnCode = result.error.response.statusCode
                    val returnMessage = result.error.message
                    context.toast("네트워크 연결이 원활하지 않습니다.")
                    listener.onResult(false,returnCode,returnMessage,null)
                }
            }

        }
}

/**
 * Formats the method, URL and body as two lines, or "(empty)" when there is no body.
 */
fun Request.toSimpleString(): String {
    return mutableListOf<String>().apply {
        add("--> $method ($url)")
        add("Body : ${if (!body.isEmpty()) String(body.toByteArray()) else "(empty)"}")
    }.joinToString("\n")
}

/**
 * Formats the status line and URL, then the raw response bytes decoded as a String, or "(empty)".
 */
fun Response.toSimpleString(): String {
    return mutableListOf<String>().apply {
        add("<-- $statusCode $responseMessage ($url)")
        add("Body : ${if (data.isNotEmpty()) String(data) else "(empty)"}")
    }.joinToString("\n")
}

/**
 * Removes every blank-line CRLF pair and ends the text with one CRLF.
 */
fun Response.toGeneral()
        = "${toSimpleString().replace("\r\n\r\n","")}\r\n"
