/*
 * Binds one plot page's settings to a row of views: a type selector, a title, two segmented option
 * groups, a color swatch and an outlier toggle. The constructor looks up the views and tints them
 * from the theme text color. bind then reads the stored plot type for pageIndex and fills each
 * part. Listeners write user choices straight back into the shared StatPlotPrefStore under
 * pageIndex. A selector change rebuilds the title, option groups and toggle for the new type.
 * ColorPickListener reaches the store, swatch and index through the static accessors at the end.
 */
package dalvovo.ui4;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Arrays;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.BracketContainerShortcut;
import scientific.calculator.es991.es115.es300.view.TrimmerComparatorCanvas;

import dalvovo.access.AdHelper;
import dalvovo.colors.ColorUtils;
import dalvovo.colordialog.ColorDialogBuilder;
import dalvovo.display4.CalculatorFragment;
import dalvovo.premium.PremiumChecker;
import dalvovo.plot5.OffType;
import dalvovo.plot5.OutlierDrawer;
import dalvovo.plot5.StatPlotType;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.styleables.HostActivity;
import dalvovo.ui2.PremiumDialog;
import dalvovo.util3.ViewUtils;

/**
 * Encapsulates view logic for a single plot box.
 */
class PageItemController {
  
    /**
     * Used to resolve type name strings and to reach the host activity for the upgrade dialog.
     */
    private final CalculatorFragment fragment;
    /**
     * Shared store; every read and write here is keyed by pageIndex.
     */
    private final StatPlotPrefStore settings;
    private final int pageIndex;
  
  
    // --- View references ---
    private final BracketContainerShortcut container;
    private final TextView titleView;
    private final TrimmerComparatorCanvas selector;
    private final TextView firstTitle;
    private final SegmentedGroup firstGroup;
    private final TextView secondTitle;
    private final SegmentedGroup secondGroup;
    private final CompoundButton toggle;
  
    public PageItemController(final View itemView,
                              final StatPlotPrefStore settings,
                              final CalculatorFragment fragment,
                              final int pageIndex) {
  
      container = itemView.findViewById(R.id.linker_cookie_conditioner_compressor);
      titleView = itemView.findViewById(R.id.state_pipeline_folder_style_rescuer);
      this.settings = settings;
      this.fragment = fragment;
      this.pageIndex = pageIndex;
  
      final int textColor = ViewUtils.getTextColor(itemView.getContext());
      // Background contrasts with the text: black when the text color is light, white otherwise.
      final int bgColor = ColorUtils.isLight(textColor) ? Color.BLACK : Color.WHITE;
      
      selector = itemView.findViewById(R.id.depositor_embedder_viewport_postprocessor);
      selector.setColors(textColor, bgColor, textColor);
      
      firstTitle = itemView.findViewById(R.id.fingerprinter_value_facilitator);
      firstGroup = itemView.findViewById(R.id.element_distiller_sequencer_canvas);
      firstGroup.setTintColor(textColor, bgColor);firstGroup.updateBackground();
      
      secondTitle = itemView.findViewById(R.id.smoother_symbol_adorner_label_coagulator);
      secondGroup = itemView.findViewById(R.id.borrower_actuator_cycle_resumer);
      secondGroup.setTintColor(textColor, bgColor);secondGroup.updateBackground();
      
      toggle = itemView.findViewById(R.id.authentication_distributor_painter);
      // Hidden by default; updateToggle shows it only for types that are OutlierDrawer.
      toggle.setVisibility(View.GONE);
      toggle.setTextColor(textColor);
      
    }
  
    /**
     * Bind data to views.
     */
    public void bind() {
      
      // The type is read once and passed to each helper, so all parts reflect the same stored
      // type.
      final StatPlotType info = settings.getType(pageIndex);
      
      updateSelector();updateTitle(info);
      bindFirstGroup(info);bindSecondGroup(info);
      bindColorSwatch();updateToggle(info);
      
    }
  
    /**
     * Sync selector state with settings.
     */
    private void updateSelector() {
      // True when a trial is active or this is the first page (pageIndex 0). Then the stored type
      // is shown; otherwise the Off entry is selected.
      final boolean locked = AdHelper.isTrialActive(titleView.getContext()) || pageIndex < 1;
      final StatPlotType info = settings.getType(pageIndex);
      // Cleared first so the programmatic selection below is not reported to onSelectionChanged.
      selector.setOnCheckedChangeListener(null);
      if(locked)  selector.setSelectedIndex(info.getIndex());
      else  selector.setSelectedIndex(OffType.INSTANCE.getIndex());
      selector.setOnCheckedChangeListener((group, lastCheckedId, selectedId) -> {
        // Re-selecting the same entry does nothing.
        if(lastCheckedId!=selectedId)  onSelectionChanged();
      });
    }
  
    private void updateTitle(final StatPlotType info) {
      final boolean locked = AdHelper.isTrialActive(titleView.getContext()) || pageIndex < 1;
      // Pages are numbered from 1 in the title, so pageIndex 0 shows as "P1".
      String titleText = "P" + (pageIndex + 1);
      // A fixed marker is appended only when the page is not locked, giving e.g. "P2<marker>:
      // name".
      if (!locked)  titleText += "\uD83D\uDD12";
      titleText += ": "+fragment.getString(info.nameRes());
      titleView.setText(titleText);
    }
  
