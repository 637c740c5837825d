/*
 * Keeps selected image paths in a Hashtable from bucket id to an ArrayList of paths; a bucket key
 * is removed once its last path goes, so an empty map means nothing is selected.
 */
package com.lannolin.gallery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

public class HashtableSelectionStore
		implements
			SelectionStore {
	private Hashtable selections = new Hashtable();

	@Override
	public int getBucketCount(String bucketId) {
		ArrayList list = (ArrayList) selections.get(bucketId);
		return list == null ? 0 : list.size();
	}

	@Override
	public ArrayList getAllSelected() {
		// An empty map gives null rather than an empty list; otherwise the paths of all buckets
		// are joined.
		if (!selections.isEmpty()) {
			ArrayList selected = new ArrayList();
			for (ArrayList paths : (Collection<ArrayList>) selections.values()) {
				if (paths != null) {
					selected.addAll(paths);
				}
			}
			return selected;
		} else {
			return null;
		}
	}

	@Override
	public boolean addSelection(String bucketId, String data) {
		ArrayList selected = (ArrayList) selections.get(bucketId);
		if (selected == null) {
			selected = new ArrayList();
		}
		selected.add(data);
		// Returns true when the bucket already had a list: the first add to a bucket gives false,
		// a second gives true.
		return selections.put(bucketId, selected) != null;
	}

	@Override
	public int getTotalCount() {
		if (!selections.isEmpty()) {
			int total = 0;
			for (ArrayList paths : (Collection<ArrayList>) selections.values()) {
				if (paths != null) {
					total += paths.size();
				}
			}
			return total;
		} else {
			return 0;
		}
	}

	@Override
	public boolean isSelected(String bucketId, String data) {
		ArrayList selected = (ArrayList) selections.get(bucketId);
		if (selected == null) {
			return false;
		}
		return selected.contains(data);
	}

	@Override
	public boolean removeSelection(String bucketId, String data) {
		ArrayList selected = (ArrayList) selections.get(bucketId);
		if (selected == null) {
			return true;
		} else if (selected.size() <= 1 && selected.contains(data)) {
			return selections.remove(bucketId) != null;
		} else {
			return selected.remove(data);
		}
	}
}
