/*
 * Builds the settings panel of a 3D surface plot: two formula fields, range fields, sliders, radio
 * groups and switches, all bound to a GraphModel shown on a SurfacePlotView. onViewCreated picks
 * the starting model from the arguments: two formulas, an encoded model, or a default formula.
 * Each later formula edit or preset pick builds a model and passes it to applyModel, which sizes
 * its grid, picks a camera, rebinds every control to it and sets it on the view. Controls write
 * straight into the model, and some of them also call redrawSurface to refresh the renderer. The
 * model field and the two ObservableValue flags are the state these paths share, and Factory
 * builds instances with the argument keys onViewCreated reads.
 */
package dalvovo.graphing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import ncalcfx.graphing.view.SurfacePlotView;

import net.ericaro.surfaceplotter.surface.SurfaceModel;

import androidx.core.util.Pair;
import dalvovo.util4.CollectionUtils;
import dalvovo.analytics.Analytics;
import dalvovo.policy.AdPolicy;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.dialogs.InputDialogFragment;
import org.json.JSONException;
import dalvovo.settings6.GraphModel;
import dalvovo.settings6.ModelCodec;
import dalvovo.tagging.ObservableValue;
import dalvovo.util3.AppLog;
import dalvovo.util3.DeviceUtil;
import dalvovo.util3.UiUtils;
import dalvovo.surface.GraphSettings;
import dalvovo.surface.GraphSource;
import dalvovo.formula.FunctionPair;
import dalvovo.camera.GestureCamera;
import dalvovo.camera.ButtonCamera;
import scientific.calculator.es991.es115.es300.R;
import dalvovo.popup.AutoCloseDialogHandler;

/**
 * The setup fragment of the graphing calculator
 */
public final class GraphSettingsFragment extends Fragment {

	/**
	 * Shared Factory instance for building this fragment with arguments.
	 */
	public static final Factory FACTORY = new Factory(null);

	/**
	 * Formats every bound shown in a range field with at most two decimals, no trailing zeros and
	 * a '.' separator from the US symbols, so 3.14159 shows as 3.14 and 2.0 as 2.
	 */
	public final DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
	/**
	 * May be null if the layout lacks this view; each use below checks for null first.
	 */
	public ViewFlipper functionFlipper;
	/**
	 * May be null if the layout lacks the tab strip; each use checks for null.
	 */
	public TabLayout tabLayout;
	/**
	 * The model last installed by applyModel; while it is null, setFunctions starts from the
	 * stored default model instead.
	 */
	public GraphModel model;
	/**
	 * Whether the tab strip and control flipper are visible; observed in onViewCreated, flipped by
	 * the controls toggle, and set from the negation of EXTRA_SHOW_CONTROLS.
	 */
	public ObservableValue<Boolean> showControls = new ObservableValue<>(true);
	/**
	 * Whether the two formula layouts are visible; observed in onViewCreated, flipped by the
	 * functions toggle, and set from the negation of EXTRA_SHOW_FUNCTIONS.
	 */
	public ObservableValue<Boolean> showFunctions = new ObservableValue<>(true);

	/**
	 * Installs a model on the surface view, first sizing its grid and picking a camera for the
	 * device. The field keeps the model now on the view, which setFunctions later copies.
	 */
	public final void applyModel(GraphModel model) {
		// Low resolution gives 30 divisions, otherwise 40; both values lie on the 10 to 70, step
		// 10 grid of the divisions slider that bindControls fills from this value.
		model.setCalcDivisions(model.isLowResolution() ? 30 : 40);
		model.setDispDivisions(model.isLowResolution() ? 30 : 40);
		// Touch-capable devices get a GestureCamera, others a ButtonCamera.
		model.setCamera(DeviceUtil.supportsTouch(requireContext()) ? new GestureCamera() : new ButtonCamera());
		// Rebinding on every install makes each control read and write this model rather than the
		// one it replaces.
		bindControls(model, requireView());
		SurfacePlotView sv = (SurfacePlotView) requireView()
				.findViewById(R.id.g06_surface_view);
		SurfaceModel oldMod = sv.getModel();
		// Records the model now shown on the view.
		this.model = model;
		sv.setModel(model);
		// Renders the newly set model once.
		model.getRenderer().refresh();
	}

