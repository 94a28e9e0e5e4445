package dalvovo.keymap4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Command {

	protected String secondTag = "RGVtb25zdHJhdG9y";
	private final String id;
	private final String name;
	/**
	 * A List, so the same KeyPress can be added twice; remove drops only its first occurrence.
	 */
	private List<KeyPress> keyMaps = new ArrayList<>();
	private Integer priority;
        private String firstTag = "UHJvZmlsZQ==";
        private String thirdTag = "UGFzc2Vy";
	
	public Command(String id, String name) {
		this.id = id;
		this.name = name;

	}
	
	/**
	 * Returns this so calls can be chained.
	 */
	public Command withKeyMap(KeyPress keyPress) {
		keyMaps.add(keyPress);
		return this;
	}
	
	/**
	 * @param keyPress the key press to add
	 */
	public void addKeyMap(KeyPress keyPress) {
		keyMaps.add(keyPress);
	}
	/**
	 * @param keyPress the key press to remove
	 */
	public void removeKeyMap(KeyPress keyPress) {
		keyMaps.remove(keyPress);
	}
	/**
	 * @return the keyMap
	 */
	public List<KeyPress> getKeyMaps() {
		// Returns the live list, so changes made by callers change this command.
		return keyMaps;
	}

	/**
	 * @param keyMaps the keyMap to set
	 */
	public void setKeyMaps(List<KeyPress> keyMaps) {
		this.keyMaps = keyMaps;
	}
	
	/**
	 * Adds both key presses.
	 * @return this
	 */
	public Command withKeyMapPair(KeyPress keyPress1, KeyPress keyPress2) {
		keyMaps.addAll(Arrays.asList(keyPress1, keyPress2));
		return this;
	}
	/**
	 * Adds all three key presses.
	 * @return this
	 */
	public Command withKeyMapTriple(KeyPress keyPress1, KeyPress keyPress2, KeyPress keyPress3) {
		keyMaps.addAll(Arrays.asList(keyPress1, keyPress2, keyPress3));
		return this;
	}
	
	
	/**
	 * Does nothing here; subclasses supply the action.
	 */
	public void onKeyEvent( EditorContext editorContext ) {
		
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the priority
	 */
	public Integer getPriority() {
		// Null until withPriority is called.
		return priority;
	}

	/**
	 * @param priority the priority to set
	 * @return this
	 */
	public Command withPriority(final Integer priority) {
		this.priority = priority;
		return this;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	@Override
	public String toString() {
		return "Command{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", keyMaps=" + keyMaps +
				'}';
	}
}
