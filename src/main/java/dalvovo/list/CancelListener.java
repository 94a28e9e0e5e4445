/*
 * Cancel-button handler for the colour dialog that closes the dialog without saving any colour.
 */
package dalvovo.list;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final ColorButtonListener parent;

    public CancelListener(ColorButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling rather than dismissing lets any cancel handling on the dialog run as well.
        dialog.cancel();
    }
}
