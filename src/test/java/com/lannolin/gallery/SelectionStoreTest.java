/*
 * Unit test of HashtableSelectionStore that adds and removes paths across two buckets and checks
 * the per-bucket and total counts.
 */
package com.lannolin.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SelectionStoreTest {
    @Test
    public void countsSelectionsPerBucketAndInAll() {
        SelectionStore store = new HashtableSelectionStore();
        // Before any selection the all-selected list is null, not empty, and the total is 0.
        assertNull(store.getAllSelected());
        assertEquals(0, store.getTotalCount());
        // addSelection returns false for the first path in a bucket and true for the second.
        assertFalse(store.addSelection("camera", "/a.jpg"));
        assertTrue(store.addSelection("camera", "/b.jpg"));
        store.addSelection("screens", "/c.png");
        assertEquals(2, store.getBucketCount("camera"));
        assertEquals(3, store.getTotalCount());
        assertEquals(3, store.getAllSelected().size());
        assertTrue(store.isSelected("camera", "/b.jpg"));
        // Selection is kept per bucket: the same path in another bucket is not selected.
        assertFalse(store.isSelected("screens", "/b.jpg"));

        assertTrue(store.removeSelection("camera", "/a.jpg"));
        assertEquals(1, store.getBucketCount("camera"));
        assertTrue(store.removeSelection("screens", "/c.png"));
        // Removing a bucket's last path leaves its count at 0.
        assertEquals(0, store.getBucketCount("screens"));
        assertEquals(1, store.getTotalCount());
    }
}
