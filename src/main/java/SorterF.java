/*
 * Sorts a KeyValuePair array in place with bubble sort: sort passes the array straight to
 * bubbleSort, which compares adjacent elements through lessOrEqual and swaps pairs that are out of
 * order. lessOrEqual and isLess call delay(-1), a zero-length Thread.sleep, on each comparison,
 * while the NoPause and NoDelay variants call delay(0) and never sleep. The class also has a
 * two-way merge helper and several swap helpers with identical bodies.
 */
import java.util.Random;

public class SorterF implements ISort {
	
	static Random random = new Random();
		static int sizeLimit = 500, factor = 100;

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
	 * Writes the merged run into outputArr starting at indexOut, so outputArr needs lengthArr1 +
	 * lengthArr2 free slots from there. Ties take from inputArr1 first, which keeps equal elements
	 * in input order.
	 */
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
     
     private <T extends Comparable<T>> boolean lessOrEqualNoPause(T e1, T e2){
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
	
   private <T extends Comparable<T>> boolean lessOrEqualNoDelay(T e1, T e2){
       delay(0);
       return e1.compareTo(e2) <= 0;
   }
   
   private <T extends Comparable<T>> void swapElements(T[] list, int lo, int hi) {
       T tmp = list[lo];
       list[lo] = list[hi];
       list[hi] = tmp;
   }

   
    /**
     * A null list throws NullPointerException at list.length, since sort adds no null check. Empty
     * or one-element arrays run no passes.
     */
    public <T extends Comparable<T>> void bubbleSort(T[] list){
   		int len = list.length;
   		boolean sorted = true;

   		for (int i = 0; i < len - 1; i++){
   			// Reset on each pass; a pass with no swap shows the array is ordered and returns
   			// early. Example [3,1,2]: pass one swaps to [1,3,2], then to [1,2,3]; pass two swaps
   			// nothing and returns.
   			sorted = true;
   			for (int j = 0; j < len - 1; j++){
   				// Equal neighbours are left in place, so equal keys keep their order. The inner
   				// loop spans the whole array on every pass, even though each pass moves the
   				// largest remaining value to the end.
   				if (!lessOrEqual(list[j], list[j + 1])){
   					swap(list, j, j + 1);
   					sorted = false;
   				}
           }
           if (sorted) return;
   	}
   }
	
    @Override
    public void sort(KeyValuePair[] list){
        bubbleSort(list);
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
