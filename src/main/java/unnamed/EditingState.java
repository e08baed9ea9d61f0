/*
 * A text input client's configuration: its input type and, when it takes part in autofill, its
 * autofill identity. Read from the JSON the framework sends with TextInput.setClient.
 */
package unnamed;

import io.flutter.embedding.engine.systemchannels.TextInputChannel$TextInputType;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditingState {
    public final InputType inputType;
    // Null when the configuration has no "autofill".
    public final Autofill autofill;

    public EditingState(InputType inputType, Autofill autofill) {
        this.inputType = inputType;
        this.autofill = autofill;
    }

    // Throws NoSuchFieldException when the input type name is unknown.
    public static EditingState fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        String typeName = json.getJSONObject("inputType").getString("name");
        InputType inputType = new InputType(TextInputChannel$TextInputType.fromValue(typeName));
        Autofill autofill = null;
        if (!json.isNull("autofill")) {
            autofill = new Autofill(json.getJSONObject("autofill").getString("uniqueIdentifier"));
        }
        return new EditingState(inputType, autofill);
    }

    public static final class InputType {
        public final TextInputChannel$TextInputType type;

        public InputType(TextInputChannel$TextInputType type) {
            this.type = type;
        }
    }

    public static final class Autofill {
        public final Object uniqueIdentifier;

        public Autofill(Object uniqueIdentifier) {
            this.uniqueIdentifier = uniqueIdentifier;
        }
    }
}
