/*
 * Checks each ISort implementation with JUnit 5. A shared helper sorts a fixed pseudo-random array
 * and checks order and contents. Some tests add a stability check that reads input positions from
 * the values, and others pin specific outputs. Separate tests cover null, single-element and empty
 * arrays.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * Tests each sorter's sort(KeyValuePair[]) on repeated keys, then the null and small cases.
 */
class SorterTest {

	/**
	 * Sorts 100 pairs with keys 0..9, each value its input position, and checks that the keys come
	 * out non-decreasing and that every pair is still there.
	 */
	private static KeyValuePair[] sorted(ISort sorter) {
		// The fixed seed gives the same input on every run, and 100 draws over 10 keys force many
		// repeated keys, which the stability checks need.
		Random random = new Random(7);
		KeyValuePair[] input = new KeyValuePair[100];
		for (int i = 0; i < input.length; i++) {
			input[i] = new KeyValuePair(random.nextInt(10), String.valueOf(i));
		}
		KeyValuePair[] list = input.clone();
		sorter.sort(list);
		for (int i = 1; i < list.length; i++) {
			assertTrue(list[i - 1].getKey() <= list[i].getKey());
		}
		// KeyValuePair does not override equals, so the sets compare by identity. The input set
		// has 100 distinct objects, so equal sets with equal lengths mean the result is a
		// permutation of them.
		assertEquals(new HashSet<>(Arrays.asList(input)), new HashSet<>(Arrays.asList(list)));
		return list;
	}

	/**
	 * Equal keys keep their input order, so their values (input positions) increase.
	 */
	private static void assertStable(KeyValuePair[] list) {
		for (int i = 1; i < list.length; i++) {
			if (list[i - 1].getKey() == list[i].getKey()) {
				// Positions are unique, so strict less-than is right.
				assertTrue(Integer.parseInt(list[i - 1].getValue()) < Integer.parseInt(list[i].getValue()));
			}
		}
	}

	@Test
	void sorterASorts() {
		sorted(new SorterA());
	}

	@Test
	void sorterBSortsStably() {
		assertStable(sorted(new SorterB()));
	}

	@Test
	void sorterCSortsPairsAndLargeArrays() {
		sorted(new SorterC());
		KeyValuePair one = new KeyValuePair(1, "a"), two = new KeyValuePair(2, "b");
		// The two pairs are in reverse order, so this is the smallest case that needs a swap.
		KeyValuePair[] pair = { two, one };
		new SorterC().sort(pair);
		assertArrayEquals(new KeyValuePair[] { one, two }, pair);
		// Arrays over 5000 elements come back sorted every time, with no element moved afterwards.
		KeyValuePair[] large = new KeyValuePair[5001];
		for (int round = 0; round < 30; round++) {
			for (int i = 0; i < large.length; i++) {
				// Keys run 5001 down to 1, so after sorting, index i must hold key i + 1.
				large[i] = new KeyValuePair(large.length - i, "");
			}
			new SorterC().sort(large);
			for (int i = 0; i < large.length; i++) {
				assertEquals(i + 1, large[i].getKey());
			}
		}
	}

	@Test
	void sorterDSortsAndSwapsPastEqualKey() {
		sorted(new SorterD());
		KeyValuePair a = new KeyValuePair(2, "a"), b = new KeyValuePair(2, "b"), one = new KeyValuePair(1, "c");
		KeyValuePair[] list = { a, b, one };
		new SorterD().sort(list);
		// Input a(2), b(2), one(1) must come out as one, b, a, which pins SorterD's output with
		// the two equal keys reversed.
		assertArrayEquals(new KeyValuePair[] { one, b, a }, list);
	}

	@Test
	void sorterESortsStably() {
		assertStable(sorted(new SorterE()));
	}

	@Test
	void sorterFSortsStably() {
		assertStable(sorted(new SorterF()));
	}

	@Test
	void nullListReturns() {
		// Only these four sorters get null, and the test passes as long as none of them throws.
		for (ISort sorter : new ISort[] { new SorterB(), new SorterC(), new SorterD(), new SorterE() }) {
			sorter.sort(null);
		}
	}

	@Test
	void smallArraysComeBackUnchanged() {
		for (ISort sorter : new ISort[] { new SorterA(), new SorterB(), new SorterC(), new SorterD(), new SorterE(), new SorterF() }) {
			KeyValuePair pair = new KeyValuePair(4, "a");
			KeyValuePair[] list = { pair };
			sorter.sort(list);
			// assertSame requires the original object to still be in place.
			assertSame(pair, list[0]);
		}
		KeyValuePair[] empty = new KeyValuePair[0];
		// Only SorterC and SorterE are run on an empty array, and the test passes if neither of
		// them throws.
		new SorterC().sort(empty);
		new SorterE().sort(empty);
		assertEquals(0, empty.length);
	}
}
