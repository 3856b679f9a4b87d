/*
 * Generic single-method callback that receives a result of type T.
 */
package com.selmenix.sportsbook.data;

public interface DataCallback<T> {
	
	void call(T data);

}
