/*
 * Folder shows buckets first, then one bucket's images; All shows every image in one grid.
 */
package com.lannolin.gallery;

public enum GalleryMode {
	Folder,
	All
}
