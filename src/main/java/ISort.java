/**
 * An interface that describes the contract for sort implementations.
 */
public interface ISort {
	
	/**
	 * Modifies the array <code>KeyValuePair[] list</code> in such a way as to order its contents
	 * in a non-decreasing order.
	 * 
	 * @param list - the array of key value pairs whose values are to be sorted in a non-decreasing order.
	 *
	 */
	void sort(KeyValuePair[] list); 
}
