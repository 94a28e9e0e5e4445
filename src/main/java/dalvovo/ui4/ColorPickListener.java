package dalvovo.ui4;

import android.content.DialogInterface;

import dalvovo.colordialog.ColorDialogBuilder.OnColorSelectedListener;

 class ColorPickListener implements OnColorSelectedListener {
      /**
       * Stores the picked color for the controller's plot.
       *
       * @param controller controller whose swatch and settings are updated
       */
  
      public ColorPickListener(final PageItemController controller) {
        this.controller=controller;
      }
      final PageItemController controller;
      
      @Override
      public void onColorSelected(final DialogInterface dialog, final int which, final Integer[] pickerColors) {
        // The value arriving as which is written to settings and to the swatch, so both show the
        // same color.
        PageItemController.getSettings(controller).setColor(PageItemController.getPageIndex(controller), which);
        PageItemController.getColorSwatch(controller).setColor(which);
      }
 }
