package dalvovo.richtext;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.report.ErrorReporter;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.util3.UiUtils;

/**
 * Processes specially marked up text and reformats for display.
 */
public class RichTextFormatter {

    /**
     * The order matters: "__" and "**" are handled before the single-backtick code pattern.
     * Backtick tags are turned into spans here, so replaceButtonTags will no longer find them.
     */
    public static void applyFormatting(SpannableStringBuilder input) {
        // <sup>text</sup>
        applySpanPattern(Pattern.compile("<sup>(.*?)</sup>"),
                5, 6, input,
                (t)-> Collections.singletonList(new SuperscriptSpan()));

        // <sub>text</sub>
        applySpanPattern(Pattern.compile("<sub>(.*?)</sub>"),
                5, 6, input,
                (t)-> Collections.singletonList(new SubscriptSpan()));

        // <small>
        applySpanPattern(Pattern.compile("<small>(.*?)</small>"),
                7, 8, input,
                (t)-> Collections.singletonList(new RelativeSizeSpan(0.75f)));

        // __text__
        applySpanPattern(Pattern.compile("__(.*?)__"),
                2, 2, input,
                (t)-> Collections.singletonList(new UnderlineSpan()));

        // <u>
        applySpanPattern(Pattern.compile("<u>(.*?)</u>"),
                3, 4, input,
                (t)-> Collections.singletonList(new UnderlineSpan()));

        // **text**
        applySpanPattern(Pattern.compile("\\*\\*(.*?)\\*\\*"),
                2, 2, input,
                (t)-> Collections.singletonList(new StyleSpan(Typeface.BOLD)));

        // <b>text</b>
        applySpanPattern(Pattern.compile("<b>(.*?)</b>"),
                3, 4, input,
                (t)-> Collections.singletonList(new StyleSpan(Typeface.BOLD)));

        // <code>text</code>
        applySpanPattern(Pattern.compile("<code>(.*?)</code>"),
                6, 7, input,
                (t)-> Arrays.asList(new TypefaceSpan("monospace"),
                                    new StyleSpan(Typeface.BOLD)));

        // `text`
        applySpanPattern(CODE_PATTERN,
                1, 1, input,
                (t)-> Arrays.asList(new TypefaceSpan("monospace"),
                                    new StyleSpan(Typeface.BOLD)));
    }

