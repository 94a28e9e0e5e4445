package dalvovo.sorting;

/**
  Merge sort over int arrays, ordered by an IntComparator.
*/
public class IntMergeSorter <T>
{
  public T[] objects;
  public int[] scratch;
  
  @SuppressWarnings("unchecked")
  public IntMergeSorter(
		    int size, boolean useObjects, boolean useScratch) {
	  if (useObjects) {
		  objects = (T[]) new Object[size];
	  }
	  if (useScratch) {
		  scratch = new int[size];
	  }
  }

  public static void swap(int[] v, int a, int b) {
    final int t = v[a];
    v[a] = v[b];
    v[b] = t;
  }

  /**
   * Sorts dest[low, high) using src as scratch; on entry both ranges must hold the same values,
   * since the two arrays swap roles at each level.
   */
  public final void mergeSort(
    int src[], int dest[], int low, int high, 
    IntComparator c) 
  {
    final int length = high - low;
    // Insertion sort on smallest arrays
    if (length < 7) {
      for (int i=low; i<high; i++) {
        for (int j=i; j>low && c.compare(dest[j-1], dest[j])>0; j--)
        {
          swap(dest, j, j-1);
        }
      }
      return;
    }
    // Recursively sort halves of dest into src
    int destLow  = low;
    int destHigh = high;
    final int mid = (low + high)>>>1;
    mergeSort(dest, src, low, mid, c);
    mergeSort(dest, src, mid, high, c);
    // If list is already sorted, just copy from src to dest.  This is an
    // optimization that results in faster sorts for nearly ordered lists.
    if (c.compare(src[mid-1], src[mid]) <= 0) {
      System.arraycopy(src, low, dest, destLow, length);
      return;
    }
    // Merge sorted halves (now in src) into dest
    for(int i = destLow, p = low, q = mid; i<destHigh; i++) {
      // Taking from the left on ties keeps the sort stable.
      if (q>=high || p<mid && c.compare(src[p], src[q]) <= 0)
        dest[i] = src[p++];
      else
        dest[i] = src[q++];
    }
  }
  
  /**
   * Requires scratch of at least n, so the constructor must be called with useScratch true; the
   * result is written back into a.
   */
  public void sort(int[] a, int n, IntComparator c) {
    System.arraycopy(a, 0, scratch, 0, n);
    mergeSort(a, scratch, 0, n, c);
    System.arraycopy(scratch, 0, a, 0, n);
  }
}
