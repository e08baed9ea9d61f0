/*
 * Stand-in for the Flutter text input plugin's state: the view, its InputMethodManager and
 * AutofillManager, the current client and its configuration, autofill fields, editing state and
 * the editable's rect. f() commits the autofill session of the current client.
 */
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import unnamed.EditingState;
import unnamed.EditingStateParser;

public final class d {
    public View a;
    public InputMethodManager b;
    // Null below API 26.
    public AutofillManager c;
    // The current client's configuration; null when there is no client.
    public EditingState f;
    // The autofill fields by virtual id (hash of the unique identifier); null when none.
    public SparseArray<EditingState> g;
    // The editable's bounds in the view, after its transform.
    public Rect m = new Rect();
    // The framework client id, -1 when the client is not a framework client.
    public int clientId = -1;
    // The platform view that is the client, -1 when none.
    public int platformViewId = -1;
    public boolean usesVirtualDisplay;
    // The last editing state set; null until one is set.
    public EditingStateParser editingState;

    public void f() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && c != null && g != null) {
            c.commit();
        }
    }
}