	/**
	 * Runs on every applyModel. Where the widget allows it, each binding clears or replaces the
	 * listener from the previous bind, so controls act only on the model passed here.
	 */
	public final void bindControls(final GraphSettings settings, View rootView) {
		final TextView xMinField = rootView
				.findViewById(R.id.g06_x_min_field);
		// Reset values come from the stored default model in GraphModelStore, not from settings,
		// so reset returns to those defaults whatever model is shown.
		bindRangeFields(settings, xMinField,
				settings::getXMin, settings::setXMin, rootView.findViewById(R.id.g06_x_max_field),
				settings::getXMax, settings::setXMax, rootView.findViewById(R.id.g06_x_reset),
				GraphModelStore.INSTANCE.getModel().getXMin(), GraphModelStore.INSTANCE.getModel().getXMax());

		bindRangeFields(settings, rootView.findViewById(R.id.g06_y_min_field), settings::getYMin,
				settings::setYMin, rootView.findViewById(R.id.g06_y_max_field),
				settings::getYMax, settings::setYMax, rootView.findViewById(R.id.g06_y_reset),
				GraphModelStore.INSTANCE.getModel().getYMin(), GraphModelStore.INSTANCE.getModel().getYMax());


		// The z views are kept in locals because the auto-scale switch enables and refills them.
		final View zReset = rootView.findViewById(R.id.g06_z_reset);
		final TextView zMinField = rootView.findViewById(R.id.g06_z_min_field);
		final TextView zMaxField = rootView.findViewById(R.id.g06_z_max_field);
		bindRangeFields(settings, zMinField, settings::getZMin,
				settings::setZMin, zMaxField,
				settings::getZMax, settings::setZMax, zReset,
				GraphModelStore.INSTANCE.getModel().getZMin(), GraphModelStore.INSTANCE.getModel().getZMax());

		CompoundButton autoBool = rootView.findViewById(R.id.g06_auto_scale_z_switch);
		// Turning auto-scale on disables the z fields and reset, then refills both fields with
		// whatever z range settings reports after the switch and redraws.
		bindSwitch(autoBool, settings::isAutoScaleZ,
				b1 -> {
					settings.setAutoScaleZ(b1);
					setRangeFieldsEnabled(zMinField, zMaxField, zReset, b1);
                    zMinField.setText(decimalFormat.format(settings.getZMin()));
                    zMaxField.setText(decimalFormat.format(settings.getZMax()));
                    redrawSurface(settings);
				});
		// Sets the initial enabled state directly, since bindSwitch does not call the consumer for
		// the starting value.
		setRangeFieldsEnabled(zMinField, zMaxField, zReset, settings.isAutoScaleZ());


        final Slider rotationSlider = rootView.findViewById(R.id.g06_rotation_slider);
		// Rotation spans 0 to 360; only user drags write back to the projector.
		setupSlider(rotationSlider, () -> settings.getProjector().getRotationAngle(),
                value -> settings.getProjector().setRotationAngle(value),
                0.f, 360f);
		// Keeps the slider in step with rotation changes from any source. The value is clamped
		// because a Material Slider rejects values outside valueFrom..valueTo, so 400 becomes 360.
		// Values that are not Float are ignored, and this setValue does not loop back because the
		// slider listener only acts on fromUser.
		settings.addPropertyChangeListener("projectorRotationAngle",
                theta -> {
                    if(theta.getNewValue() instanceof Float)
                        rotationSlider.setValue(
                                Math.min(
                                Math.max(rotationSlider.getValueFrom(), (float) theta.getNewValue())
                                , rotationSlider.getValueTo()));
                });

        final Slider elevationSlider = rootView.findViewById(R.id.g06_elevation_slider);
		setupSlider(elevationSlider, () -> settings.getProjector().getElevationAngle(),
                value -> settings.getProjector().setElevationAngle(value),
                0.f, 180.f);
		// Same clamping for elevation: -10 becomes 0 and 200 becomes 180.
		settings.addPropertyChangeListener("projectorElevationAngle",
                phi -> {
                    if(phi.getNewValue() instanceof Float)
                        elevationSlider.setValue(
                                Math.min(
                                        Math.max(elevationSlider.getValueFrom(), (float) phi.getNewValue())
                                        , elevationSlider.getValueTo()));
                });

        final Slider scaleSlider = rootView.findViewById(R.id.g06_scaling_slider);
		setupSlider(scaleSlider, () -> settings.getProjector().get2DScaling(),
                value -> settings.getProjector().set2DScaling(value),
                10.f, 100.f);
		// Same clamping for 2D scaling into 10..100, so 5 becomes 10.
		settings.addPropertyChangeListener("projector2DScaling",
                U -> {
                    if(U.getNewValue() instanceof Float)
                        scaleSlider.setValue(
                                Math.min(
                                        Math.max(scaleSlider.getValueFrom(), (float) U.getNewValue())
                                        , scaleSlider.getValueTo()));
                });

        // This single-thumb slider sets grid divisions from 10 to 70 in steps of 10.
        final RangeSlider viewerDistance = rootView.findViewById(R.id.g06_divisions_slider);
        viewerDistance.setValueFrom(10.f);
        viewerDistance.setValueTo(70.f);
        viewerDistance.setStepSize(10.f);
        viewerDistance.setValues(Float.valueOf(settings.getCalcDivisions()));
        // Clearing first stops a listener from an earlier bind from still writing to an older
        // model.
        viewerDistance.clearOnChangeListeners();
        viewerDistance.addOnChangeListener(
                (changedSlider, value, fromUser) -> {
                    if (fromUser) {
                        // Dragging to 50 sets both calculation and display divisions to 50 and
                        // redraws; programmatic changes are ignored.
                        final int divisions = (int) value;
                        settings.setCalcDivisions(divisions);
                        settings.setDispDivisions(divisions);
                        redrawSurface(settings);
                    }
                });

		// Button id to color, listed in the same order as the buttons sit in the group, which the
		// listener below relies on.
		final List< Pair<Integer, SurfaceModel.PlotColor> > colorButtons = CollectionUtils.listOf(
				new Pair<>(R.id.g06_color_spectrum,
					SurfaceModel.PlotColor.SPECTRUM),
				new Pair<>(R.id.g06_color_dualshade,
					SurfaceModel.PlotColor.DUALSHADE),
				new Pair<>(R.id.g06_color_grayscale,
					SurfaceModel.PlotColor.GRAYSCALE),
				new Pair<>(R.id.g06_color_fog,
					SurfaceModel.PlotColor.FOG));
		final RadioGroup colorButtonGroup = rootView
				.findViewById(R.id.g06_color_group);
		{
			// Stays -1 if no button matches the current color, and check(-1) then clears the
			// selection.
			int colorId = -1;
			/*
			 * Find the button of the current color
			 */
			for(final Pair<Integer, SurfaceModel.PlotColor> buttonMap :
				colorButtons){
				final RadioButton button = colorButtonGroup.
						findViewById(buttonMap.first);
				if(buttonMap.second == settings.getPlotColor())
					colorId = button.getId();
			}
			// The listener is removed before check so the programmatic selection does not write
			// the color back.
			colorButtonGroup.setOnCheckedChangeListener(null);
			colorButtonGroup.check(colorId);
		}
		// Maps the checked button to a color by its child index in the group, so this holds only
		// while the buttons are direct children of the group in list order.
		colorButtonGroup.setOnCheckedChangeListener(
				(radioGroup, buttonId) -> settings.setPlotColor(
                        colorButtons.get(
                                radioGroup.indexOfChild(
                                        radioGroup.findViewById(
                                                buttonId)
                                )
                        ).second));
		// Button id to plot type; this listener matches by id, so the order of the buttons in the
		// layout does not matter here.
		final List< Pair<Integer, SurfaceModel.PlotType> > surfaceDrawModes = CollectionUtils.listOf(
                new Pair<>(R.id.g06_type_surface,
                    SurfaceModel.PlotType.SURFACE),
                new Pair<>(R.id.g06_type_wireframe,
                    SurfaceModel.PlotType.WIREFRAME),
                new Pair<>(R.id.g06_type_density,
                    SurfaceModel.PlotType.DENSITY),
                new Pair<>(R.id.g06_type_contour,
                    SurfaceModel.PlotType.CONTOUR));
		final RadioGroup drawModeButtonGroup = rootView
				.findViewById(R.id.g06_type_group);
		{
			// Same -1 rule and listener removal as for the color group.
			int checkedId = -1;
			/*
			 * Find the button of the current plot type
			 */
			for(final Pair<Integer, SurfaceModel.PlotType> buttonMap :
				surfaceDrawModes){
				final RadioButton button = drawModeButtonGroup.
						findViewById(buttonMap.first);
				if(buttonMap.second == settings.getPlotType())
					checkedId = button.getId();
			}
			drawModeButtonGroup.setOnCheckedChangeListener(null);
			drawModeButtonGroup.check(checkedId);
		}
		drawModeButtonGroup.setOnCheckedChangeListener(
				(radioGroup, buttonId) ->
				{
					// Linear search for the checked id; with no match, such as -1 when the group
					// is cleared, the plot type is left unchanged.
					int index = -1;
					int position = 0;
					for(final Pair<Integer, SurfaceModel.PlotType> buttonMap :
						surfaceDrawModes){
						if(buttonMap.first == buttonId) {
							index = position;
							break;
						}
						position++;
					}
					if(index >= 0)
						settings.setPlotType(
                                surfaceDrawModes.get(
                                        index).second);
				});
		bindToggles(rootView, settings);
	}

