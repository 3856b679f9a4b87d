/*
 * Typed result of a deposit call, sharing the InstadebitResult payload.
 */
package com.selmenix.instadebit.network.responses

class DepositResult : InstadebitResult()
