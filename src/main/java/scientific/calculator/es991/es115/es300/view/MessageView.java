/*
 * Shows one MessageData: setMessageProperties stores it, and updateViews copies its title, image,
 * text, colours and action into the child views. A tap on the message text runs the stored action,
 * which either opens actionValue as a URL or shows showCopyDialog, where actionValue can be copied
 * to the clipboard. A tap on the action view goes to the delegate instead. setup finds the views
 * once, and every constructor calls it.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.browser.DocumentOpener;
import dalvovo.colors.ColorUtils;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.util3.AppLog;
import dalvovo.util3.ClipboardUtils;
import dalvovo.util3.UiUtils;

/**
 * Shows a message with a title, an optional image and an action that runs when the message is tapped.
 * Call setMessageProperties to update.
 */
public class MessageView extends FrameLayout {
    /**
     * Fixed encoded strings that this class never reads.
     */
    public String payloadTagA="UG9vbE1pbmltaXplcg==";
    public String payloadTagB="Q29uZmln";
    /**
     * The field is public, so it can also be set directly without setDelegate. The click listener
     * reads whichever value it holds at the time of the tap.
     */
    public MessageActionListener delegate;
    /**
     * Holds the message last passed to setMessageProperties. updateViews and showCopyDialog both
     * read it, and the copy dialog's button reads it again when it is pressed.
     */
    public MessageData messageData;

    public TextView titleView;
    public ImageView iconView;
    public TextView messageView;
    public View actionView;
    public View separatorView;

