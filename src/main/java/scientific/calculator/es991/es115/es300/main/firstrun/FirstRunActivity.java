/*
 * Walks a new user through first-run settings on a ViewFlipper2 of pages: the calculator choice,
 * the angle unit, and two on/off options stored as instant result and implicit multiplication.
 * Every selection writes to AppPreferences at once, so finishing on the last page needs no
 * separate save. Each option pairs an ObservableValue with a FunctionObserver that re-checks the
 * matching radio buttons. The setup methods attach the observer before pushing the stored value,
 * which makes the radios show the saved setting on open. The previous and next buttons move
 * between pages, and the next button finishes the activity on the last page.
 */
package scientific.calculator.es991.es115.es300.main.firstrun;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.function.Consumer;

import androidx.cardview.widget.CardView;

import com.soltavik.common.view.ViewFlipper2;
import com.google.android.material.card.MaterialCardView;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;
import scientific.calculator.es991.es115.es300.view.display.LatexImageView;

import dalvovo.constant.TokenFactory;
import dalvovo.context.AngleUnit;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.StringToken;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.OperatorFactory2;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.HostActivity;
import dalvovo.tagging.ObservableValue;
import dalvovo.util3.UiUtils;

/**
 * Collecting basic settings for app to start with
 *
 */
public final class FirstRunActivity extends HostActivity {
    /**
     * Starts at DEGREE, false and false until the setup methods replace these with the stored
     * settings at the end of onCreate.
     */
    public final ObservableValue<AngleUnit> angleUnit = new ObservableValue<>(AngleUnit.DEGREE);
    /**
     * Both toggle values act only as change signals: their observers read the flags back from
     * settings and ignore the value passed in.
     */
    public final ObservableValue<Boolean> firstToggle = new ObservableValue<>(false);
    public final ObservableValue<Boolean> secondToggle = new ObservableValue<>(false);
    /** The app's settings that the pages read and write. */
    public AppPreferences settings;

    /**
     * Slides in from the left and out to the right, the reverse of goNextOrFinish, then steps back
     * one page.
     */
    public static final void goPrevious(ViewFlipper2 flipper, FirstRunActivity instance, View view) {
        flipper.setInAnimation(instance, R.anim.slide_in_left);
        flipper.setOutAnimation(instance, R.anim.slide_out_right);
        flipper.showPrevious();
    }

    /**
     * Advances with right-to-left slides while a later page exists; on the last page the same
     * button closes the activity instead, because every choice has already been written to
     * settings.
     */
    public static final void goNextOrFinish(ViewFlipper2 flipper, FirstRunActivity instance, View view) {
        if (flipper.hasNextChild()) {
            flipper.setInAnimation(instance, R.anim.slide_in_right);
            flipper.setOutAnimation(instance, R.anim.slide_out_left);
            flipper.showNext();
        } else {
            instance.finish();
        }
    }

    /**
     * Flattens the card to elevation 0 while pressed and restores 6 on release or cancel, so a
     * gesture that ends in cancel does not leave the card flat.
     */
    public static final boolean onCardTouch(CardView card, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                card.setCardElevation(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                card.setCardElevation(6f);
                break;
        }
        return false; // Return false so the ImageView still handles the touch
    }

    /**
     * Runs on each page change with the new index i. With three pages, i = 0 hides the previous
     * button, i = 1 shows it with the next icon, and i = 2 shows the finish icon, matching
     * goNextOrFinish closing the activity there.
     */
    public static final void updateFlipperIndicators(View previousBtn, ImageView nextBtn, ViewFlipper2 flipper, int i) {
        previousBtn.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        if (i == flipper.getChildCount() - 1)
            nextBtn.setImageResource(R.drawable.ic_finish);
        else nextBtn.setImageResource(R.drawable.ic_next);
    }

