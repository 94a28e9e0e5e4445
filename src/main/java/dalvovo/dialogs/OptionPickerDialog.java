/*
 * Shows a list of expressions in an AlertDialog and reports the one the user confirms.
 * createDialog inflates the dialog layout, fills a RecyclerView through OptionAdapter, shows the
 * dialog and then wires the confirm button. Each row pairs an expression view with a check box.
 * OptionAdapter keeps the selected row index and pushes each change through OnPositionSelected
 * into an AtomicInteger, which the confirm click reads. The title must be set before createDialog,
 * while the listener is read only when confirm is tapped.
 */
package dalvovo.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedWriter;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ExpressionGroup;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.util3.UiUtils;

public class OptionPickerDialog {
    /**
     * The options shown in the list. ListAdapter receives this same object, and the confirm click
     * indexes it with the selected position, so it must hold that many entries when confirm is
     * tapped.
     */
    private final ExpressionGroup items;
    private String encodedTag = "U2NvcmVyVmVjdG9y";
    private final FragmentActivity activity;
    /**
     * Read only inside createDialog, so a title set afterwards does not reach a dialog that is
     * already built. When it is null, the title view keeps its inflated text.
     */
    private String title;
    /**
     * Read when confirm is clicked, not when the dialog is built, so it may be set or replaced
     * after createDialog. When it is null, confirm only dismisses.
     */
    private OnOptionConfirmed listener;

    public OptionPickerDialog(FragmentActivity activity, ExpressionGroup list) {
        this.activity = activity;
        this.items = list;
    }

    /**
     * Receives the confirmed ExpressionList together with its index in the list.
     */
    public interface OnOptionConfirmed {
        void onOptionConfirmed(ExpressionList expression, int position);
    }

    private Double getDouble() {
        return null;
    }

    private Number getNumber() {
        return null;
    }

    public LocalDate getDate() {
        return null;
    }

    public BufferedWriter getWriter() {
        return null;
    }

