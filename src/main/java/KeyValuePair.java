/**
 * A pair of an int key and a String value; pairs are ordered by key alone.
 */
public class KeyValuePair implements Comparable<KeyValuePair> {

	private final int key;
	private final String value;

	public KeyValuePair(int key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int compareTo(KeyValuePair other) {
		// Integer.compare avoids the overflow that key minus other.key would give for
		// Integer.MIN_VALUE against 1. Values are ignored, so equal keys compare as 0.
		return Integer.compare(key, other.key);
	}
}
