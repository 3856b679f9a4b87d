/*
 * Runtime exception that carries an ErrorResponse and takes its message.
 */
package com.selmenix.core.error

import com.selmenix.core.data.entity.ErrorResponse

class ApiErrorException(val error: ErrorResponse) : RuntimeException(error.message)
