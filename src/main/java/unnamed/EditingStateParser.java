/*
 * An editing state: the text, its selection and its composing range, as sent with
 * TextInput.setEditingState; fromJson reads it from that JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditingStateParser {
    public final String text;
    public final int selectionBase;
    public final int selectionExtent;
    public final int composingBase;
    public final int composingExtent;

    public EditingStateParser(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        this.text = text;
        this.selectionBase = selectionBase;
        this.selectionExtent = selectionExtent;
        this.composingBase = composingBase;
        this.composingExtent = composingExtent;
    }

    public static EditingStateParser fromJson(JSONObject json) throws JSONException {
        return new EditingStateParser(json.getString("text"), json.getInt("selectionBase"),
                json.getInt("selectionExtent"), json.getInt("composingBase"), json.getInt("composingExtent"));
    }
}