    @Override
    public String getScreenName() {
        return "first_run_settings";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is prepared before super.onCreate, so it is in place before the base activity
        // initializes.
        prepareTheme();
        super.onCreate(savedInstanceState);
        // Read before any setup method, since every click handler and sync helper reaches the
        // settings through this field.
        settings = AppPreferences.getInstance();
        setContentView(R.layout.activity_first_run);
        setupToolbar(R.id.toolbar);

        ViewFlipper2 flipper = findViewById(R.id.view_flipper);
        View previousBtn = findViewById(R.id.btn_previous);
        previousBtn.setOnClickListener(view -> goPrevious(flipper, FirstRunActivity.this, view));
        ImageView nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(view -> goNextOrFinish(flipper, FirstRunActivity.this, view));

        CardView card = findViewById(R.id.card_next);
        nextBtn.setOnTouchListener((view, event) -> onCardTouch(card, view, event));

        flipper.setOnDisplayedChildIndexChanged((flipper1, i) -> updateFlipperIndicators(previousBtn, nextBtn, flipper1, i));
        // Starts on page 0, the calculator choice, where the previous button is hidden.
        flipper.setDisplayedChild(0);

        // Each setup binds its views and, as its last step, loads the stored setting or the
        // default choice, so the screen opens showing current values.
        setupPrecisionCards();
        setupAngleToggle();
        setupFirstToggle();
        setupSecondToggleAndFormulas();
    }

    /**
     * Each radio is compared with u on its own, so RADIAN or DEGREE checks exactly one; any other
     * unit would leave both unchecked.
     */
    public static final void syncAngleRadios(RadioButton radianToggle, RadioButton degreeToggle, AngleUnit u) {
        radianToggle.setChecked(u == AngleUnit.RADIAN);
        degreeToggle.setChecked(u == AngleUnit.DEGREE);
    }

    /**
     * Updates the observable that drives the radios and writes the unit to settings; the observer
     * syncs from u itself, so the order of these two calls does not matter, unlike in the toggle
     * handlers.
     */
    public static final void selectRadianUnit(FirstRunActivity instance, View view) {
        instance.angleUnit.setValue(AngleUnit.RADIAN);
        instance.settings.setAngleUnit(AngleUnit.RADIAN);
    }

    public static final void selectDegreeUnit(FirstRunActivity instance, View view) {
        instance.angleUnit.setValue(AngleUnit.DEGREE);
        instance.settings.setAngleUnit(AngleUnit.DEGREE);
    }

    public final void setupAngleToggle() {
        RadioButton radianToggle = findViewById(R.id.radio_radian);
        RadioButton degreeToggle = findViewById(R.id.radio_degree);

        Consumer<AngleUnit> onAngleChanged = u -> syncAngleRadios(radianToggle, degreeToggle, u);
        // The observer is bound to this activity as lifecycle owner and is attached before the
        // value is set at the end of this method.
        angleUnit.observe(this, new FunctionObserver(onAngleChanged));
        findViewById(R.id.container_radian)
                .setOnClickListener(view -> selectRadianUnit(FirstRunActivity.this, view));
        findViewById(R.id.container_degree)
                .setOnClickListener(view -> selectDegreeUnit(FirstRunActivity.this, view));

        // Loads the stored unit last, so the observer attached above checks the matching radio.
        angleUnit.setValue(settings.getAngleUnit());
    }

    /**
     * Saves the first calculator choice and marks its card with a 4 dp stroke while the other two
     * get 0 dp; the second and third handlers follow the same pattern with their own card
     * highlighted.
     */
    public static final void selectFirstPrecision(FirstRunActivity instance, final MaterialCardView card1, final MaterialCardView card2, final MaterialCardView card3, View view) {
        ConfirmerVectorExporterEditorEnvironmentActivity.savePreviousCalculator(instance, CalculatorChoice.FIRST.get());
        card1.setStrokeWidth(UiUtils.dpToPx(instance, 4.0f));
        card2.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
        card3.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
    }

    public static final void selectSecondPrecision(FirstRunActivity instance, final MaterialCardView card1, final MaterialCardView card2, final MaterialCardView card3, View view) {
        ConfirmerVectorExporterEditorEnvironmentActivity.savePreviousCalculator(instance, CalculatorChoice.SECOND.get());
        card1.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
        card2.setStrokeWidth(UiUtils.dpToPx(instance, 4.0f));
        card3.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
    }

