/*
 * Typed result of a withdrawal call, sharing the InstadebitResult payload.
 */
package com.selmenix.instadebit.network.responses

class WithdrawResult : InstadebitResult()