    /**
     * <p>Replace each tagged text with its inner text, styled by the produced spans.</p>
     * @param pattern of the tags
     * @param startCount - how many tag characters on front?
     * @param endCount - how many tag characters on end?
     * @param messageBuilder - builder to update in place
     * @param spansProducer - create spans for inner text
     */
    private static void applySpanPattern(
            Pattern pattern,
            int startCount,
            int endCount,
            SpannableStringBuilder messageBuilder,
            Function<Object, List<CharacterStyle>> spansProducer
    ) {
        // The matcher is rebuilt after each replace, because editing the builder invalidates the
        // current matcher.
        Matcher m = pattern.matcher(messageBuilder);
        while (m != null && m.find()) {
            int start = m.start();
            int end = m.end();
            // startCount and endCount must equal the literal lengths of the opening and closing
            // tags. For example, "<sup>" is 5 and "</sup>" is 6.
            final SpannableString sub = new SpannableString(messageBuilder.subSequence(start + startCount, end - endCount));
            // The producer's argument is always null. It must return fresh span objects on each
            // call, because each span is attached to its own substring.
            for (CharacterStyle cs : spansProducer.apply(null)) {
                sub.setSpan(cs, 0, sub.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            messageBuilder.replace(start, end, sub);
            m = pattern.matcher(messageBuilder);
        }
    }

    /**
     * <p>Process a text that has key signatures in it (i.e. text enclosed in backticks)</p>
     * @param contentBuilder - special text as string with builder
     * @param textView that shows the text
     */
    public static void replaceButtonTags(SpannableStringBuilder contentBuilder, TextView textView) {
        final Context context = textView.getContext();
        // One dp in pixels serves as both the border stroke and the padding of the spans.
        final int handlerIndex = UiUtils.dpToPx(textView.getContext(), 1.0f);

        Matcher matcher = CODE_PATTERN.matcher(contentBuilder);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String keyName = matcher.group(1);
            // Only names starting with "key_" and the arrows right, down and left become icons.
            // Every other backtick text gets a rounded bold border.
            if (keyName.startsWith("key_") || keyName.equals("right")
                    || keyName.equals("down") || keyName.equals("left")) {
                try {
                    int drawableId;
                    switch (keyName) {
                        case "key_power":
                            drawableId = R.drawable.indexer_remarker_typography_node_permuter_typer_distributor; // x^y
                            break;
                        case "key_derivative":
                            drawableId = R.drawable.negator_limiter_output_invocator_tinter_recognizer_name; // d/dx
                            break;
                        case "key_integral":
                            drawableId = R.drawable.sensor_stream_beautifier_binary_surface_subscriber_archiver; // int(dx)
                            break;
                        case "key_sqrt":
                            drawableId = R.drawable.maximizer_tracer_response_reinforcer_module_sensor_request; // sqrt(x)
                            break;
                        case "key_fraction":
                            drawableId = R.drawable.bandwidth_restarter_slider_padder_boundary_programmer; // a/b
                            break;
                        case "key_trash":
                            drawableId = R.drawable.bufferer_remapper_excluder_dictionary_grader_spawner_plotter;
                            break;
                        case "key_menu_three_dot":
                            drawableId = R.drawable.simulator_row_recognizer_challenger_detail_collator_telemeter;
                            break;
                        case "left":
                            drawableId = R.drawable.database_deinitializer_benchmark_streamer_system_conveyor;
                            break;
                        case "right":
                            drawableId = R.drawable.support_number_exporter_interpreter_stager_regulator_signal;
                            break;
                        case "down":
                            drawableId = R.drawable.partitioner_usermanager_injector_bookkeeper_refresher;
                            break;
                        default: {
                            // The drawable name follows an 11-character prefix
                            String iconName = keyName.substring(11);
                            // Look up the drawable by name in this app's package
                            drawableId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
                        }
                    }
                    Drawable iconDrawable = AppCompatResources.getDrawable(context, drawableId);
                    Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
                    int height = metrics.descent - metrics.ascent; // Make icon fully fill the line height
                    iconDrawable.setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    // The width keeps the drawable's aspect ratio at the line height.
                    iconDrawable.setBounds(0, 0,
                            (int) (height * (float) iconDrawable.getIntrinsicWidth() / iconDrawable.getIntrinsicHeight()),
                            height);

                    // Replace the tag with its inner text
                    contentBuilder.replace(start, end, matcher.group(1));
                    // Cover the inner text with the icon
                    contentBuilder.setSpan(new KeyIconSpan(iconDrawable, handlerIndex),
                            start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } catch (Exception e) { // Issue replacing with local reference
                    // Show a fallback icon instead.
                    Drawable greyBox = AppCompatResources.getDrawable(context,
                            R.drawable.tasker_blocker_survey_node_overlay_zone_classifier_cycle);
                    greyBox.setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    greyBox.setBounds(0,0,
                            greyBox.getIntrinsicWidth(),
                            greyBox.getIntrinsicHeight());
                    // Drop the backticks so the tag is not matched again, and cover it with the fallback icon.
                    contentBuilder.replace(start, end, keyName);
                    contentBuilder.setSpan(new KeyIconSpan(greyBox, handlerIndex), start, end - 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Warn that something broke in the process.
                    ErrorReporter.report(new Exception("replaceButtonSignatureWithSpanned."+
                            " Ref not found: "+keyName+" msg = "+e.getMessage()));
                }


            } else { // not a key: shown as bold text in a rounded border
                // Remove the tag signature and replace only with content
                contentBuilder.replace(start, end, matcher.group(1));
                RoundedBackgroundSpan roundedBackgroundSpan =
                        new RoundedBackgroundSpan(handlerIndex);
                // Mark the content as bold within a rounded border
                contentBuilder.setSpan(roundedBackgroundSpan, start, end - 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end - 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A new matcher is needed because the builder changed. Each pass removes one pair of
            // backticks, so the loop ends.
            matcher = CODE_PATTERN.matcher(contentBuilder);
        }
    }

    public String encodedLabel = "V3JpdGVy";
    protected String encodedTag = "TWVyZ2VyRG9ja3dvcmtlcg==";

    public MathContext getMathContext() {

        return null;
    }

    public ByteArrayOutputStream getOutputBuffer() {

        return null;
    }

    public Iterable getItems() {

        return null;
    }

    protected Cloneable holder;
    /**
     * Content cannot be empty or contain a backtick, so a lone "``" is never matched.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("`([^`]+)`");
}
