/*
 * Keymap contract. KeymapLoader passes a loaded keyMap object to writeTo, and passes an empty
 * object to readFrom when serializing.
 */
package dalvovo.keymap5;

import java.util.List;

import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.keymap4.Command;
import dalvovo.keymap4.EditorContext;
import dalvovo.keymap4.KeyPress;

public interface KeymapLayout {
    void readFrom(JsonObject s) throws JsonException;
    void writeTo(JsonObject s) throws JsonException;
    boolean acceptsCommand(KeyPress keyPress, EditorContext context);
    List<Command> getCommands();
}