	/**
	 * Auto-scale on disables both fields and the reset view; off enables them.
	 */
	public static final void setRangeFieldsEnabled(TextView minField, TextView maxField,
                                                   View resetView, boolean autoScale) {
		minField.setEnabled(!autoScale);
		maxField.setEnabled(!autoScale);
		resetView.setEnabled(!autoScale);
	}

	/**
	 * The switch is set from the getter while no listener is attached, so the initial state does
	 * not call the consumer; every later change, by the user or by code, does.
	 */
	public final void bindSwitch(final CompoundButton compoundButton,
                            final Supplier<Boolean> tGetter,
                            final Consumer<Boolean> tConsumer){
		compoundButton.setOnCheckedChangeListener(null);
		compoundButton.setChecked(tGetter.get());
		compoundButton.setOnCheckedChangeListener(
				(buttonView, isChecked) -> tConsumer.accept(isChecked));
	}
	/**
	 * Binds eight switches to settings getter and setter pairs; only the shading switch also
	 * redraws.
	 */
	public final void bindToggles(final View rootView, final GraphSettings settings) {
		final List<ToggleBinding<Integer, Supplier<Boolean>, Consumer<Boolean>>> toggles = new ArrayList<>();
        toggles.add(new ToggleBinding<>(
            R.id.g06_boxed_switch,
            settings::isBoxed,
            settings::setBoxed
        ));
		toggles.add(new ToggleBinding<>(
            R.id.g06_mesh_switch,
            settings::isMesh,
            settings::setMesh
        ));
		toggles.add(new ToggleBinding<>(
            R.id.g06_scale_box_switch,
            settings::isScaleBox,
            settings::setScaleBox
        ));
		toggles.add(new ToggleBinding<>(
            R.id.g06_display_xy_switch,
            settings::isDisplayXY,
            settings::setDisplayXY
        ));
		toggles.add(new ToggleBinding<>(
            R.id.g06_display_z_switch,
            settings::isDisplayZ,
            settings::setDisplayZ
        ));
        toggles.add(new ToggleBinding<>(
            R.id.g06_display_grids_switch,
            settings::isDisplayGrids,
            settings::setDisplayGrids
        ));
        toggles.add(new ToggleBinding<>(
            R.id.g06_expect_delay_switch,
            settings::isExpectDelay,
            settings::setExpectDelay
        ));
        toggles.add(new ToggleBinding<>(
            R.id.g06_shading_switch,
            settings::isShading,
            acce -> {
                settings.setShading(acce);
                redrawSurface(settings);
            }
        ));
		// getFirst is the view id, getSecond the getter and getThird the setter.
		for (final ToggleBinding<Integer, Supplier<Boolean>, Consumer<Boolean>> toggle : toggles)
			bindSwitch(rootView.findViewById(toggle.getFirst()),
                    toggle.getSecond(), toggle.getThird());
	}

