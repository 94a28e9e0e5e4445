/*
 * Drives one range variable from a Material Slider whose track is fixed at 0 to 800, converting
 * between track positions and the variable's own start, stop and step. Each slider change writes
 * the converted value into the parser's variable node and calls transmission.execute(). A play
 * button runs a RampAnimator that sweeps the slider across the track, with speed picked from a
 * fixed table and a chosen repeat mode. LiveData fields drive the play icon, the tint of the
 * repeat buttons and the visibility of the extra controls. bind must be called after construction;
 * it also ties the animation to the lifecycle so it stops in onStop.
 */
package dalvovo.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.AnchorTransmission;

import dalvovo.animation3.BaseValueAnimator;
import dalvovo.animation3.RampAnimator;
import dalvovo.animation3.RepeatMode;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.expression4.VariableNode;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.slider.RangeModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import dalvovo.tagging.StateListener;
import android.util.Pair;
import dalvovo.util3.UiUtils;

public class PlaybackSpeedController implements StateListener {
    private final GraphExpressionParser formatter;
    private final View root;
    private final Slider slider;
    private final TextView speedLabel;
    private final TextView minLabel;
    private final TextView maxLabel;
    private final TextView speedText;
    private final ImageView playIcon;
    private final ImageView toggleButton;
    private final View reverseGroup;
    private final View controlsView;
    private RangeModel currentItem;
    /**
     * Flipped by toggleButton; its observer only shows or hides the repeat and speed controls.
     */
    private final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    /**
     * True while an animation runs; its observer swaps the play icon.
     */
    private MutableLiveData<Boolean> activeState = new MutableLiveData<>(false);
    private RampAnimator animation;
    /**
     * Milliseconds for one sweep at 1x; startAnimation divides it by speed, so 2x gives 5000 ms.
     */
    private int duration = 10000;
    /**
     * Must stay ascending and contain the current speed exactly, because the speed buttons look it
     * up with Arrays.binarySearch; index 5 is 1x.
     */
    private float[] speeds = new float[]{0.1f, 0.15f, 0.25f, 0.5f, 0.75f, 1f, 1.5f, 1.75f, 2f, 2.5f, 5f, 7.5f, 10f, 15f, 20f};
    private float speed = speeds[5];
    private RepeatMode repeatMode = RepeatMode.REVERSE;
    private MutableLiveData<RepeatMode> repeatModeState = new MutableLiveData<>(repeatMode);
    private VariableNode presenter;
    private final AnchorTransmission transmission;
    /**
     * The slider's fixed track; every item range is mapped onto it.
     */
    private float minValue = 0f, maxValue = 800f;
    /**
     * Last slider position seen by the change listener; a new animation starts from here.
     */
    private Float pendingValue;
    /**
     * Upper limit on the number of slider steps, so a fine item step does not make the grid too
     * dense.
     */
    private int maxSteps = 400;

    public PlaybackSpeedController(View root, AnchorTransmission transmission, GraphExpressionParser formatter) {
        this.slider = root.findViewById(R.id.project_broadcaster_pivot_perceiver);
        this.speedLabel = root.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
        this.minLabel = root.findViewById(R.id.downloader_changer_value_association);
        this.maxLabel = root.findViewById(R.id.speed_builder_demonstrator_validator);
        this.speedText = root.findViewById(R.id.enforcer_builder_terminal_core);
        this.playIcon = root.findViewById(R.id.scroller_enveloper_plotter_graphic);
        this.toggleButton = root.findViewById(R.id.instance_feature_node_parser_balance);
        this.reverseGroup = root.findViewById(R.id.reallocator_keychain_remapper_request);
        this.controlsView = root.findViewById(R.id.octaver_fetcher_alleviator_formulator);
        this.root = root;
        this.transmission = transmission;
        this.formatter = formatter;

        // The range must be set before bind assigns any value.
        slider.setValueFrom(minValue);
        slider.setValueTo(maxValue);
    }

    private boolean isActive() {
        return Boolean.TRUE.equals(activeState.getValue());
    }