    public MessageView(Context context) {
        super(context);
        setup(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        // The views are looked up once here. updateViews skips any that the layout does not
        // contain, but actionView is used without a check and must exist.
        inflate(context, R.layout.clock_conditioner_width_throttler_carver_preemptor_certificate, this);
        titleView= findViewById(R.id.config_digitizer_space_app_timekeeper);
        iconView= findViewById(R.id.developer_vocalizer_coagulator);
        messageView= findViewById(R.id.reverser_inventory_inventory_composer);

        actionView= findViewById(R.id.retainer_controller_executor_updater);
        // The listener reads delegate when the click happens, so setDelegate may be called before
        // or after this.
        actionView.setOnClickListener(view -> {
            if (delegate!=null) {
                delegate.onAction(MessageView.this);
            }
        });
        separatorView= findViewById(R.id.feature_batch_conveyor_predictor);
    }
    /**
     * Does nothing while messageData is null. Fields that are null in the data leave the matching
     * part of the view as it was, so an old image or colour can stay from an earlier message.
     */
    public final void updateViews() {
        // updateViews can be called again by itself after the public fields of messageData have
        // changed, and it then shows those changes.
        if (messageData!=null) {

            if (titleView!=null) {
                // A null title is still passed to setText and shows as empty text. Unlike the
                // image and the colours, it is not skipped when null.
                titleView.setText(MessageData.getTitle(messageData));
            }
            if (iconView!=null && MessageData.getImageUrl(messageData)!=null) {
                try {
                    // Picasso loads the image asynchronously. The try only catches errors raised
                    // while the request is being made, not a failed download.
                    Picasso.get().load(MessageData.getImageUrl(messageData)).into(iconView);
                } catch (Exception e) {
                    // A failure here is only logged at debug level, and the rest of the update
                    // still runs.
                    AppLog.debugError("WeighterStatekeeper",e);
                }
            }
            if (messageView!=null) {
                // Like the title, the message text is set even when it is null.
                messageView.setText(MessageData.getMessage(messageData));
                if (MessageData.getTextColor(messageData)!=null) {
                    try {
                        // The colour is parsed as plain hex, without a leading '#'. Six digits are
                        // taken as opaque. If parsing fails, only a warning is logged
                        // and the previous colour stays.
                        messageView.setTextColor(ColorUtils.parseColor(MessageData.getTextColor(messageData)));
                    } catch (Exception e) {
                        AppLog.warn("WeighterStatekeeper",e.getMessage());
                    }
                }
                if (MessageData.getBackgroundColor(messageData)!=null) {
                    try {
                        // This follows the same hex rule as the text colour.
                        messageView.setBackgroundColor(ColorUtils.parseColor(MessageData.getBackgroundColor(messageData)));
                    } catch (Exception e) {
                        AppLog.warn("WeighterStatekeeper",e.getMessage());
                    }
                }

                // The action is captured now, so a tap acts on the message shown at the last
                // update. Each update replaces the previous click listener.
                final String action = MessageData.getAction(messageData);
                final String actionValue = MessageData.getActionValue(messageData);
                messageView.setOnClickListener(view -> {
                    // An unknown or null action makes the tap do nothing.
                    if ("open_url".equals(action)) {
                        DocumentOpener.openUrl(view.getContext(), actionValue);
                    } else if ("copy_message".equals(action)) {
                        // An exception while showing the dialog is logged instead of reaching the
                        // click dispatch.
                        try {
                            showCopyDialog();
                        } catch (Exception e) {
                            AppLog.debugError("WeighterStatekeeper",e);
                        }
                    }
                });
            }
            if (separatorView!=null) {
                // The separator is visible only when the action is open_url.
                separatorView.setVisibility("open_url".equals(MessageData.getAction(messageData)) ? VISIBLE : GONE);
            }
        }
    }

    /**
     * This shows nothing unless the view's context is a FragmentActivity, which the dialog handler
     * needs. The dialog's title is the message and its body is the action value.
     */
    public final void showCopyDialog() {
        if (messageData !=null && getContext() instanceof FragmentActivity) {
            final FragmentActivity fa = (FragmentActivity) getContext();
            // This is the same object as fa, held as a Context for the clipboard and toast calls
            // in the button listener.
            final Context context= MessageView.this.getContext();
            // The dialog is built on the view's own context, so it takes that activity's theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder
                    .setTitle(MessageData.getMessage(messageData))
                    .setMessage(MessageData.getActionValue(messageData))
                    .setPositiveButton(R.string.copy,
                            (di, i) -> {
                                // messageData is read again at the moment of the tap. If another
                                // message was set while the dialog was open, that message's action
                                // value is copied, not the one shown in the dialog.
                                String msessageData= MessageData.getActionValue(messageData);
                                // This copies the action value, not the message text.
                                ClipboardUtils.copyToClipboard(context, "Message", msessageData);
                                UiUtils.showToastResource(context,R.string.copied,Toast.LENGTH_LONG);

                                di.dismiss();

                            }
                    );

            new AutoCloseDialogHandler(fa).showDialog(builder);
        }
    }

    /**
     * Sets the listener that is told when the action view has been clicked
     */
    public void setDelegate(MessageActionListener listener) {
        // Passing null makes taps on the action view do nothing.
        delegate = listener;
    }

    /**
     * Shows the given message in this view and refreshes it.
     */
    public void setMessageProperties(MessageData postData) {
        // This may be null, and then updateViews leaves the view unchanged.
        messageData= postData;

        // This runs at once on the calling thread, so setMessageProperties must be called on the
        // UI thread like any other view update.
        updateViews();

    }


    /**
     * onAction receives this view as the sender, so one listener can serve several message views.
     */
    public interface MessageActionListener {
        void onAction(MessageView sender);
    }

    /**
     * Holds the data shown by the view. Colours are hex strings and action is open_url or
     * copy_message.
     */
    public static class MessageData {
        /**
         * Fixed encoded string that nothing in this class reads.
         */
        public String payloadTagC="QWxlcnRlcg==";
        /**
         * All fields are public and can be changed after construction. The view only picks up such
         * changes at the next updateViews.
         */
        public String title;
        public String imageUrl;
        public String message;
        public String textColor;
        public String backgroundColor;
        /**
         * Only the exact strings open_url and copy_message do anything, and the match is
         * case-sensitive.
         */
        public String action;
        public String actionValue;

        /**
         * The arguments are stored as given, nulls included. No colour or action is checked here,
         * so a malformed colour only shows up later as a logged warning in updateViews.
         */
        public MessageData(String title, String imageUrl, String message, String textColor,
                            String backgroundColor, String action, String actionValue) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.message = message;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.action = action;
            this.actionValue = actionValue;
        }

        /**
         * The static getters take the instance as an argument and do not check it for null.
         * updateViews and showCopyDialog call them only after checking that messageData is not
         * null.
         */
        public static String getTitle(MessageData instance) {
            return instance.title;
        }

        public static String getImageUrl(MessageData instance) {
            return instance.imageUrl;
        }

        public static String getMessage(MessageData instance) {
            return instance.message;
        }

        public static String getTextColor(MessageData instance) {
            return instance.textColor;
        }

        public static String getBackgroundColor(MessageData instance) {
            return instance.backgroundColor;
        }

        public static String getAction(MessageData instance) {
            return instance.action;
        }

        public static String getActionValue(MessageData instance) {
            return instance.actionValue;
        }
    }

}