	public final void bindRangeFields(final GraphSettings settings, final TextView minField, final Supplier<Float> minSupplier, final Consumer<Float> minUpdate,
                                 final TextView maxField, final Supplier<Float> maxSupplier, final Consumer<Float> maxUpdate,
                                 final View resetView, final float defaultMin, final float defaultMax) {
		// Reset writes the defaults to settings and to both fields, then redraws.
		resetView
				.setOnClickListener(e -> {
					/*
					 * Revert everything
					 */
					minUpdate
							.accept(defaultMin);
					maxUpdate
							.accept(defaultMax);
					minField.setText(decimalFormat.format(defaultMin));
					maxField.setText(decimalFormat.format(defaultMax));
                    redrawSurface(settings);
                });
		// The min field's value is paired with the current max and the max field's value with the
		// current min; applyRange decides which side each one lands on.
		setupNumberField(minField, minSupplier,
				value -> applyRange(settings, value, maxSupplier, minUpdate, maxUpdate, minField, maxField));
		setupNumberField(maxField, maxSupplier,
				value -> applyRange(settings, value, minSupplier, minUpdate, maxUpdate, minField, maxField));
	}

	/**
	 * Store the entered bound together with the other bound, ordered so that min stays below max
	 * @return false if the entered value is not finite
	 */
	private Boolean applyRange(final GraphSettings settings, final Float value, final Supplier<Float> otherSupplier,
                               final Consumer<Float> minUpdate, final Consumer<Float> maxUpdate,
                               final TextView minField, final TextView maxField) {
		final float entered = value;
		// NaN or infinity is rejected before anything changes.
		if (Float.isInfinite(entered) || Float.isNaN(entered))
			return false;
		final float other = otherSupplier.get();
		// Example: with max 5, entering 8 in the min field gives min 5 and max 8, so the bounds
		// swap and both fields are rewritten.
		final float min = Math.min(entered, other);
		final float max = Math.max(entered, other);
		minUpdate.accept(min);
		maxUpdate.accept(max);
		minField.setText(decimalFormat.format(min));
		maxField.setText(decimalFormat.format(max));
		redrawSurface(settings);
		return true;
	}

