import java.util.Random;

/**
 * Randomized quicksort, in place; keys are ordered through KeyValuePair's compareTo.
 */
public class SorterA implements ISort {
    static Random random = new Random();
    static int sizeLimit = 500, largeLimit = 400, mediumLimit = 300, factor = 100;

    /**
     * Each call sleeps through delay(-1), so the number of isLess calls sets the added pause.
     */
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

    private <T extends Comparable<T>> void swap(T[] list, int id1, int id2) {
        T tmp = list[id1];
        list[id1] = list[id2];
        list[id2] = tmp;
    }

    private <T extends Comparable<T>> boolean isGreater(T e1, T e2){
        delay(-1); 
        return e2.compareTo(e1) < 0;
    }

    private <T extends Comparable<T>> void quickSort(T[] list, int lo, int hi) {
        if (list == null) return;

        int len = hi - lo;

        if (len == 1){
            if (isLess(list[hi], list[lo])){
                swap(list, lo, hi);
            }
            return;
        }

        // Bounds are inclusive, so nextInt(len + 1) yields 0..len and any index from lo to hi can
        // be the pivot; lo=4, hi=7 gives 4..7.
        if (len > 1){
            // Choose a random pivot
            int pvtIdx = lo + random.nextInt(len + 1);
            int mark = lo;
            swap(list, hi, pvtIdx); // swap random Pivot with the right element
            for (int i = lo; i < hi; i++) {
                if (isLess(list[i], list[hi])) { // left to the mark
                    swap(list, i, mark);
                    mark = mark + 1;
                }
            }
            // After this swap the pivot sits at mark with smaller values before it. [5,3,1,3] with
            // pivot 3 at hi ends as [1,3,3,5], mark=1, grhs=3.
            swap(list, mark, hi);
            int grhs = mark + 1; // values > than list[grhs] | list[mark] equal to the left partition
            for (int i = mark + 1; i <= hi; i++){
                // This scan calls compareTo directly, so it adds no delay.
                if (list[i].compareTo(list[mark]) == 0) { // swap with the right side
                    swap(list, i, grhs);
                    grhs = grhs + 1;
                }
            }
            quickSort(list, lo, mark);
            quickSort(list, grhs - 1, hi);

        } else{
            return;
        }
    }
    
    @Override
    public void sort(KeyValuePair[] list){
        // A null list throws NullPointerException here, before quickSort's own null check. An
        // empty list gives hi=-1 and returns at once.
        quickSort(list, 0, list.length - 1);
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