    public static final void selectThirdPrecision(FirstRunActivity instance, final MaterialCardView card1, final MaterialCardView card2, final MaterialCardView card3, View view) {
        ConfirmerVectorExporterEditorEnvironmentActivity.savePreviousCalculator(instance, CalculatorChoice.THIRD.get());
        card1.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
        card2.setStrokeWidth(UiUtils.dpToPx(instance, 0.0f));
        card3.setStrokeWidth(UiUtils.dpToPx(instance, 4.0f));
    }

    public final void setupPrecisionCards() {
        final MaterialCardView card1 = findViewById(R.id.card_calculator_first);
        final MaterialCardView card2 = findViewById(R.id.card_calculator_second);
        final MaterialCardView card3 = findViewById(R.id.card_calculator_third);
        card1.setOnClickListener(view -> selectFirstPrecision(FirstRunActivity.this, card1, card2, card3, view));
        card2.setOnClickListener(view -> selectSecondPrecision(FirstRunActivity.this, card1, card2, card3, view));
        card3.setOnClickListener(view -> selectThirdPrecision(FirstRunActivity.this, card1, card2, card3, view));
        // Simulates a click on the second card, so each time this screen is created the second
        // calculator is saved as the choice and highlighted until the user picks another.
        card2.callOnClick();
    }

    /**
     * Ignores v and reads isInstantResult from settings, so the click handlers must write settings
     * before setting firstToggle for the radios to show the new state.
     */
    public static final void syncFirstToggle(RadioButton enableRadio, FirstRunActivity instance, RadioButton disableRadio, Boolean v) {
        enableRadio.setChecked(instance.settings.isInstantResult());
        disableRadio.setChecked(!instance.settings.isInstantResult());
    }

    /**
     * Settings are written before the observable changes because syncFirstToggle reads the flag
     * from settings, not from the new value.
     */
    public static final void onFirstEnabledClick(FirstRunActivity instance, View view) {
        instance.settings.setInstantResult(true);
        instance.firstToggle.setValue(true);
    }

    public static final void onFirstDisabledClick(FirstRunActivity instance, View view) {
        instance.settings.setInstantResult(false);
        instance.firstToggle.setValue(false);
    }

    public final void setupFirstToggle() {
        RadioButton enableRadio = findViewById(R.id.radio_first_enabled);
        RadioButton disableRadio = findViewById(R.id.radio_first_disabled);

        Consumer<Boolean> onFirstChanged = v -> syncFirstToggle(enableRadio, FirstRunActivity.this, disableRadio, v);
        firstToggle.observe(this, new FunctionObserver(onFirstChanged));
        findViewById(R.id.container_first_enabled)
                .setOnClickListener(view -> onFirstEnabledClick(FirstRunActivity.this, view));
        findViewById(R.id.container_first_disabled)
                .setOnClickListener(view -> onFirstDisabledClick(FirstRunActivity.this, view));

        // Pushes the stored flag last, so the observer above checks the matching radio on open.
        firstToggle.setValue(settings.isInstantResult());
    }

    /**
     * Mirrors syncFirstToggle for the implicit multiplication flag; note that the radio parameters
     * arrive in the reverse order, disable first.
     */
    public static final void syncSecondToggle(RadioButton disableRadio, FirstRunActivity instance, RadioButton enableRadio, Boolean v) {
        enableRadio.setChecked(instance.settings.isImplicitMultiplication());
        disableRadio.setChecked(!instance.settings.isImplicitMultiplication());
    }

    /**
     * Writes the setting before secondToggle for the same reason as onFirstEnabledClick.
     */
    public static final void onSecondEnabledClick(FirstRunActivity instance, View view) {
        instance.settings.setImplicitMultiplication(true);
        instance.secondToggle.setValue(true);
    }

    public static final void onSecondDisabledClick(FirstRunActivity instance, View view) {
        instance.settings.setImplicitMultiplication(false);
        instance.secondToggle.setValue(false);
    }