	public final void setupNumberField(final TextView field, final Supplier<Float> supplier,
                                       final Function<Float, Boolean> onValue) {
		// The field never takes focus or opens the soft keyboard; a click opens the numeric input
		// dialog instead.
		field.setShowSoftInputOnFocus(false);
		field.setFocusable(false);
		field.setOnClickListener(e -> showInputDialog(onValue, e));
		// Shows the current bound through decimalFormat.
		field.setText(decimalFormat.format(supplier.get()));
	}

    public final void redrawSurface(GraphSettings settings) {
        try {
            // Refresh errors are caught and logged, so a failing render does not propagate out of
            // the UI listener that called this.
            settings.getRenderer().refresh();
        } catch (Exception e) {
            AppLog.debugError("ThreeDGraphingFragment", e);
        }
    }

    /** The divisions slider's change listener: a user drag sets the grid divisions and redraws. */
    public static void onRangeSliderChangedStatic(GraphSettings settings, GraphSettingsFragment fragment,
                                                  RangeSlider changedSlider, float value, boolean fromUser) {
        if (fromUser) {
            // The float is truncated, so 40.0 becomes 40.
            final int divisions = (int) value;
            settings.setCalcDivisions(divisions);
            settings.setDispDivisions(divisions);
            fragment.redrawSurface(settings);
        }
    }

    /** setupSlider's change listener: only user drags reach the update listener. */
    public static void notifySliderChangedStatic(Consumer<Float> updateListener, Slider changedSlider,
                                                 float value, boolean fromUser) {
        if (fromUser)
            updateListener.accept(value);
    }