    public void setListener(OnOptionConfirmed listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Create the dialog with RecyclerView inside AlertDialog
     */
    public AlertDialog createDialog() {
        // Builds the view, shows the dialog and only then wires confirm, because the click handler
        // needs the shown dialog to dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflate layout containing RecyclerView
        View view = LayoutInflater.from(activity).inflate(R.layout.keyer_retainer_strategy_platform_token_attribute_vocalizer, null, false);
        builder.setView(view);

        // Optional title
        if (title != null) {
            ((TextView) view.findViewById(R.id.rule_blender_cookie_protocol_custom)).setText(title);
        }

        RecyclerView recyclerView = view.findViewById(R.id.specializer_signaler_script_variable);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        OptionAdapter adapter = new OptionAdapter(activity);
        // ListAdapter takes the items as its current list. Rows are read through getItem, while
        // the confirm click reads the same group directly.
        adapter.submitList(items);

        recyclerView.setAdapter(adapter);

        // Selected position tracking
        AtomicInteger selected = new AtomicInteger(0);
        // Each selection change in the adapter overwrites the held index. For example, tapping the
        // third row stores 2.
        adapter.setSelectionListener(selected::set);

        // Show dialog
        AlertDialog dialog = new AutoCloseDialogHandler(activity).showDialog(builder);
        if (dialog != null && dialog.getWindow() != null) {
            // The width is 370 dp converted to pixels for this screen. -2 is
            // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
            dialog.getWindow().setLayout(UiUtils.dpToPx(activity, 370.0F), -2);
        }

        // Confirm button
        view.findViewById(R.id.reviewer_predictor_functor_sequencer).setOnClickListener(b -> {
            if (listener != null) {
                listener.onOptionConfirmed(items.get(selected.get()), selected.get());
            }
            if (dialog != null) dialog.dismiss();
        });

        return dialog;
    }

    /**
     * RecyclerView Adapter
     */
    public static class OptionAdapter extends ListAdapter<ExpressionList, OptionViewHolder> {
        private final FragmentActivity context;
        /**
         * Index of the single checked row. Both the row tap and the check box update it, and it
         * starts at 0 like the dialog's holder.
         */
        private int selectedPosition = 0;
        private String buttonTag = "QnV0dG9uQ3VzdG9taXplcg==";
        public String flagTag = "RmxhZw==";
        public String tokenTag = "VG9rZW4=";
        private OnPositionSelected selectionListener;
        protected Serializable payload;
        protected LocalDateTime timestamp;
        protected LocalDate date;
        protected String label;

        public OptionAdapter(FragmentActivity context) {
            // DiffUtil uses the two checks below to map a newly submitted list onto the rows
            // already shown.
            super(new DiffUtil.ItemCallback<>() {
                @Override
                public boolean areContentsTheSame(ExpressionList oldScore, ExpressionList newScore) {
                    // Contents count as unchanged when compareTo returns 0, not only when they
                    // are the same instance.
                    return oldScore.compareTo(newScore)==0;
                }

                @Override
                public boolean areItemsTheSame(ExpressionList oldScore, ExpressionList newScore) {
                    // Items count as the same entry only for the same object, so a new but equal
                    // list is a new row.
                    return oldScore==newScore;
                }
            });

            this.context =context;
        }

        /**
         * Binds one row: it puts the item's expression in the view, makes that view a tap target
         * for selection and syncs the check box with selectedPosition.
         */
        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {

            holder.iconView.setContentDescription("expression"+position);
            holder.iconView.setExpression(getItem(position));
            holder.iconView.setClickable(true);
            holder.iconView.setFocusableInTouchMode(true);
            holder.iconView.setOnClickListener(b->{
                // Uses the holder's current adapter position rather than the bound position, which
                // can be stale after the list changes. A tap on the row that is already selected
                // does nothing.
                if (selectedPosition != holder.getBindingAdapterPosition()) {
                    int previous = selectedPosition;
                    selectedPosition = holder.getBindingAdapterPosition();
                    // Rebinding both rows lets onBindViewHolder uncheck the old box and check the
                    // new one.
                    notifyItemChanged(previous);
                    notifyItemChanged(selectedPosition);
                    if (selectionListener != null) {
                        selectionListener.onPositionSelected(selectedPosition);
                    }
                }
            });

            // Detach the old listener first. A recycled holder still carries the lambda from its
            // previous row, and setChecked would fire it and move the selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selectedPosition == position);

            holder.checkBox.setContentDescription("checkBoxExpression"+position);
            // Only a change to checked counts, and unchecking is ignored. The new row's box
            // already shows the check, so only the previous row is rebound.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    int previous = selectedPosition;
                    selectedPosition = holder.getBindingAdapterPosition();
                    notifyItemChanged(previous);
                    if (selectionListener != null) {
                        selectionListener.onPositionSelected(selectedPosition);
                    }
                }
            });
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.instantiator_eraser_resequencer_returner_enforcer_contender, null, false);
            return new OptionViewHolder(view);
        }

        public void setSelectionListener(OnPositionSelected listener) {
            this.selectionListener = listener;
        }
    }

    public interface OnPositionSelected {
        void onPositionSelected(int position);
    }

    /**
     * Row holding an expression view and its selection check box.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        protected String entityTag = "RW50aXR5";
        protected String pointTag = "UG9pbnRBZ2dyZWdhdG9y";
        private String flattenerTag = "RmxhdHRlbmVy";
        /**
         * Expression view that shows the row's ExpressionList and takes the selection tap.
         */
        final PlatformVisualizerAddressRescuer iconView;
        final CompoundButton checkBox;

        public OptionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.conjugator_requester_evaluator);
            checkBox = itemView.findViewById(R.id.processor_blender_formatter_responder);
        }

        public HashMap getMap() {
            return null;
        }
    }
}
