/*
 * Tracks selected images by bucket id and path, with counts per bucket and overall.
 */
package com.lannolin.gallery;

import java.util.ArrayList;

public interface SelectionStore {
	public int getTotalCount();
	public int getBucketCount(String bucketId);
	public ArrayList getAllSelected();
	public boolean isSelected(String bucketId, String data);
	public boolean removeSelection(String bucketId, String data);
	public boolean addSelection(String bucketId, String data);
}
