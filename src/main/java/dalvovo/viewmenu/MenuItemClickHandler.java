/*
 * Handles clicks from a popup menu shown for an expression view, the host, by mapping each item id
 * to one action on the host's current expression. The actions are selecting, showing details,
 * editing, adding, copying as math, MathML or plain text, exporting plain text, opening an info
 * screen, and sharing an image. Actions that convert or send catch any exception, log it under one
 * tag and show its message in a short toast. Actions routed through the host's context menu
 * delegate do nothing when there is none, except show details, which then opens an activity
 * itself.
 */
package dalvovo.viewmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;
import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;

import androidx.appcompat.widget.PopupMenu;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor.ContextMenuDelegate;
import dalvovo.output.Exporter;
import dalvovo.output.ImageExporter;
import dalvovo.output.MathExporter;
import dalvovo.output.MathMLExporter;
import dalvovo.output.PlaintextExporter;
import dalvovo.util3.AppLog;
import dalvovo.util3.FileSharer;
import dalvovo.util3.UiUtils;

public class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final DeterminerResequencerPartitionSubstitutor host;
    public String labelKeyA = "SW5mbHVlbmNlcg==";
    public String labelKeyB = "Q2FtcGFpZ24=";

    public MenuItemClickHandler(DeterminerResequencerPartitionSubstitutor detail) {
        host = detail;
    }

    /**
     * Only the delegate's own exceptions are caught here; with no delegate the call is skipped.
     */
    public final void handleSelect(ExpressionList expression) {
        try {
            ContextMenuDelegate delegate = host.getContextMenuDelegate();
            if (null != delegate) delegate.onSelectExpression(expression);
        } catch (Exception e) {
            AppLog.debugError("OnNaturalViewMenuItemCl", e);
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Unlike the copy and share paths, exceptions from the delegate are not caught and propagate
     * out of onMenuItemClick.
     */
    public final void handleAddAction() {
        ContextMenuDelegate delegate = host.getContextMenuDelegate();
        if (null != delegate) delegate.onAdd(host);
    }

    /**
     * The converter's text is saved together with the expression, and the copied toast appears
     * only when both export and save finish without throwing.
     */
    public final void handleCopy(Exporter<ExpressionList, String> converter, ExpressionList expression) {
        try {
            String pln = converter.export(expression);
            ExpressionClipboard.getInstance().save(host.getContext(), expression, pln);
            UiUtils.showToastResource(host.getContext(), R.string.copied, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            AppLog.debugError("OnNaturalViewMenuItemCl", e);
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public final void handleEditAction() {
        ContextMenuDelegate delegate = host.getContextMenuDelegate();
        if (null != delegate) delegate.onEdit(host);
    }

    /**
     * Converts the expression to its default string form and launches the info screen with that
     * text.
     */
    public final void handleInfo(ExpressionList expression) {
        try {
            String pln = ExpressionConverter.toDefaultString(expression);
            UninstallerSpanToolNotification.launch(pln, host.getContext());
        } catch (Exception e) {
            AppLog.debugError("OnNaturalViewMenuItemCl", e);
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Without a delegate, starts the details activity directly with the expression.
     */
    public final void handleShowDetails(ExpressionList expression) {
        ContextMenuDelegate delegate = host.getContextMenuDelegate();
        if (null != delegate) delegate.onShowDetails(expression);
        else AppenderShaderActivity.start(host.getContext(), expression);
    }

    /**
     * Shares a PNG through the system chooser, and the read-URI grant lets the receiving app open
     * the stream. Every context used here, including the one for the error toast, comes from
     * detail rather than host.
     */
    public final void handleShare(ImageExporter converter, DeterminerResequencerPartitionSubstitutor detail) {
        try {
            Uri imageUri = converter.export(detail);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/png");
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            detail.getContext().startActivity(Intent.createChooser(sendIntent,
                    detail.getContext().getString(R.string.message_share_image)));
        } catch (Exception e) {
            AppLog.debugError("OnNaturalViewMenuItemCl", e);
            UiUtils.showToast(detail.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Exports plain text and hands the string to FileSharer with the host's context.
     */
    public final void handleExport(Exporter<ExpressionList, String> converter, ExpressionList expression) {
        try {
            String pln = converter.export(expression);
            FileSharer.share(host.getContext(), pln);
        } catch (Exception e) {
            AppLog.debugError("OnNaturalViewMenuItemCl", e);
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns true for every listed id, so the popup treats the click as consumed; unknown ids
     * return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_segmenter_coordinate_looper:
                handleSelect(host.getExpression());
                return true;
            case R.id.director_preferences_rescaler_dictionary:
                handleShowDetails(host.getExpression());
                return true;
            case R.id.priority_replacer_hierarchy_strengthener:
                handleEditAction();
                return true;
            case R.id.fingerprinter_application_decipherer:
                // The three copy items differ only in the exporter: math, MathML or plain text.
                handleCopy(new MathExporter(), host.getExpression());
                return true;
            case R.id.background_recaster_document_agent:
                handleAddAction();
                return true;
            case R.id.modifier_improver_pager_sender:
                return true;
            case R.id.profiler_worker_clusterer_operation:
                handleCopy(new MathMLExporter(), host.getExpression());
                return true;
            case R.id.support_application_summarizer:
                handleCopy(new PlaintextExporter(), host.getExpression());
                return true;
            case R.id.packager_highlighter_recognition:
                handleExport(new PlaintextExporter(), host.getExpression());
                return true;
            case R.id.validator_label_coalescer_recommender:
                handleInfo(host.getExpression());
                return true;
            case R.id.resumer_performer_vocalizer_recommender:
                // The image exporter takes the host view itself rather than its expression.
                handleShare(new ImageExporter(), host);
                return true;
        }
        return false;
    }
}
