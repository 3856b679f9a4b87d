/*
 * Binds the response envelope to Any, leaving the Data payload untyped.
 */
package com.selmenix.core.network.response

class AnyResponse : ApiResponse<Any>() {

}
