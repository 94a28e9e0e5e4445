/*
 * Feeds a RecyclerView from a list of Command objects. setCommands replaces the list and redraws
 * every row. onCreateViewHolder inflates the platform's two-line list item, and onBindViewHolder
 * puts the command name on the first line and its key presses, joined by commas, on the second.
 */
package dalvovo.commands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import dalvovo.keymap4.Command;
import dalvovo.keymap4.KeyPress;

/**
 * The rows of the keymap editor (CommandListFragment): each command's name over the key presses
 * bound to it.
 */
class CommandListAdapter extends RecyclerView.Adapter<CommandListAdapter.CommandHolder> {

    /** Told when a command's keys change and when the set of conflicting commands changes. */
    public interface CommandListAdapterListener {
        void onCommandChanged(Command command);

        void onConflictsChanged(Map<Command, Command> conflicts);
    }

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setCommands. The list passed in is kept by
     * reference, so later changes to it appear only after a notify call.
     */
    private List<Command> commands = new ArrayList<>();
    private CommandListAdapterListener listener;

    static class CommandHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView keysView;

        CommandHolder(View v) {
            super(v);
            // These are the ids of the two text views in android.R.layout.simple_list_item_2;
            // switching to another layout means changing them too.
            nameView = v.findViewById(android.R.id.text1);
            keysView = v.findViewById(android.R.id.text2);
        }
    }

    CommandListAdapter(Context context) {
        this.context = context;
    }

    public void setCommands(List<Command> commands) {
        this.commands = commands;
        // A full refresh, because the new list may differ from the old one in length and order.
        notifyDataSetChanged();
    }

    public void setListener(CommandListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public CommandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommandHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(CommandHolder holder, int position) {
        Command command = commands.get(position);
        holder.nameView.setText(command.getName());
        // Each KeyPress is described and the results are joined with ", ", so a command with no
        // keys shows an empty second line.
        holder.keysView.setText(command.getKeyMaps().stream().map(KeyPress::describe)
                .collect(Collectors.joining(", ")));
    }

    @Override
    public int getItemCount() {
        return commands.size();
    }
}
