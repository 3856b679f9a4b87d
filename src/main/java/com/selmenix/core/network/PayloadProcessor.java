/*
 * Turns a request body object into the bytes that executePost and executePut send.
 */
package com.selmenix.core.network;

public interface PayloadProcessor {
	byte[] processPayload(Object payload);
}