    /**
     * Clears earlier listeners so a rebind leaves none writing to a previous model. It sets the
     * range before the value, since the value has to fall inside that range.
     */
    public final void setupSlider(final Slider slider, final Supplier<Float> supplier,
                             final Consumer<Float> updateListener, final float min, float max) {
        slider.clearOnChangeListeners();
        slider.setValueFrom(min);
        slider.setValueTo(max);
        slider.setValue(supplier.get());
        // Only user drags call updateListener, so setValue from the property listeners in
        // bindControls does not loop back into the projector.
        slider.addOnChangeListener((changedSlider, value, fromUser) -> {
            if (fromUser)
                updateListener.accept(value);
        });
    }
	private void showInputDialog(final Function<Float, Boolean> floatConsumer,
                                 final View v) {

		final InputDialogFragment areaDialog = new InputDialogFragment();
        // The Double result is narrowed to float, so 1e40 becomes infinity, which applyRange then
        // rejects.
        areaDialog.setResultListener(x -> floatConsumer.apply((float) x.doubleValue()));
        areaDialog.show(
                getChildFragmentManager(), "BasicCalculatorDialogFragment"
        );
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(
				R.layout.g06_graph_surface_settings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final EditText field1 = view.findViewById(R.id.g06_function_1_input);
		final EditText field2 = view.findViewById(R.id.g06_function_2_input);
		final SurfacePlotView sView = requireView().findViewById(R.id.g06_surface_view);
        final ViewGroup field1Layout = view.findViewById(
                R.id.g06_function_1_layout
        );
        final ViewGroup field2Layout = view.findViewById(
                R.id.g06_function_2_layout
        );
        functionFlipper = view.findViewById(R.id.g06_controls_flipper);
        tabLayout = view.findViewById(R.id.g06_controls_tabs);
        // The first matching case sets the starting state: formula arguments, then an encoded
        // model under EXTRA_MODEL, else a default formula. Text is set before the text watchers
        // are added below, so these setText calls do not run setFunctions again.
        if(getArguments() != null &&
			(getArguments().containsKey("EXTRA_FUNC_1") ||
				getArguments().containsKey(
						"EXTRA_FUNC_2"))){
			// A missing key yields null; updateFunctionField skips null, and setFunctions then
			// turns off that function's plot flag.
			String c1 = getArguments().getString(
                    "EXTRA_FUNC_1", null);
            String c2 = getArguments().getString(
                    "EXTRA_FUNC_2", null);
			field1.setText(c1);
			field2.setText(c2);
			updateFunctionField(c1, field1);
			updateFunctionField(c2, field2);
			setFunctions(c1, c2);
			field1Layout.setEnabled(true);
			field2Layout.setEnabled(true);
		}else if(getArguments() != null &&
                getArguments().containsKey("EXTRA_MODEL")){
			try {
				final String json = getArguments().getString(
						"EXTRA_MODEL");
				// Decodes the string written by Factory.createWithModel; any decoding or install
				// failure is only logged.
				final GraphModel model =
						new ModelCodec()
								.fromString(json);
				applyModel(model);
                final GraphSource src = model.getSource();
                // The fields show formulas only when the source is a FunctionPair; otherwise they
                // are set to null.
                field1.setText(src instanceof FunctionPair ?
                        ((FunctionPair)src).getFunction1() : null);
                final GraphSource src2 = model.getSource();
                field2.setText(src2 instanceof FunctionPair ?
                        ((FunctionPair)src2).getFunction2() : null);
				field1Layout.setEnabled(true);
				field2Layout.setEnabled(true);
			}catch (Exception e){
                AppLog.debugError("ThreeDGraphingFragment", e);
			}
		}else {
			// The default plots one formula: the second field is empty and null is passed, so only
			// function 1 is drawn.
			field1.setText("sin(x)+cos(y)");
			field2.setText("");
			updateFunctionField("sin(x)+cos(y)", field1);
			setFunctions("sin(x)+cos(y)", null);
		}

        // Each edit revalidates the edited field and rebuilds the model from the current text of
        // both fields.
        field1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateFunctionField(field1.getText().toString(), field1);
                setFunctions(field1.getText().toString(), field2.getText().toString());
            }
        });
        field2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateFunctionField(field2.getText().toString(), field2);
                setFunctions(field1.getText().toString(), field2.getText().toString());
            }
        });

        // Flipper child 0 and tab 0 are selected before the tab listener exists; after that, the
        // tab position is used as the flipper child index.
        if(functionFlipper != null)
            functionFlipper.setDisplayedChild(0);
        if(tabLayout != null)
            tabLayout.selectTab(tabLayout != null ?
                    tabLayout.getTabAt(0) : null);
        if(tabLayout != null)
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final ViewFlipper viewFlipper = getFunctionFlipper();
                if(viewFlipper != null)
                    viewFlipper.setDisplayedChild(
                            tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
		view.findViewById(R.id.g06_preset_button)
				.setOnClickListener(e ->
				showFunctionPicker(field1, e));
        // The SHOW flags are applied negated: true in EXTRA_SHOW_CONTROLS or EXTRA_SHOW_FUNCTIONS
        // hides that part, and the function layouts are also hidden directly here.
        if(getArguments() != null){
            if(getArguments().containsKey(
                    "EXTRA_SHOW_CONTROLS")
            ){
                boolean  av = getArguments().
                        getBoolean(
                                "EXTRA_SHOW_CONTROLS", false);
                showControls.setValue(!av);
            }
            if(getArguments().containsKey(
                    "EXTRA_SHOW_FUNCTIONS")
            ){
                boolean av = getArguments().
                        getBoolean(
                                "EXTRA_SHOW_FUNCTIONS", false);
                field1Layout.setVisibility(av ?
                        View.GONE : View.VISIBLE);
                field2Layout.setVisibility(av ?
                        View.GONE : View.VISIBLE);
                showFunctions.setValue(!av);
            }
            if(getArguments().containsKey(
                    "EXTRA_DISABLE_TOUCH")
            ){
                boolean av = getArguments().
                        getBoolean(
                                "EXTRA_DISABLE_TOUCH", false);
                // True disables the surface view.
                sView.setEnabled(!av);
            }
        }
        final ImageView controlsToggle = view.findViewById(R.id.g06_controls_toggle);
        // The observer shows or hides the tab strip and flipper together and swaps the toggle icon
        // to match.
        showControls.observe(getViewLifecycleOwner(),
                new FunctionListenerAdapter((x) -> {
                    final View controlsLayout = tabLayout;
                    if(controlsLayout != null)
                        controlsLayout.setVisibility(x ?
                                View.VISIBLE : View.GONE);
                    if(functionFlipper != null)
                        functionFlipper.setVisibility(x ?
                                View.VISIBLE : View.GONE);
                    controlsToggle.setImageResource(
                            x ?
                                    R.drawable.expresser_json_reflector_context_coalescer_distiller_service : R.drawable.partitioner_usermanager_injector_bookkeeper_refresher);
                    return null;
                }));
        controlsToggle.setOnClickListener(
                e -> {
                    // A null flag counts as shown, so the first click hides the controls.
                    final Boolean shown = showControls.getValue();
                    showControls.setValue(
                            !(shown != null ? shown : true));
                });
        final ImageView funcsToggle = view.findViewById(R.id.g06_functions_toggle);
        // The functions toggle uses the same two icons as the controls toggle, in the opposite
        // order.
        showFunctions.observe(getViewLifecycleOwner(),
                new FunctionListenerAdapter(f -> {
                    field1Layout.setVisibility(f ?
                            View.VISIBLE : View.GONE);
                    field2Layout.setVisibility(f ?
                            View.VISIBLE : View.GONE);
                    funcsToggle.setImageResource(
                            f ?
                                    R.drawable.partitioner_usermanager_injector_bookkeeper_refresher : R.drawable.expresser_json_reflector_context_coalescer_distiller_service);
                    return null;
                }));
        funcsToggle.setOnClickListener(
                e -> {
                    final Boolean shown = showFunctions.getValue();
                    showFunctions.setValue(
                            !(shown != null ? shown : true));
                });
		view.findViewById(R.id.g06_dismiss_keyboard)
				.setOnClickListener(e -> {
			// Hides the keyboard and drops focus from both formula fields.
			UiUtils.hideKeyboard(
					requireActivity(),
					view);
					field1.clearFocus();
					field2.clearFocus();
                });

		view.findViewById(R.id.g06_surface_action_button)
				.setOnClickListener(e -> {
					// Logs an analytics event, then hands the surface view to GraphImageExporter
					// to save as an image.
					Analytics.logEvent("surface_action");
					GraphImageExporter.INSTANCE.saveImage(
							sView, requireActivity()
                    );
                });
	}

	ViewFlipper getFunctionFlipper() {
		return functionFlipper;
	}

	/**
	 * Show picker with currently registered functions
	 * @param field The {@link EditText} to apply to when selected
	 */
	private void showFunctionPicker(final EditText field, View v) {

		UiUtils.hideKeyboard(
				requireActivity(), v);

		final AlertDialog.Builder chooseFormula = new AlertDialog.Builder(
				requireActivity());


        // Each preset pairs a display name with a supplier of a model; the dialog lists the names
        // in preset order.
        final String[] selections = (GraphPresets.INSTANCE.getPresets()).stream().map(p -> p.first).collect(Collectors.toList()).toArray(new String[0]);
		// -1 means no item starts checked.
		chooseFormula.setSingleChoiceItems(
				selections,
				-1,
				(dialog, which) ->
                {
                    GraphModel gModel = GraphPresets.INSTANCE.getPresets().get(which).second.get();
				// Order matters: setText fires field1's watcher, which runs setFunctions with the
				// preset name as the formula, and applyModel right after replaces that with the
				// preset's own model.
				field.setText(GraphPresets.INSTANCE.getPresets().get(which).first);
				applyModel(gModel);
				dialog.cancel();
                });
		chooseFormula.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());
		final AutoCloseDialogHandler handler =
				new AutoCloseDialogHandler(requireActivity());
		handler.showDialog(chooseFormula);
	}
	/**
	 * Set the function that this calculator will graph
	 * @param formula1 The first formula
     *                 @param formula2 The second formula, or null to plot only the first one
	 */
	public final void setFunctions(final String formula1, final String formula2) {
		try {
            // Starts from copy() of the shown model, or of the stored default when none is shown
            // yet.
            GraphModel model = this.model != null ? this.model.copy(
            ) : null;
            if (model == null)
                model = GraphModelStore.INSTANCE.getModel().copy();
			// A null formula turns its flag off, so ("x*y", null) plots only function 1.
			model.setPlotFunction12(formula1 != null, formula2 != null);
			model.setSource(new FunctionPair(formula1, formula2));
			applyModel(model);
		} catch (Exception e) {
            // Do nothing
		}
	}

	/**
	 * Update field with error checking
	 * @param name function
	 * @param field field
	 */

	public final void updateFunctionField(String name,
                                            EditText field) {
		// Null or empty text returns before parsing, which leaves any earlier error on the field.
		if(name == null || name.length() == 0)
			return;
		try {
			// A new parser is created on each call; a parse exception's message becomes the
			// field's error text, and a successful parse clears it.
			final GraphExpressionParser parser = GraphExpressionParser.create();

			parser.parse(name);
			field.setError(null);
		}catch (Exception e){
			field.setError(e.getMessage());
		}
	}

    /**
     * Builds fragments with the argument keys that onViewCreated reads.
     */
    public static final class Factory {

        public Factory() {
        }

        public Factory(AdPolicy marker) {
            this();
        }

        /**
         * Creates the fragment with a copy of the given arguments
         *
         * @param args The arguments to copy, may be null
         * @return The new fragment with the specified function(s)
         */
        public final GraphSettingsFragment createWithArgs(Bundle args) {
            // Copies the caller's mappings into a new Bundle, so later changes to args itself do
            // not reach the fragment. A null args gives an empty Bundle, which sends onViewCreated
            // to the default formula.
            Bundle args_ = new Bundle();
            if(args != null)
                args_.putAll(args);
            final GraphSettingsFragment settingsFragment = new GraphSettingsFragment();
            settingsFragment.setArguments(args_
            );
            return settingsFragment;
        }

        public final GraphSettingsFragment createWithModel(GraphModel model,
                                                           boolean showControls,
                                                           boolean showFunctions,
                                                           boolean disableTouch
        ) throws JSONException {

            final Bundle arguments = new Bundle();
            // The model travels as the string form of ModelCodec.toProperties and is decoded by
            // ModelCodec.fromString in onViewCreated; a JSONException from encoding reaches the
            // caller.
            arguments.putString(
                    "EXTRA_MODEL",
                    new ModelCodec().toProperties(
                            model).toString());
            // onViewCreated reads the two SHOW flags negated, so true hides the functions or
            // controls, and true for touch disables the surface view.
            arguments.putBoolean(
                    "EXTRA_SHOW_FUNCTIONS", showFunctions);
            arguments.putBoolean(
                    "EXTRA_SHOW_CONTROLS", showControls);
            arguments.putBoolean(
                    "EXTRA_DISABLE_TOUCH", disableTouch);
            final GraphSettingsFragment settingsFragment = new GraphSettingsFragment();
            settingsFragment.setArguments(arguments
            );
            return settingsFragment;
        }
    }
}
