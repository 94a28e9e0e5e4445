package dalvovo.table7;

import dalvovo.tuple.SetFactory;
import dalvovo.variables.Vertex;

/**
 * Builds and exposes a positional index that maps each variable value to the
 * tuples in which that value appears.
 */

public class TupleIndex extends TupleBase {

    // Number of variables covered by the tuple table.
    public final int variableCount;

    // For each vertex, the index of the smallest allowed value.
    public final int[] minValues;

    // For each vertex, the number of admissible values between min and max.
    public final int[] domainSizes;
    public final int[][][] tupleIndex;

    /**
     * Creates a tuple index over the provided vertices.
     *
     * @param factory the tuple factory supplying the tuple data
     * @param tuple   the vertices participating in the table
     */
    public TupleIndex(SetFactory factory, Vertex[] tuple) {
        super(factory, tuple);

        // Store the variable count, the lower bound and the domain size of each variable.
        variableCount = tuple.length;
        minValues = new int[variableCount];
        domainSizes = new int[variableCount];
        for (int tupleNum = 0; tupleNum < variableCount; tupleNum++) {
            minValues[tupleNum] = tuple[tupleNum].getLowerBound();
            // Bounds 3..7 give a domain size of 5. Every tuple value must lie within its
            // variable's bounds, or the index arrays are addressed out of range.
            domainSizes[tupleNum] = tuple[tupleNum].getUpperBound() - minValues[tupleNum] + 1;
        }

        // The index is constructed as follows:
        // varIndex represents the value based on the index of the corresponding variable
        // tupleIndex represents the position within a single value label
        // tupleNum is the actual tuple index and remains implicit
        // for each variable, all the tuples with the same value, for example, variable
        // one has value 5, will be grouped in contiguous memory
        tupleIndex = new int[variableCount][][];
        for (int varIndex = 0; varIndex < variableCount; varIndex++) {
            tupleIndex[varIndex] = new int[domainSizes[varIndex]][];
            // This counting pass sizes each value bucket exactly, so buildIndex fills every slot
            // without resizing.
            int[] tuplesPerValue = countTuplesPerValue(varIndex);
            for (int valueIndex = 0; valueIndex < tuplesPerValue.length; valueIndex++) {
                tupleIndex[varIndex][valueIndex] = new int[tuplesPerValue[valueIndex]];
            }
        }

        // Now the actual insertion in the index takes place
        buildIndex();
    }

    /**
     * Populates the positional index by streaming over every tuple.
     */
    public void buildIndex() {
        // empty the entries
        int[][] emptyIndex = new int[variableCount][];
        // Per variable and value, this holds the next free slot in that value's bucket.
        for (int tupleIndex = 0; tupleIndex < variableCount; tupleIndex++) {
            emptyIndex[tupleIndex] = new int[domainSizes[tupleIndex]];
        }
        int tupleNum = 0;
        // Store each tuple. For a tuple, any value is associated to the tuple index
        for (int[] tup : tuples) {
            for (int varNum = 0; varNum < tup.length; varNum++) {
                // Tuple numbers are stored in ascending order within each bucket. For example, if
                // value min+2 of variable 0 appears in tuples 1 and 4, then tupleIndex[0][2] is
                // {1, 4}.
                tupleIndex[varNum][tup[varNum] - minValues[varNum]][emptyIndex[varNum][tup[varNum] - minValues[varNum]]] = tupleNum;
                emptyIndex[varNum][tup[varNum] - minValues[varNum]]++;
            }
            tupleNum++;
        }
    }

    /**
     * Counts the tuples that contain each candidate value for a specific variable.
     */
    public int[] countTuplesPerValue(int varIndex) {
        // Count for each value the number of tuples in which the value appears.
        int[] toReturn = new int[domainSizes[varIndex]];
        for (int[] tup : tuples) {
            toReturn[tup[varIndex] - minValues[varIndex]]++;
        }
        return toReturn;
    }

    /**
     * Returns the smallest value of the requested variable.
     */
    public int minValue(int varIndex) {

        return minValues[varIndex];
    }

    public int[][][] getIndex() {
        return tupleIndex;
    }
}
