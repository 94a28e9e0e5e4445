/*
 * Represents one state in a bit-cost search over an input byte array. Each step holds a node
 * chain, the current mode, the length of a raw byte run not yet written to the chain, and the bits
 * spent so far. addLiteral grows the pending run. rewind turns that run into a copy node.
 * addMatchCopy and addOffsetCopy append literal nodes and may change the mode. fitsWithin compares
 * the costs of two steps, and encode turns the finished chain into bytes.
 */
package dalvovo.encoding2;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Locale;

import dalvovo.bitstream.ByteSink;

public final class EncodingStep {

    /**
     * Starts from the root node in mode 0, with no pending run and zero bits.
     */
    public static final EncodingStep START = new EncodingStep(EncodingNode.ROOT, 0, 0, 0);
    public final EncodingNode node;
    public final int mode;
    /**
     * Counts the input bytes in the pending run, which are charged in bits but not yet turned into
     * a node.
     */
    public final int length;
    public final int bits;

    public EncodingStep(EncodingNode node, int mode, int length, int bits){

        super();
        this.node = node;
        this.mode = mode;
        this.length = length;
        this.bits = bits;
    }

    // Extra bits spent on the header of a pending byte run of the step's length.
    public static int lengthClass(final EncodingStep step){

        final int length = step.length;
        // For example, a run of 40 bytes falls in the 32 to 62 band and costs 20 header bits.
        if(length > 62) return 21;
        if(length > 31) return 20;
        if(length > 0) return 10;
        return 0;
    }

    public EncodingStep addLiteral(final int pos){

        EncodingNode node = this.node;
        int mode = this.mode;
        int bits = this.bits;

        int arg;


        // In mode 4 or 2, a literal first adds the table's switch to mode 0. The table entry packs
        // the node argument in its low 16 bits and the bit cost above them.
        if(mode == 4 || mode == 2){
            final int entry = EncodingTables.transitions[mode][0];
            arg = entry & 0xffff;
            final int cost = entry >> 16;
            node = node.appendLiteral(arg, cost);
            bits += cost;
            mode = 0;
        }

        arg = this.length;
        // Each byte costs 8 bits, plus any change in header cost. Opening a run (0 to 1) adds 10,
        // growing from 31 to 32 adds 10 (lengthClass 10 to 20), and growing from 62 to 63 adds 1
        // (20 to 21).
        if(arg == 0 || arg == 31){

            bits += 8 + 10;
            ++arg;
        }else if(arg == 62){

            bits += 8 + 1;
            ++arg;
        }else {

            bits += 8 + 0;
            ++arg;
        }

        final EncodingStep step = new EncodingStep(node, mode, arg, bits);


        // A run that reached its maximum length is closed right away.
        if(step.length == 2078) return step.rewind(pos + 1);
        return step;
    }

    /**
     * Closes the pending run ending at pos as a copy of the bytes that start at pos minus length.
     * For example, pos 10 and length 3 give a copy at offset 7 of length 3. The bits are unchanged
     * because addLiteral already charged them, and an empty run returns this step itself.
     */
    public EncodingStep rewind(final int pos){

        if(this.length==0) return this;
        EncodingNode node = this.node;

        EncodingNode appender = node.appendCopy(pos - this.length, this.length);
        return new EncodingStep(appender, this.mode, 0, this.bits);
    }

    public int getLength(){

        return this.length;
    }

    public int getBits(){

        return this.bits;
    }

    public int getMode(){

        return this.mode;
    }

    /**
     * Returns true when this step, after paying for the switch to next's mode and for the change
     * in run header cost, costs no more bits than next. If next has the longer run, the difference
     * in lengthClass is added; for example, lengths 0 and 5 add 10. If next has a shorter, nonzero
     * run, a flat 10 is added.
     */
    public boolean fitsWithin(final EncodingStep next){

        int bits = this.bits;
        bits += EncodingTables.transitions[this.mode][next.mode] >> 16;

        final int currentLength = this.length;
        final int nextLength = next.length;
        if(currentLength < nextLength){

            bits += lengthClass(next) - lengthClass(this);
        }else if(currentLength > nextLength && nextLength > 0){


            bits += 10;
        }

        return bits <= next.bits;
    }

    /**
     * When the mode changes, the transition entry is appended first. Then the length is appended
     * as a literal costing 4 bits in mode 2 and 5 bits otherwise. The new step has no pending run.
     */
    public EncodingStep addMatchCopy(final int mode, final int length){

        int bits = this.bits;
        EncodingNode node = this.node;
        final int currentMode = this.mode;
        if(mode != currentMode){

            final int entry = EncodingTables.transitions[currentMode][mode];

            final int arg = entry & 0xffff;

            final int cost = entry >> 16;
            node = node.appendLiteral(arg, cost);
            bits += cost;
        }

        final int cost = mode == 2?4:5;

        final EncodingNode appender = node.appendLiteral(length, cost);

        return new EncodingStep(appender, mode, 0, bits + cost);
    }

    /**
     * offsetIndex picks the argument from the current mode's row of the offsets table. The offset
     * itself follows as a 5-bit literal, so the step costs 9 bits in mode 2 and 10 in any other
     * mode.
     */
    public EncodingStep addOffsetCopy(final int offsetIndex, final int offset){

        int bits = this.bits;
        EncodingNode node = this.node;
        final int mode = this.mode;

        final int cost = mode == 2?4:5;
        final int arg = EncodingTables.offsets[mode][offsetIndex];

        final EncodingNode appender = node.appendLiteral(arg, cost);
        final EncodingNode appendereered = appender.appendLiteral(offset, 5);

        return new EncodingStep(appendereered, this.mode, 0, bits + cost + 5);
    }

    // Walks the node chain back to the root and emits it from the first node on.
    public ByteSink encode(final byte[] input){

        final Deque<EncodingNode> nodes = new LinkedList<>();
        // Closing the run at the input's end makes sure trailing raw bytes become a node before
        // emitting.
        EncodingNode remaining = this.rewind(input.length).node;
        while (remaining!=null){

            // Adding each parent at the front reverses the walk, so ROOT is emitted first.
            nodes.addFirst(remaining);
            remaining = remaining.getParent();
        }

        final ByteSink out = new ByteSink();
        for(final EncodingNode val : nodes){

            val.emit(out, input);
        }
        return out;
    }

    @Override
    public String toString(){

        return String.format(Locale.US, "%s bits=%d bytes=%d",
                EncodingTables.modeNames[this.mode], this.bits, this.length);
    }
}