    private void bindFirstGroup(final StatPlotType info) {
      firstTitle.setText(info.firstOptionLabel());
      // Cleared before rebuilding and checking so restoring the stored option does not write it
      // back through setFirstOption.
      firstGroup.setOnCheckedChangeListener(null);
      populateFirstGroup(Arrays.asList(info.firstOptions()));
      final View firstChoice = firstGroup.getChildAt(info.selectedFirstOption(settings,pageIndex));
      // The off type has no lists (index -1), so there is no button to check.
      if (firstChoice != null)  firstGroup.check(firstChoice.getId());
      firstGroup.setOnCheckedChangeListener((group, selectedId) -> {
        // Maps the checked view id back to its position. populateGroup adds buttons in list order,
        // so that position equals the option index in firstOptions.
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i).getId() == selectedId) {
            info.setFirstOption(settings, pageIndex, i);
            break;
          }
        }
      });
    }
  
    private void bindSecondGroup(final StatPlotType info) {
      secondTitle.setText(info.secondOptionLabel());
      // Same pattern as bindFirstGroup: clear the listener, rebuild, restore the stored choice,
      // then listen.
      secondGroup.setOnCheckedChangeListener(null);
      populateSecondGroup(Arrays.asList(info.secondOptions()));
      final View secondChoice = secondGroup.getChildAt(info.selectedSecondOption(settings, pageIndex));
      if (secondChoice != null)  secondGroup.check(secondChoice.getId());
      secondGroup.setOnCheckedChangeListener((group, selectedId) -> {
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i).getId() == selectedId) {
            info.setSecondOption(settings, pageIndex, i);
            break;
          }
        }
      });
    }
  
    private void bindColorSwatch() {
      // The swatch shows the stored color. Clicking opens a flower-wheel picker whose OK button
      // stores and repaints through ColorPickListener, and whose Cancel button only closes the
      // dialog.
      container.setColor(settings.getColor(pageIndex));
      container.setOnClickListener(v -> ColorDialogBuilder.with(v.getContext())
        .setTitle(R.string.choose_color)
        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
        .showSlider(false)
        .density(12)
        .setPositiveButton(R.string.ok, new ColorPickListener(this))
        .setNegativeButton(R.string.cancel, new CancelClickListener(this))
        .build()
        .show());
    }
  
    private void populateFirstGroup(final List<String> options) {
      populateGroup(firstGroup, options);
    }
  
    private void populateSecondGroup(final List<String> options) {
      populateGroup(secondGroup, options);
    }
  
    private void populateGroup(final SegmentedGroup group, final List<String> options) {
      // Old buttons are dropped, so each rebuild yields exactly one button per option.
      group.removeAllViews();
      group.updateBackground();
      final LayoutInflater inflater = LayoutInflater.from(group.getContext());
      for (int i = 0; i < options.size(); i++) {
        final TextView btn = (TextView) inflater.inflate(R.layout.truncator_patternizer_freezer_instance_arbitrator_compensator, group, false);
        // Fresh unique ids let check() and the checked-change listener match buttons by id.
        btn.setId(View.generateViewId());
        btn.setText(options.get(i));
        group.addView(btn);
      }
    }
  
    private void updateToggle(final StatPlotType info) {
      if(info instanceof OutlierDrawer) {
          toggle.setVisibility(View.VISIBLE);
          // Cleared before setChecked so restoring the stored state does not call
          // setOutlierEnabled.
          toggle.setOnCheckedChangeListener(null);
          toggle.setChecked(settings.isOutlierEnabled(pageIndex));
          toggle.setOnCheckedChangeListener((btn, isChecked) -> settings.setOutlierEnabled(pageIndex, isChecked));
      } else toggle.setVisibility(View.GONE);
    }
  
    private void onSelectionChanged() {
      final int idx = selector.getSelectedIndex();
      // Locked here means unlicensed and not the first page. Only the Off type is then allowed.
      final boolean locked = !PremiumChecker.isLicensed(container.getContext()) && pageIndex >= 1;
      // A disallowed choice is reverted to Off in both store and selector. The upgrade dialog
      // opens only if the activity is a HostActivity, and the groups are not rebound.
      if (locked && idx!=OffType.INSTANCE.getIndex()) {
        settings.setTypeFor(pageIndex, OffType.INSTANCE);
        selector.setSelectedIndex(OffType.INSTANCE.getIndex());
        final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity instanceof HostActivity) new PremiumDialog((HostActivity) activity).showUpgradeDialog();
        return;
      }
      // idx indexes StatPlotType.all(), so selector positions must follow that array's order.
      settings.setType(pageIndex,idx);
      // The selector already shows idx, so only the title, option groups and toggle are rebuilt
      // for the new type.
      final StatPlotType info=StatPlotType.all()[idx];
      updateTitle(info);
      bindFirstGroup(info);
      bindSecondGroup(info);
      updateToggle(info);
    }
  
    /**
     * Static accessors used by the dialog listeners to reach this controller's store, swatch and
     * page index.
     */
    public static StatPlotPrefStore getSettings(final PageItemController item) {
      return item.settings;
    }
  
    public static BracketContainerShortcut getColorSwatch(final PageItemController item) {
      return item.container;
    }
  
    public static int getPageIndex(final PageItemController item) {
      return item.pageIndex;
    }
  
  }
