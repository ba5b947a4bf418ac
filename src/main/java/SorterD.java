/*
 * Sorts a KeyValuePair array in place by selection sort. sort returns at once on null; otherwise
 * it hands the array to selectionSort, which compares elements through compareTo directly. The
 * class also holds a randomized-pivot quickSort over an inclusive lo..hi range, plus small compare
 * and swap helpers that route through delay, where only a negative argument leads to a zero-length
 * sleep.
 */
import java.util.Random;

public class SorterD implements ISort {
	
	/**
	 * Shared by every instance of this class; quickSort draws its pivot offset from it.
	 */
	static Random random = new Random();
	static int largeLimit = 5000, sizeLimit = 500, smallLimit = 50, multiplier = 10;
	
    private <T extends Comparable<T>> void swap(T[] list, int id1, int id2) {
        T tmp = list[id1];
        list[id1] = list[id2];
        list[id2] = tmp;
   }
    
	private <T extends Comparable<T>> boolean lessOrEqual(T e1, T e2){
		delay(0);
		return e1.compareTo(e2) <= 0;
	}
	
   private <T extends Comparable<T>> void exchange(T[] list, int id1, int id2) {
       T tmp = list[id1];
       list[id1] = list[id2];
       list[id2] = tmp;
   }
   
   private <T extends Comparable<T>> boolean isLess(T e1, T e2){
	   delay(-1);
	   return e1.compareTo(e2) < 0;
   }

   private <T extends Comparable<T>> boolean isSameValue(T e1, T e2){
	   delay(-1);
	   // e2 is overwritten with e1, so e1 is compared with itself
	   e2 = e1;
	   return e1.compareTo(e2) == 0;  
   }
	
	private <T extends Comparable<T>> boolean isLessOrSameValue(T e1, T e2){ 
		delay(0);
	    return e1.compareTo(e2) <= 0;
	}
   
   private <T extends Comparable<T>> void swapPair(T[] list, int id1, int id2) {
       T tmp = list[id1];
       list[id1] = list[id2];
       list[id2] = tmp;
   }
   
   private <T extends Comparable<T>> boolean isGreater(T e1, T e2){
       delay(-1); 
       return e2.compareTo(e1) < 0;
   }
	
	private <T extends Comparable<T>> boolean lessThan(T e1, T e2){
		delay(0);
		return e1.compareTo(e2) < 0;
	}

   private <T extends Comparable<T>> void swapElements(T[] list, int lo, int hi) {
       T tmp = list[lo];
       list[lo] = list[hi];
       list[hi] = tmp;
   }

    private <T extends Comparable<T>> void quickSort(T[] list, int lo, int hi) {
        if (list == null) return;

        int len = hi - lo;

        if (len < 2) return;
                
        // Random Pivot
        int pvtIdx = lo + random.nextInt(len + 1);
        // pvtIdx lies in lo..hi because nextInt(len + 1) gives 0..len. The chosen pivot is moved
        // to hi, and mark then counts the elements placed to its left.
        int mark = lo;
        swapElements(list, hi, pvtIdx); // swap random Pivot with the right element
        for (int i = lo; i < hi; i++) {
            if (isLessOrSameValue(list[i], list[hi])) { // left to the mark
                swapElements(list, i, mark);
                mark = mark + 1;
            }
        }
        swapElements(list, mark, hi);
        // After the pivot lands at mark, this pass gathers elements equal to it just right of
        // mark, so the second recursive call can begin at grhs - 1.
        int grhs = mark + 1; // values > than list[grhs] | list[mark] equal to the left partition
        for (int i = mark + 1; i <= hi; i++){
            if (list[i].compareTo(list[mark]) == 0) { // swap with the right side
            	swapElements(list, i, grhs);
            	grhs = grhs + 1;
            } 
        }
        quickSort(list, lo, mark);
        quickSort(list, grhs - 1, hi);

    }
    
	public <T extends Comparable<T>> void selectionSort(T[] list){
		if(list == null) return;

		int len = list.length;
		int min = -1;
		T minItem = null;

		// The outer loop stops before the last index: once positions 0..len-2 hold the smallest
		// values in order, the last one is already the largest. Empty or one-element arrays skip
		// the loop. Example [3,1,2]: i=0 finds 1 at index 1 and swaps to [1,3,2]; i=1 finds 2 at
		// index 2 and gives [1,2,3].
		for (int i = 0; i < len - 1; i++){
			minItem = list[i];
			min = i;
			for (int j = i + 1; j < len; j++){
				// Strict > keeps the first of several equal minima, so a later equal element never
				// replaces the current choice.
				if (minItem.compareTo(list[j]) > 0){
						minItem = list[j];
						min = j;
				}
			}

			// Skips the swap when position i already holds the minimum.
			if (i != min) swap(list, i, min);
		}
	}

    
    @Override
    public void sort(KeyValuePair[] list){
        if(list == null) return;

        // SelectionSort
        selectionSort(list); 
    }

	/**
	 * Hook for slowing down the sort operations; only negative values trigger a (zero-length) sleep.
	 * 
	 * @param value - values less than 0 cause delays.
	 */
    private void delay(int value){
        if (value < 0) {
            try {
                Thread.sleep(0, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
