/*
 * Computes inArr minus sub as multisets, where each value in sub removes one matching occurrence
 * and the survivors keep their order.
 */
package dalvovo.partition2;

/**
 * 
 * Provides an implementation of set difference for arrays.
 * OP : A\B.
 */
public final class IntArrays {
	

	public static int[] difference(final int[] inArr, final int[] sub) {
		int[] diff = null;
		
		final int inLen = inArr.length;
		final int sublen = sub.length;
		final int maxLen = inLen;
		
		final int[] work = new int[inLen];
		System.arraycopy(inArr, 0, work, 0, inLen);
		
		int diffCount = maxLen;
		int idxOfMatch = 0;
		// The scan for each sub[s] resumes just past the previous match, so both arrays are
		// expected ascending. For example, {1,1,2,3} minus {1,2} marks indexes 0 and 2 and yields
		// {1,3}.
		for (int s=0; s<sublen; s++) {
			
			for (int z=idxOfMatch; z<inLen; z++) {
				if (sub[s] == work[z]) {
					// A value of -1 marks a removed slot, and the second pass skips it.
					work[z] = -1;
					diffCount--;
					idxOfMatch = z+1;
					break;
				}
			}
			
		}

		diff = new int[diffCount];
		for (int i=0, b=0; i<inLen; i++) {
			
			if (work[i] != -1) {
				diff[b] = work[i];
				b++;
			}
		}
		
		return diff;
	}

}
