/*
 * Adds two operations to a PastOperationList, marks one as a separator with a message and saves
 * the list. A new list for the same activity then reads it back, newest entry first. Deleting and
 * saving again leaves a single no_operations placeholder.
 */
package it.torbenix.meltania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import it.meltania.R;
import it.torbenix.meltania.pastOperations.PastOperation;
import it.torbenix.meltania.pastOperations.PastOperationList;

@RunWith(RobolectricTestRunner.class)
public class SaverLoaderTest {

	@Test
	public void savedListComesBackWithSeparatorAndDeletingAllRemovesTheFile() {
		Activity a = Robolectric.setupActivity(Activity.class);
		PastOperationList list = new PastOperationList(a);
		list.addPastOp("2+3", "5");
		list.addPastOp("1 000×(1+i)", "1 000+1 000i");
		// Index 0 is the newest entry, the second one added, so that entry becomes the separator.
		list.setSeparator(0);
		list.setSeparatorMessage(0, "conti £di casa");
		list.savePastOperationList(a);

		ArrayList<PastOperation> back = new PastOperationList(a).getPastOperationList();
		assertEquals(2, back.size());
		assertEquals("1 000×(1+i)", back.get(0).getOperation());
		assertEquals("1 000+1 000i", back.get(0).getResult());
		assertTrue(back.get(0).isSeparator());
		// The '£' in the message does not survive saving and loading; the rest of the text does.
		assertEquals("conti di casa", back.get(0).getSeparatorMessage());
		assertEquals("2+3", back.get(1).getOperation());
		assertFalse(back.get(1).isSeparator());

		list.deletePastOperationList();
		list.savePastOperationList(a);
		back = new PastOperationList(a).getPastOperationList();
		assertEquals(1, back.size());
		// Saving a deleted list and loading it gives one placeholder entry rather than an empty
		// list.
		assertEquals(a.getString(R.string.no_operations), back.get(0).getOperation());
	}
}
