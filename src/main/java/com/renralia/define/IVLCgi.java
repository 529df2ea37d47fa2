/*
 * Contract for a CGI call: its URL, URL with parameters, parameter map, timeout and retry limit.
 */
package com.renralia.define;

import java.util.Map;

public interface IVLCgi {

	public String getUrl();

	public String getUrlWithParam();

	public Map<VLCgiParam, Object> getParamMap();

	public int getTimeout();

	public int getRetryLimit();

}
