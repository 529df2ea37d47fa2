/*
 * Contract for a directory on a server, giving its path alone or for a given file name.
 */
package com.renralia.define;

public interface IVLDirectory {

	public IVLServer getServer();

	public String getPath();

	public String getPath( String fileName );

}
