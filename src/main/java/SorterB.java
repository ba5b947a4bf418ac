import java.util.Random;

/**
 * Sorts with insertion sort, in place and stable.
 */
public class SorterB implements ISort {
	
	/**
	 * Random is static, so every instance shares one generator.
	 */
	static Random random = new Random();
		static int sizeLimit = 500, factor = 100;

	/**
	 * delay(0) never sleeps, so these comparisons add no pause, unlike isLess which passes -1.
	 */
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
   
   private <T extends Comparable<T>> boolean isGreater(T e1, T e2){
       delay(-1); 
       return e2.compareTo(e1) < 0;
   }
   
	private <T extends Comparable<T>> void merge(T[] inputArr1, T[] inputArr2, T[] outputArr, int indexOut){
		  int lengthArr1 = inputArr1.length;
		  int lengthArr2 = inputArr2.length;
		  int index1 = 0;
		  int index2 = 0;

		  // Merge inputArr1 and inputArr2 (merged in sorted order in outputArr)
		  while(index1 < lengthArr1 && index2 < lengthArr2) {
		    if(lessOrEqual(inputArr1[index1], inputArr2[index2])){
		      outputArr[indexOut] = inputArr1[index1];
		      index1 = index1 + 1;
		      indexOut = indexOut + 1;
		    } else{
		      outputArr[indexOut] = inputArr2[index2];
		      index2 = index2 + 1;
		      indexOut = indexOut +1;
		    }
		  }

		  // Merge the remaining items into output array
		  while(index1 < lengthArr1) {
		    outputArr[indexOut] = inputArr1[index1];
		    index1 = index1 + 1;
		    indexOut = indexOut +1;
		  }

		  // Merge the remaining items into output array
		  while(index2 < lengthArr2) {
		    outputArr[indexOut] = inputArr2[index2];
		    index2 = index2 + 1;
		    indexOut = indexOut +1;
		  }        
	}
	
	/**
	 * Stable: an element only moves left past strictly greater neighbours, so equal keys keep
	 * their input order. A null list returns; zero or one element skips the loop.
	 */
	public <T extends Comparable<T>> void insertionSort(T[] list){
		if(list == null) return;
        int len = list.length;

		// Worst case is reverse order: n elements take n(n-1)/2 swaps, 4950 for 100.
		for (int i = 1; i < len; i++){
			// Moves list[j] one place left until its left neighbour is not greater; [2,3,1] at i=2
			// becomes [2,1,3], then [1,2,3].
			for (int j = i; j > 0 && !lessOrEqual(list[j-1],list[j]); j--){
				swap(list, j-1, j);
			}
		}
	}

    private <T extends Comparable<T>> void quickSort(T[] list, int lo, int hi) {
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
                quickSort(list, lo, mark);
                quickSort(list, grhs - 1, hi);
            }

            
        }
    }
    
    @Override
    public void sort(KeyValuePair[] list){
        insertionSort(list);
    }

	/**
	 * Hook for slowing down the sort operations; only negative values trigger a (zero-length) sleep.
	 * 
	 * @param value - values less than 0 cause delays.
	 */
    private void delay(int value){
        // Only negative values sleep, and Thread.sleep(0, 0) asks for zero time. Catching
        // InterruptedException clears the thread's interrupted status, and sorting carries on.
        if (value < 0) {
            try {
                Thread.sleep(0, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