    public final void setupSecondToggleAndFormulas() {
        RadioButton enableRadio = findViewById(R.id.radio_second_enabled);
        RadioButton disableRadio = findViewById(R.id.radio_second_disabled);

        Consumer<Boolean> onSecondChanged = v -> syncSecondToggle(disableRadio, FirstRunActivity.this, enableRadio, v);
        secondToggle.observe(this, new FunctionObserver(onSecondChanged));
        findViewById(R.id.container_second_enabled)
                .setOnClickListener(view -> onSecondEnabledClick(FirstRunActivity.this, view));
        findViewById(R.id.container_second_disabled)
                .setOnClickListener(view -> onSecondDisabledClick(FirstRunActivity.this, view));

        LatexImageView formula1TextView = findViewById(R.id.formula_first);
        // Builds the first sample: 6 ÷ 2 (1 + 2) = followed by what
        // ExpressionBuilder.buildIntegral produces from 6 and 2 × (1 + 2), then = 1. The result 1
        // matches 6 ÷ (2 · 3), with the multiplication grouped before the division.
        ExpressionList tokens1 = new ExpressionList();
        tokens1.add(TokenFactory.digit6());
        tokens1.add(OperatorFactory2.divide());
        tokens1.add(TokenFactory.digit2());
        tokens1.add(dalvovo.brackets.TokenFactory.open());
        tokens1.add(TokenFactory.digit1());
        tokens1.add(OperatorFactory2.plus());
        tokens1.add(TokenFactory.digit2());
        tokens1.add(dalvovo.brackets.TokenFactory.close());
        tokens1.add(new StringToken(" = "));
        ExpressionList tokens2 = new ExpressionList();
        tokens2.add(TokenFactory.digit2());
        tokens2.add(OperatorFactory2.multiplyLowPrecedence());
        tokens2.add(dalvovo.brackets.TokenFactory.open());
        tokens2.add(TokenFactory.digit1());
        tokens2.add(OperatorFactory2.plus());
        tokens2.add(TokenFactory.digit2());
        tokens2.add(dalvovo.brackets.TokenFactory.close());
        tokens1.addAll(ExpressionBuilder.buildIntegral(ExpressionList.listOf(TokenFactory.digit6()), tokens2));
        tokens1.add(new StringToken(" = "));
        tokens1.add(TokenFactory.digit1());
        formula1TextView.setExpression(tokens1);


        LatexImageView formula2TextView = findViewById(R.id.formula_second);
        // The second sample starts from the same input, then uses buildIntegral on 6 and 2,
        // followed by × (1 + 2) = 9, which matches (6 ÷ 2) · 3; side by side, the two samples show
        // 6 ÷ 2 (1 + 2) under each grouping.
        ExpressionList tokens3 = new ExpressionList();
        tokens3.add(TokenFactory.digit6());
        tokens3.add(OperatorFactory2.divide());
        tokens3.add(TokenFactory.digit2());
        tokens3.add(dalvovo.brackets.TokenFactory.open());
        tokens3.add(TokenFactory.digit1());
        tokens3.add(OperatorFactory2.plus());
        tokens3.add(TokenFactory.digit2());
        tokens3.add(dalvovo.brackets.TokenFactory.close());
        tokens3.add(new StringToken(" = "));
        tokens3.addAll(ExpressionBuilder.buildIntegral(ExpressionList.listOf(TokenFactory.digit6()), ExpressionList.listOf(TokenFactory.digit2())));
        tokens3.add(OperatorFactory2.multiplyLowPrecedence());
        tokens3.add(dalvovo.brackets.TokenFactory.open());
        tokens3.add(TokenFactory.digit1());
        tokens3.add(OperatorFactory2.plus());
        tokens3.add(TokenFactory.digit2());
        tokens3.add(dalvovo.brackets.TokenFactory.close());
        tokens3.add(new StringToken(" = "));
        tokens3.add(TokenFactory.digit9());
        formula2TextView.setExpression(tokens3);

        // Loads the stored flag after the observer is attached, so the radios match it.
        secondToggle.setValue(settings.isImplicitMultiplication());
    }
}
