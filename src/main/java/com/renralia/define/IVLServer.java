/*
 * Contract for a server endpoint: its URL, a list of URLs, timeout and retry limit.
 */
package com.renralia.define;

import java.util.List;

public interface IVLServer {

	public int getTimeout();

	public int getRetryLimit();

	public String getUrl();

	public List<String> getUrlList();

}
