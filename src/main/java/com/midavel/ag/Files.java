/*
 * Turns a path into a FileHandle for each FileType; getFile takes the type as an argument.
 */
package com.midavel.ag;

import com.midavel.ag.files.FileHandle;

public interface Files {

	FileHandle internal (String path);
	FileHandle external (String path);
	FileHandle absolute (String path);
	FileHandle classpath(String path);
	FileHandle getFile (String path, FileType type);
	String getBasePath ();
}