    // maps an item value onto the slider's fixed range, snapped to the slider step
    private float positionFor(RangeModel item, float value) {
        float min = item.getStart();
        float max = item.getStop();
        Float step = item.getStep();
        // Example: min 0, max 10, value 2.5 gives pos 200. With slider step 2 this snaps to 100
        // steps, i.e. 200. Positions outside the track are clamped in both cases.
        float pos = (value - min) / (max - min)*(maxValue-minValue)+minValue;
        float prec = slider.getStepSize();
        // A continuous slider or an item without a step only needs clamping.
        if (prec <= 0 || step == null) {
            return Math.min(Math.max(pos, minValue), maxValue);
        }
        int steps = Math.round((Math.min(Math.max(pos, minValue), maxValue) - minValue) / prec);
        return minValue + steps * prec;
    }
    // maps a slider position back onto the item's range
    private float valueAt(RangeModel item, float position) {
        float min = item.getStart();
        float max = item.getStop();
        // With minValue 0, min 0 and max 10, position 200 gives 200 / 800 * 10 = 2.5, the inverse
        // of positionFor.
        return (position)/(maxValue-minValue)*(max-min)+min;
    }

    /**
     * Registered in bind so that leaving the started state stops any running animation.
     */
    private final StateListener listener = new StateListener() {
        @Override
        public void onStop(LifecycleOwner generation) {
            stopAnimation();
        }
    };
    public void bind(LifecycleOwner viewLifecycleOwner, RangeModel item) {
        viewLifecycleOwner.getLifecycle().addObserver(listener);
        currentItem = item;
        // An invalid item is still stored, but no labels or listeners are set up; startAnimation
        // also checks isValid.
        if (!item.isValid()) {
            return;
        }
        presenter = formatter.getVariable(item.getName());
        float max = item.getStop();
        float min = item.getStart();
        minLabel.setText(item.format(item.getStart()));
        maxLabel.setText(item.format(max));
        speedLabel.setText(item.getName() + " = " + item.format(item.getInitial()));
        if (item.getStep() != null && item.getStep() > 0) {
            // With start 0, stop 10 and step 0.5 there are 20 steps, giving a slider step of 40.
            // Step 0.01 gives 1000 steps, capped at 400, so the slider step is 2. A step larger
            // than the range gives 0 steps and is raised to 1.
            int steps = (int) ((max - min) / item.getStep());
            slider.setStepSize((maxValue-minValue) / Math.max(1, Math.min(steps, maxSteps)));
        } else {
            slider.setStepSize(0);
        }
        // An initial value outside the range leaves the slider where it is.
        if (item.getInitial() >= min && item.getInitial() <= max) {
            slider.setValue(positionFor(item, item.getInitial()));
        }
        // Both drags and animation frames pass through here. Only changes with fromUser set stop
        // the animation, so the animator's own updates do not cancel it.
        slider.addOnChangeListener((Slider.OnChangeListener)(s, p, fromUser) -> {
            pendingValue = p;
            double value = valueAt(item, p);
            speedLabel.setText(item.getName() + " = " + item.format((float) value));
            if (presenter != null) {
                presenter.setValue(value);
            }
            transmission.execute();
            if (fromUser) {
                stopAnimation();
            }
        });

        playIcon.setOnClickListener(v -> {
            if (isActive()) {
                stopAnimation();
            } else {
                startAnimation();
            }
        });
        activeState.observe(viewLifecycleOwner, active -> {
            if (active) {
                Context c = playIcon.getContext();
                playIcon.setImageDrawable(AppCompatResources.getDrawable(c, R.drawable.license_correlator_reiterator_feedback_coagulator_result));
            } else {
                Context c = playIcon.getContext();
                playIcon.setImageDrawable(AppCompatResources.getDrawable(c, R.drawable.programmer_sender_channel_viewport_shortcut_distributor));
            }
        });

        // Flips the stored flag; a null value also becomes false.
        toggleButton.setOnClickListener(v -> isPlaying.setValue(Boolean.FALSE.equals(isPlaying.getValue())));
        isPlaying.observe(viewLifecycleOwner, show -> {
            reverseGroup.setVisibility(show ? View.VISIBLE : View.GONE);
            controlsView.setVisibility(show ? View.VISIBLE : View.GONE);
        });

        speedText.setText(speed + "x");
        controlsView.findViewById(R.id.optimizer_device_width_platform).setOnClickListener(v -> {
            // Moves one entry down the table and stays put at index 0. restartAnimation applies
            // the new duration only if an animation is running.
            int position = Arrays.binarySearch(speeds, speed);
            if (position >= 0) {
                position--;
                if (position >= 0) {
                    speed = speeds[position];
                }
            }
            speedText.setText(speed + "x");
            restartAnimation();
        });
        controlsView.findViewById(R.id.reconciler_committer_recaster_sender).setOnClickListener(v -> {
            // Mirror of the slower button; speed stays at the last entry, 20x.
            int position = Arrays.binarySearch(speeds, speed);
            if (position >= 0) {
                position++;
                if (position < speeds.length) {
                    speed = speeds[position];
                }
            }
            speedText.setText(speed + "x");
            restartAnimation();
        });

        // Each repeat mode is paired with its button; the observer below tints the chosen one with
        // colorPrimary and the rest with colorOnSurface.
        List<Pair<RepeatMode, ImageView>> pairs = Arrays.asList(new Pair<>(RepeatMode.REVERSE, (ImageView) reverseGroup.findViewById(R.id.reason_spell_sounder_callback_articulator)),
                new Pair<>(RepeatMode.RESTART, (ImageView) reverseGroup.findViewById(R.id.expander_heater_element_signer)),
                new Pair<>(RepeatMode.NO, (ImageView) reverseGroup.findViewById(R.id.cycler_entity_index_bookmark_pumper)));
        for (Pair<RepeatMode, ImageView> pair : pairs) {
            pair.second.setOnClickListener(v -> {
                repeatMode = pair.first;
                repeatModeState.setValue(repeatMode);
                restartAnimation();
            });
        }
        repeatModeState.observe(viewLifecycleOwner, mode -> {
            for (Pair<RepeatMode, ImageView> pair : pairs) {
                ImageView child = pair.second;
                if (mode == pair.first) {
                    child.setImageTintList(UiUtils.getThemeColorStateList(child.getContext(), R.attr.colorPrimary));
                } else {
                    child.setImageTintList(UiUtils.getThemeColorStateList(child.getContext(), R.attr.colorOnSurface));
                }
            }
        });
    }

