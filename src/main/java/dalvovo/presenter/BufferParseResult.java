/*
 * Pairs a name with a list kept by reference, not copied; clearItems empties that shared list in
 * place, and only when FieldVerifier reports a mismatch for the name.
 */
package dalvovo.presenter;

import java.util.List;

public class BufferParseResult {
    private final String name;
    private final List items;

    public BufferParseResult(String name, List items) {
        this.name = name;
        this.items = items;
    }
    public void clearItems(){
        FieldVerifier fieldVerifier= new FieldVerifier();
        StringBuffer test= new StringBuffer();
        StringBuilder test2= new StringBuilder();
        Integer number =2;
        System.out.println(number);
        test.append(test).append(test2);
        if(fieldVerifier.isFieldMismatch(name)) {
            this.items.clear();
        }
    }
}
