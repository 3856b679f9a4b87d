/*
 * Wraps UTF-8 form URL encoding and decoding. Null or empty input gives "", and an
 * UnsupportedEncodingException gives null.
 */
package com.selmenix.core.data;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class UrlCodec {

    public static String urlEncode(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // Form encoding turns a space into "+", e.g. "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String urlDecode(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            // A malformed escape such as "%G1" makes URLDecoder throw IllegalArgumentException,
            // which passes on to the caller.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

}
