/*
 * Authenticates with the platform FingerprintManager on Android M up to P, driving the sensor
 * through FingerprintDialogController. Registration and login are linked by a stored snapshot:
 * stopAuthentication in the register stage saves the currently enrolled fingers as JSON under
 * fingers_ids_names, and a later login start reads it back and refuses to authenticate unless the
 * enrolled set still matches. The finger list is read by reflection on hidden framework methods,
 * and any reflection failure yields an empty array. The CryptoObject is built lazily once and
 * cached, and without it the listener gets onNoCryptoObject.
 */
package com.selmenix.wallet.biometric

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.wallet.data.entities.Stage
import com.selmenix.wallet.data.fingerprint.FingerprintAuth
import com.selmenix.wallet.data.preferences.WalletPreferences
import com.selmenix.wallet.ui.FingerprintDialogController
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

class FingerprintAuthenticator(
    context: Context,
    private val listener: AuthCallback?,
) : Authenticator, FingerprintDialogController.FingerprintHost {

    /**
     * Null when the service is absent or of another type, in which case both detection methods
     * return false.
     */
    private val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

    private val helper = FingerprintDialogController(context, this)

    /**
     * Cached after the first access, a null result included, so a failed cipher setup is not
     * retried by this instance.
     */
    private val cryptoObject  by lazy {
        FingerprintAuth.createCipher()?.run {
            if (FingerprintAuth.initCipher(this)) {
                FingerprintManager.CryptoObject(this)
            } else {
                null
            }
        }
    }

    override fun setStage(stage: Stage) {
        helper.stage = stage
    }

    override fun isHardwareDetected(): Boolean = fingerprintManager?.isHardwareDetected ?: false

    override fun hasEnrolledFingerprints(): Boolean = fingerprintManager?.hasEnrolledFingerprints() ?: false

    override fun startAuthentication() {
        if (cryptoObject == null) {
            listener?.onNoCryptoObject()
            return
        }
        // Login compares the current enrolled fingers with the set saved at registration; only an
        // equal count with the same finger ids proceeds to the sensor.
        if (helper.stage == Stage.FINGERPRINT_LOGIN) {
            try {
                val currentFingers: JSONArray = getEnrolledFingers()
                LogDispatcher.debug("FINGERPRINT_LOGIN")
                // No enrolled fingers, or a reflection failure that returned an empty array, fails
                // login before the stored snapshot is read.
                if (currentFingers.length() <= 0) {
                    notifyFailed()
                    return
                }
                // Reads the snapshot written by stopAuthentication in the register stage, and an
                // unparsable value throws JSONException, which is caught below.
                val oldFingers = JSONArray(WalletPreferences.getString("fingers_ids_names"))
                LogDispatcher.debug("FINGERPRINT_LOGIN")
                // Counts and finger ids are compared: swapping one finger for another keeps the
                // count but fails.
                if (oldFingers.length() == currentFingers.length()) {
                    if (fingerIds(oldFingers) != fingerIds(currentFingers)) {
                        LogDispatcher.debug("Fingerprint(s) replaced")
                        notifyFailed()
                        return
                    }
                    LogDispatcher.debug("No Fingerprint added or removed")
                    // With counts and ids matching, the sensor is started, both count checks below
                    // are false, and the method returns.
                    helper.authenticate(fingerprintManager, cryptoObject)
                }
                // Fewer fingers than registered fails, then falls through the remaining check and
                // returns.
                if (currentFingers.length() < oldFingers.length()) {
                    LogDispatcher.debug("Fingerprint(s) removed")
                    notifyFailed()
                }
                if (currentFingers.length() > oldFingers.length()) {
                    LogDispatcher.debug("New Fingerprint added")
                    notifyFailed()
                    return
                }
                return
            } catch (e: JSONException) {
                // A JSON error is only printed: no listener method is called and the sensor is not
                // started.
                e.printStackTrace()
                return
            }
        }
        // Stages other than login start the sensor without the enrolment check.
        helper.authenticate(fingerprintManager, cryptoObject)
    }

    override fun stopAuthentication() {
        helper.stopListening()
        if (helper.stage == Stage.FINGERPRINT_REGISTER) {
            WalletPreferences.remove("un_associated_account")
            // The snapshot taken at the end of registration becomes the baseline for later logins,
            // and an empty array is stored if reflection fails.
            val fingersArray = getEnrolledFingers().toString()
            LogDispatcher.debug("Fingers - Registered: $fingersArray")
            WalletPreferences.putString("fingers_ids_names", fingersArray)
        }
    }

    /**
     * Controller callback that is reported to the listener as success.
     */
    override fun onRetry() {
        listener?.onSuccess()
    }

    private fun notifyFailed() {
        listener?.onFailure()
    }

    /**
     * Set comparison ignores order and repeats. For example, old ids 1 and 2 against current ids 1
     * and 3 give {"1","2"} and {"1","3"}, which differ, so login fails though both counts are 2.
     */
    private fun fingerIds(fingers: JSONArray): Set<String> =
        (0 until fingers.length()).map { fingers.getJSONObject(it).optString("fingerId") }.toSet()

    private fun getEnrolledFingers(): JSONArray {
        return try {
            // Looked up by reflection, so a missing method lands in the NoSuchMethodException
            // branch and gives an empty array.
            val method = FingerprintManager::class.java.getDeclaredMethod("getEnrolledFingerprints")
            val result: Any? = method.invoke(fingerprintManager)
            val data = ArrayList<Map<String, String>>()
            val jsonFingers = JSONArray()
            if (result != null) {
                val clazz = Class.forName("android.hardware.fingerprint.Fingerprint")
                val getFingerId = clazz.getDeclaredMethod("getFingerId")
                val getFingerName = clazz.getDeclaredMethod("getName")
                // The result is cast to a List, and each non-null entry becomes a map holding its
                // id and name as strings.
                for (i in 0 until (result as List<*>).size) {
                    val itemObject: Any? = result[i]
                    if (itemObject != null) {
                        val map: MutableMap<String, String> = HashMap()
                        // String concatenation turns whatever the hidden getters return into text.
                        map["fingerId"] = "" + getFingerId.invoke(itemObject)
                        map["fingerName"] = "" + getFingerName.invoke(itemObject)
                        // Maps compare by content, so an entry with the same id and name as an
                        // earlier one is added only once.
                        if (!data.contains(map)) {
                            data.add(map)
                            jsonFingers.put(JSONObject(map))
                        }
                    }
                }
                LogDispatcher.debug("Fingers Array: $jsonFingers")
                jsonFingers
            } else {
                JSONArray()
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            JSONArray()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            JSONArray()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            JSONArray()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            JSONArray()
        }
    }

    /**
     * Also deletes the key, which a new enrolment invalidates for good, so the next registration
     * gets a fresh key.
     */
    override fun clearCredentials() {
        WalletPreferences.clearSingleSignOnData()
        FingerprintAuth.deleteKey()
    }

}