    private void startAnimation() {
        // Any previous animator is cancelled first so only one drives the slider. The ramp covers
        // the whole track, starting from the last seen position or, before any change, from the
        // mapped initial value.
        if (currentItem != null && currentItem.isValid()) {
            if (animation != null) {
                animation.cancel();
            }
            int durationInMs = (int)(duration/speed);
            animation = RampAnimator.create(slider.getValueFrom(), slider.getValueTo());
            if (pendingValue != null) {
                animation.setStartValue(pendingValue);
            } else {
                animation.setStartValue(positionFor(currentItem, currentItem.getInitial()));
            }
            animation.setFps(45);
            animation.setDuration(durationInMs);
            animation.setMode(repeatMode);
            animation.setRepeatCount(-1);
            animation.addListener(new BaseValueAnimator.Listener() {
                @Override
                public void onUpdate(BaseValueAnimator animator) {
                    // The animated value is snapped to the slider step so it lands on the grid.
                    // With step 2, value 201.3 gives round(100.65) = 101 steps, which is 202.
                    Float value = (Float) animator.getValue();
                    float prec = slider.getStepSize();
                    if (prec > 0) {
                        float min = slider.getValueFrom();
                        int steps = Math.round((value - min) / prec);
                        float roundedValue = min + steps * prec;
                        System.out.println("roundedValue = " + roundedValue);
                        slider.setValue(roundedValue);
                    } else {
                       slider.setValue(value);
                    }
                }
                @Override
                public void onEnd(BaseValueAnimator animator) {
                    // Resets the state so the icon returns to play when the animator finishes by
                    // itself.
                    activeState.setValue(false);
                }
            });
            animation.play();
            activeState.setValue(true);
        }
    }

    /**
     * Can be called when nothing runs; dropping the reference makes the next start build a fresh
     * animator.
     */
    public void stopAnimation() {
        activeState.setValue(false);
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    /**
     * Only acts while an animation runs, so speed or mode changes made while stopped take effect
     * at the next start.
     */
    private void restartAnimation() {
        if (isActive()) {
            stopAnimation();
            startAnimation();
        }
    }
}
