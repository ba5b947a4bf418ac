import java.util.Random;

/**
 * Randomized quicksort that groups values equal to the pivot next to it.
 */
public class SorterC implements ISort {
	
	/**
	 * Random is static, so every instance shares one generator.
	 */
	static Random random = new Random();
	static int largeLimit = 5000, sizeLimit = 500, smallLimit = 50, multiplier = 10;

	
	private <T extends Comparable<T>> boolean lessOrEqual(T e1, T e2){
		delay(0);
		return e1.compareTo(e2) <= 0;
	}
	
    private <T extends Comparable<T>> void swap(T[] list, int id1, int id2) {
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
	
   private <T extends Comparable<T>> void exchange(T[] list, int id1, int id2) {
       T tmp = list[id1];
       list[id1] = list[id2];
       list[id2] = tmp;
   }
   

	private <T extends Comparable<T>> boolean maybeShuffle(T key1, T key2, T[] list){
		// on large arrays, occasionally swaps two random elements
		if (list.length > sizeLimit*multiplier && chance()) {
			randomSwap(list);
		}
	    return false;
	}
   private <T extends Comparable<T>> boolean isGreater(T e1, T e2){
       delay(-1); 
       return e2.compareTo(e1) < 0;
   }
   
	/**
	 * delay(0) never sleeps, so partition comparisons add no pause.
	 */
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

        if (len == 1 && lessThan(list[hi], list[lo])) swapElements(list, lo, hi);
        if (len < 2) return;
                
        // Bounds are inclusive: nextInt(len + 1) yields 0..len, so any index lo..hi can be the
        // pivot; lo=2, hi=9 gives 2..9.
        int pvtIdx = lo + random.nextInt(len + 1);
        int mark = lo;
        swapElements(list, hi, pvtIdx); // swap random Pivot with the right element
        // Values strictly less than the pivot at hi are packed from lo, and mark ends one past the
        // last of them.
        for (int i = lo; i < hi; i++) {
            if (lessThan(list[i], list[hi])) { // left to the mark
                swapElements(list, i, mark);
                mark = mark + 1;
            }
        }
        // The pivot moves to mark; everything in mark+1..hi is now not less than it.
        swapElements(list, mark, hi);
        int grhs = mark + 1; // values > than list[grhs] | list[mark] equal to the left partition
        // Values equal to the pivot are packed right after mark, so grhs-1 is the last of them.
        // This scan calls compareTo directly and adds no delay.
        for (int i = mark + 1; i <= hi; i++){
            if (list[i].compareTo(list[mark]) == 0) { // swap with the right side
            	swapElements(list, i, grhs);
            	grhs = grhs + 1;
            } 
        }
        // The two calls span lo..mark and grhs-1..hi. Each keeps one copy of the pivot value:
        // [5,3,1,3] with pivot 3 becomes [1,3,3,5], giving ranges 0..1 and 2..3.
        quickSort(list, lo, mark);
        quickSort(list, grhs - 1, hi);

    }
   static boolean chance() {
     return (random.nextInt(5) == 0);
}
	private <T extends Comparable<T>> void randomSwap(T[] list){
		int idx1 = random.nextInt(list.length);
		int idx2 = random.nextInt(list.length);
		swapElements(list, idx1, idx2);
	}

   private <T extends Comparable<T>> void quickSortAlt(T[] list, int lo, int hi) {
        if (list == null) return;

        int len = hi - lo;

        if (len == 1){
            if (isLess(list[hi], list[lo])){
                exchange(list, lo, hi);
                return;
            }
            return;
        } else {
        	if (len < 1) return;
                
            else{
                // Random Pivot
                int pvtIdx = lo + random.nextInt(len + 1);
                int mark = lo;
                exchange(list, hi, pvtIdx); // swap random Pivot with the right element
                for (int i = lo; i < hi; i++) {
                    if (isLess(list[i], list[hi])) { // left to the mark
                        exchange(list, i, mark);
                        mark = mark + 1;
                    }
                }
                exchange(list, mark, hi);
                int grhs = mark + 1; // values > than list[grhs] | list[mark] equal to the left partition
                for (int i = mark + 1; i <= hi; i++){
                    if (list[i].compareTo(list[mark]) == 0) { // swap with the right side
                            exchange(list, i, grhs);
                            grhs = grhs + 1;
                    } 
                }
                quickSortAlt(list, lo, mark);
                quickSortAlt(list, grhs - 1, hi);
            }

            
        }
    }
    
    @Override
    public void sort(KeyValuePair[] list){		
		// A null list returns at once.
		if(list == null) return;
		quickSort(list, 0, list.length-1);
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
