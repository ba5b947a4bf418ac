/**
 * Sorts the integer arguments with each of SorterA to SorterF and prints the pairs in their new
 * order as key:value, where the value is the argument's input position.
 */
public class SortExample {

	public static void main(String[] args) {
		KeyValuePair[] input = new KeyValuePair[args.length];
		try {
			for (int i = 0; i < args.length; i++) {
				// The value is the argument's position, so pairs with equal keys show in the
				// output whether a sorter kept their input order.
				input[i] = new KeyValuePair(Integer.parseInt(args[i]), String.valueOf(i));
			}
		} catch (NumberFormatException e) {
			// Any unparsable argument empties the array, so the single check below rejects both
			// bad numbers and an empty argument list.
			input = new KeyValuePair[0];
		}
		if (input.length == 0) {
			System.err.println("usage: java -cp target/classes examples/SortExample.java <int> [<int> ...]");
			System.exit(1);
		}

		ISort[] sorters = { new SorterA(), new SorterB(), new SorterC(), new SorterD(), new SorterE(), new SorterF() };
		for (ISort sorter : sorters) {
			// Each sorter gets its own shallow copy of the input, so its reordering never reaches
			// the next sorter; the pairs themselves are shared but immutable.
			KeyValuePair[] list = input.clone();
			sorter.sort(list);
			StringBuilder line = new StringBuilder(sorter.getClass().getName() + ":");
			for (KeyValuePair pair : list) {
				line.append(" ").append(pair.getKey()).append(":").append(pair.getValue());
			}
			System.out.println(line);
		}
	}
}
