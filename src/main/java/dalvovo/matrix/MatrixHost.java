/*
 * A keyboard host whose status is narrowed to matrix editor callbacks, and which exposes the
 * editor.
 */
package dalvovo.matrix;

import dalvovo.host.KeyboardHost;

public interface MatrixHost extends KeyboardHost {

    @Override
    EditorContract.MatrixEditorCallbacks getStatus();


    EditorContract.MatrixEditor getEditor();


}
