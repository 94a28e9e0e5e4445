package dalvovo.statistics5;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileFilter;
import java.io.PrintWriter;
import java.math.BigDecimal;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.controller.HomeDisplayViewController;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.settings2.AppPreferences;
import dalvovo.text3.HtmlText;

public class StatisticsFragment extends HomeDisplayViewController {
    protected String caption = "TWF0Y2hUcmFuc2FjdGlvbg==";

    public StatisticsFragment(DisplayFragment host) {
        super(host);
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
    }

    @Override
    public void onDataUpdate(AppPreferences prefs) {
        super.onDataUpdate(prefs);
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    // Shows "<statistics title> | <current name>" in the result label.
    private void updateTitle() {
        View view = this.resultLabel;
        // The label can be absent, for example before the view exists; then nothing is shown.
        if (view != null) {
            // 0 is View.VISIBLE, so the label is shown even if it was hidden earlier.
            view.setVisibility(0);
            String title = model.getCurrentItem().getName();
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(host.getString(R.string.cw880_mode_title_statistics));
            text.append(" | ");
            // The item name goes through HtmlText, so markup in it is rendered rather than shown
            // as text.
            text.append(HtmlText.toSpanned(title));
            this.resultLabel.setText(text);
        }
    }

    public PrintWriter getWriter() {
        return null;
    }

    private BigDecimal getDecimalValue() {
        return null;
    }

    public FileFilter getFileFilter() {
        return null;
    }

    private PrintWriter createPrinter() {
        return null;
    }
}
