/*
 * Key-value pair used for both request headers and query parameters.
 */
package com.selmenix.core.network;

public final class RequestParam {
    public String key;
    public Object value;

    public RequestParam(String str, Object obj) {
        this.key = str;
        this.value = obj;
    }
}
