package dalvovo.shortcuts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.keymap4.Command;
import dalvovo.keymap4.EditorContext;
import dalvovo.keymap4.KeyPress;
import dalvovo.keymap5.KeymapLayout;

/**
 * A keymap: the hardware-keyboard shortcuts of one keyboard type. Subclasses register their
 * commands; a key press runs the first registered command bound to it.
 */
public class KeyLayoutBase implements KeymapLayout {
    private final Map<String, Command> commands = new LinkedHashMap<>();

    /** A command with an id already registered replaces the earlier one, keeping its place. */
    public void register(Command command) {
        commands.put(command.getId(), command);
    }

    @Override
    public List<Command> getCommands() {
        return new ArrayList<>(commands.values());
    }

    @Override
    public boolean acceptsCommand(KeyPress keyPress, EditorContext context) {
        for (Command command : commands.values()) {
            if (command.getKeyMaps().contains(keyPress)) {
                command.onKeyEvent(context);
                return true;
            }
        }
        return false;
    }

    /** Puts each command's key presses into the given object, as labels under the command id. */
    @Override
    public void readFrom(JsonObject s) throws JsonException {
        for (Command command : commands.values()) {
            JsonArray keys = new JsonArray();
            for (KeyPress keyPress : command.getKeyMaps()) {
                keys.add(keyPress.toLabel());
            }
            s.put(command.getId(), keys);
        }
    }

    /**
     * Takes the key presses of every command named in the given object; commands it does not name
     * keep theirs.
     */
    @Override
    public void writeTo(JsonObject s) throws JsonException {
        for (Command command : commands.values()) {
            if (!s.has(command.getId())) {
                continue;
            }
            JsonArray keys = s.getJsonArray(command.getId());
            List<KeyPress> keyMaps = new ArrayList<>();
            for (int i = 0; i < keys.length(); i++) {
                keyMaps.add(parseLabel(keys.getString(i)));
            }
            command.setKeyMaps(keyMaps);
        }
    }

    /** Reads a label written by KeyPress.toLabel, such as "shift+ctrl+29". */
    static KeyPress parseLabel(String label) throws JsonException {
        String[] parts = label.split("\\+");
        List<KeyPress.Modifier> modifiers = new ArrayList<>();
        for (int i = 0; i < parts.length - 1; i++) {
            KeyPress.Modifier modifier = KeyPress.Modifier.fromId(parts[i]);
            if (modifier == null) {
                throw new JsonException("Unknown key modifier: " + parts[i]);
            }
            modifiers.add(modifier);
        }
        try {
            return new KeyPress(Integer.parseInt(parts[parts.length - 1]), modifiers);
        } catch (NumberFormatException e) {
            throw new JsonException("Bad key code in " + label);
        }
    }
}
