import java.util.Random;

/**
 * Sorts with top-down merge sort, copying both halves into new arrays at each level.
 */
public class SorterE implements ISort {
	
	static Random random = new Random();
	static int largeLimit = 5000, sizeLimit = 500, smallLimit = 50, multiplier = 10;

	/**
	 * delay(-1) makes every merge comparison call Thread.sleep(0, 0).
	 */
	private <T extends Comparable<T>> boolean lessOrEqual(T e1, T e2){
		delay(-1);
		return e1.compareTo(e2) <= 0;
	}
	
    private <T extends Comparable<T>> void swap(T[] list, int id1, int id2) {
        T tmp = list[id1];
        list[id1] = list[id2];
        list[id2] = tmp;
   }
    
	/**
	 * Both inputs must already be sorted. It writes inputArr1.length + inputArr2.length elements
	 * into outputArr starting at indexOut, so outputArr needs that much room past indexOut.
	 */
	private <T extends Comparable<T>> void merge(T[] inputArr1, T[] inputArr2, T[] outputArr, int indexOut){
		  int lengthArr1 = inputArr1.length;
		  int lengthArr2 = inputArr2.length;
		  int index1 = 0;
		  int index2 = 0;

		  // Merge inputArr1 and inputArr2 (merged in sorted order in outputArr)
		  while(index1 < lengthArr1 && index2 < lengthArr2) {
		    // <= takes from inputArr1 on ties, so equal keys from the left half stay first and the
		    // sort is stable.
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
		    // After the first loop at most one input has items left, so only one of these tail
		    // loops copies anything.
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
     
     private <T extends Comparable<T>> boolean lessOrEqualNoPause(T e1, T e2){
         delay(0);
         return e1.compareTo(e2) <= 0;
     }
     
     private <T extends Comparable<T>> void swapElements(T[] list, int lo, int hi) {
         T tmp = list[lo];
         list[lo] = list[hi];
         list[hi] = tmp;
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
	
	private <T extends Comparable<T>> boolean lessThan(T e1, T e2){
		delay(0);
		return e1.compareTo(e2) < 0;
	}

   private <T extends Comparable<T>> void swapEntries(T[] list, int id1, int id2) {
       T tmp = list[id1];
       list[id1] = list[id2];
       list[id2] = tmp;
   }

    private <T extends Comparable<T>> void quickSort(T[] list, int lo, int hi) {
        int len = hi - lo;
        if (len < 2) return;
                
        // Random Pivot
        int pvtIdx = lo + random.nextInt(len + 1);
        int mark = lo;
        swapElements(list, hi, pvtIdx); // swap random Pivot with the right element
        for (int i = lo; i < hi; i++) {
            if (lessOrEqual(list[i], list[hi])) { // left to the mark
                swapElements(list, i, mark);
                mark = mark + 1;
            }
        }
        swapElements(list, mark, hi);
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
    
   static boolean chance() {
     return (random.nextInt(5) == 0);
}
	private <T extends Comparable<T>> void randomSwap(T[] list){
		int idx1 = random.nextInt(list.length);
		int idx2 = random.nextInt(list.length);
		swapElements(list, idx1, idx2);
	}

   private <T extends Comparable<T>> void quickSortAlt(T[] list, int lo, int hi) {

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
   
       /**
        * Splits at len/2: len=5 gives a left half of 2 and a right half of 3. Zero or one element
        * returns as is.
        */
       public <T extends Comparable<T>> void mergeSort(T[] inputArr){
           int len = inputArr.length;

           if(len <= 1) return;

           int mid = len/2;
           // The halves are created as Comparable[] and cast unchecked to T[]. This works because
           // T erases to Comparable, and the arrays never leave this method.
           T[] left = (T[]) new Comparable[mid];
           T[] right= (T[]) new Comparable[len-mid];

           // The halves are copies, so merge may overwrite inputArr from index 0 without losing
           // unread values. left.length + right.length equals len, so every slot is rewritten.
           System.arraycopy(inputArr, 0, left, 0, mid);
           System.arraycopy(inputArr, mid, right, 0, len-mid);
           // Recurse left side
           mergeSort(left);
           // Recurse right side
           mergeSort(right);

           // Merge left and right into inputArr
           merge(left, right, inputArr, 0);
       }

    @Override
    public void sort(KeyValuePair[] list){
        // A null list returns at once.
        if(list == null) return;

        // MergeSort
        mergeSort(list);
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
