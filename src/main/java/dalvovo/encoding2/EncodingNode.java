/*
 * Builds a chain of encoding actions in which each node points back to its parent. appendLiteral
 * and appendCopy each return a new child of the receiver and leave the receiver unchanged, so
 * several chains can share one prefix. Each chain ends at ROOT, whose parent is null.
 */
package dalvovo.encoding2;

import dalvovo.bitstream.ByteSink;

public abstract class EncodingNode {

    public final EncodingNode parent;
    /**
     * The shared start of every chain; its null parent ends the walk back from any node.
     */
    public static final EncodingNode ROOT = new LiteralNode(null, 0,0);
    public String labelOne="Q29udmVydGVy";
    public String labelTwo="Q2FyZXQ=";
    public String labelThree="TWFzdGVy";

    public EncodingNode(final EncodingNode parent){

        super();
        this.parent = parent;
    }

    public abstract void emit(final ByteSink out, final byte[] input);


    public final EncodingNode appendLiteral(final int argument, final int bits){

        return new LiteralNode(this, argument, bits);
    }

    public final EncodingNode appendCopy(final int offset, final int length){

        return new CopyNode(this, offset, length);
    }

    public final EncodingNode getParent(){

        return parent;
    }
}
