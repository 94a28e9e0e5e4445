/*
 * Dialog button listener that cancels the dialog it was clicked in; it keeps the controller
 * reference passed to it.
 */
package dalvovo.ui4;

import android.content.DialogInterface;

  class CancelClickListener implements DialogInterface.OnClickListener {
      public CancelClickListener(final PageItemController controller) {
        this.controller = controller;
      }
      final PageItemController controller;
  
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
      }
  }
