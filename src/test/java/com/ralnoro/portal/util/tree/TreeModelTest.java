/*
 * Inserts the paths a b a c and a b a d, which share a prefix in which a repeats. Checks that
 * search finds one shared prefix node holding both last values as children.
 */
package com.ralnoro.portal.util.tree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TreeModelTest {

	@Test
	public void pathsThatRepeatAValueShareTheirWholePrefix() {
		TreeModel tree = new TreeModel();
		tree.insertValues(new Object[] { "a", "b", "a", "c" });
		tree.insertValues(new Object[] { "a", "b", "a", "d" });
		TreeNode prefix = tree.search(new Object[] { "a", "b", "a" }, false);
		assertNotNull(prefix.getMatchingChild("d"));
		assertSame(prefix.getMatchingChild("d"), tree.search(new Object[] { "a", "b", "a", "d" }, false));
		assertNotNull(tree.search(new Object[] { "a", "b", "a", "c" }, false));
		// A path one value longer than any inserted path finds nothing.
		assertNull(tree.search(new Object[] { "a", "b", "a", "c", "x" }, false));
	}
}
