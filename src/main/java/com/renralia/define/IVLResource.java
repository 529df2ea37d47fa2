/*
 * Contract for enums that identify a resource by a string key.
 */
package com.renralia.define;

public interface IVLResource {

	public String getKey();

}
