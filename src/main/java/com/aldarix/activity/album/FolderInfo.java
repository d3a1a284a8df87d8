/*
 * One album entry: folder name, cover image path and "(n)" count label.
 */
package com.aldarix.activity.album;

public class FolderInfo {
	public String name;
	public String cover;
	public String countLabel;
}
