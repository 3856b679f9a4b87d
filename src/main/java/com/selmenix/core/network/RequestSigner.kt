/*
 * Adds a fixed set of headers to an OkHttp request: the device id, a formatted timestamp, the ID
 * token, the last stored location with its accuracy, and an MD5 checksum. The checksum covers the
 * device id, the rounded coordinates and the build key bytes. Without a stored location the
 * coordinates become "0", both accuracies become "100" and the checksum uses 0.0, 0.0. The result
 * is a new Request built from the input.
 */
package com.selmenix.core.network

import com.selmenix.core.data.DeviceId
import com.selmenix.empty
import com.selmenix.sportsbook.BuildFlags
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.Request
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

object RequestSigner {
    /**
     * SimpleDateFormat is not thread-safe, so concurrent calls to buildHeaders lock this one
     * instance while formatting.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)

    @JvmStatic
    fun buildHeaders(restRequest: Request): Request {
        val calendar = Calendar.getInstance()
        val userLocation = SportsbookApp.getInstance().storage?.lastLocation

        // "%06f" keeps six decimals, so a latitude of 12.5 becomes "12.500000", and Locale.US
        // keeps the decimal separator a dot.
        val latitude = if (userLocation == null) "0" else String.format(Locale.US, "%06f", userLocation.latitude)
        var longitude = if (userLocation == null) "0" else String.format(Locale.US, "%06f", userLocation.longitude)
        var accuracy = "100"
        val horizontalaccuracy: String
        if (userLocation == null) {
            horizontalaccuracy = "100"
        } else {
            // The float accuracy is wrapped in a BigDecimal and turned back into a float, then
            // printed with six decimals, so 5.0 gives "5.000000". Both accuracy headers get this
            // same string.
            accuracy = String.format(Locale.US, "%02f", BigDecimal(userLocation.accuracy.toDouble()).toFloat())
            horizontalaccuracy = accuracy
        }

        val checksum = if (userLocation == null) makeChecksum(0.0, 0.0) else makeChecksum(userLocation.latitude, userLocation.longitude)

        val headersBuilder = restRequest.newBuilder()
        headersBuilder.header("Connection", "Keep-Alive")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json; charset=utf-8")
                .header("X-Device", DeviceId.getInstance().deviceId)
                .header("timestamp", synchronized(dateFormat) { dateFormat.format(calendar.time) })
                .header("X-Model", "Simplified")
                .header("X-ID-Token", GoogleTokenHandler.getInstance().token)
                .header("X-Latitude", latitude)
                .header("X-Longitude", longitude)
                .header("X-Accuracy", accuracy)
                .header("horizontalaccuracy", horizontalaccuracy)
                .header("checksum", checksum)

        // Content-Length is added after the other headers, from the body's own length.
        // contentLength can throw IOException, and in that case the request is returned without
        // this header.
        var tempRequest = headersBuilder.build()
        try {
            val body = tempRequest.body
            if (body != null) {
                tempRequest = tempRequest.newBuilder().header("Content-Length", body.contentLength().toString()).build()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return tempRequest
    }

    /**
     * MD5 of the device id and the coordinates (times 100, rounded), followed by the build key bytes,
     * as lowercase hex.
     */
    private fun makeChecksum(latitude: Double, longitude: Double): String {
        try {
            // Coordinates are scaled by 100 and rounded, then follow the device id directly:
            // latitude 40.123 adds "4012" and longitude -73.987 adds "-7399".
            val checksum = String.format(Locale.US, "%s%d%d", DeviceId.getInstance().deviceId, (latitude * 100.0).roundToInt(), (longitude * 100.0).roundToInt())
            val digest = MessageDigest.getInstance("MD5")
            digest.update(checksum.toByteArray(charset("UTF-8")))
            // When keyBytes is null, an empty checksum is returned instead of a hash without the
            // key.
            digest.update(BuildFlags.keyBytes ?: return String.empty())
            return digest.digest().joinToString("") {
                // OR-ing with 0x100 forces three hex digits, and dropping the first digit keeps
                // any leading zero: byte 10 gives "10a" then "0a", and byte -1 gives "1ff" then
                // "ff".
                Integer.toHexString((it.toInt() and 0xFF) or 0x100).substring(1, 3)
            }
        } catch (e: NoSuchAlgorithmException) {
            LogDispatcher.warn("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            LogDispatcher.warn("UnsupportedEncodingException", e)
        }

        return String.empty()
    }
}
