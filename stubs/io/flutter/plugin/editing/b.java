/*
 * Stand-in for the Flutter text input plugin: keeps its state in a (a d) and applies the
 * TextInput channel's requests to it and to the InputMethodManager of its view.
 */
package io.flutter.plugin.editing;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import unnamed.EditingState;
import unnamed.EditingStateParser;

public final class b {
    public final d a = new d();

    public b(View view) {
        a.a = view;
        a.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a.c = view.getContext().getSystemService(AutofillManager.class);
        }
    }

    // Clears the client, its configuration and editing state.
    public void a() {
        a.clientId = -1;
        a.platformViewId = -1;
        a.usesVirtualDisplay = false;
        a.f = null;
        a.g = null;
        a.editingState = null;
        a.b.restartInput(a.a);
    }

    // Hides the soft keyboard, committing autofill first.
    public void b() {
        a.f();
        a.b.hideSoftInputFromWindow(a.a.getApplicationWindowToken(), 0);
    }

    // Makes clientId the client, with the given configuration.
    public void c(int clientId, EditingState configuration) {
        a.clientId = clientId;
        a.platformViewId = -1;
        a.usesVirtualDisplay = false;
        a.f = configuration;
        a.editingState = null;
        if (configuration.autofill != null) {
            a.g = new SparseArray<>();
            a.g.put(configuration.autofill.uniqueIdentifier.hashCode(), configuration);
        } else {
            a.g = null;
        }
        a.b.restartInput(a.a);
    }

    /**
     * Sets the editable's size and its 4x4 column-major transform: m becomes the bounds of the
     * transformed (0, 0, width, height) rectangle.
     */
    public void d(double width, double height, double[] transform) {
        double[] xs = {0, width, 0, width};
        double[] ys = {0, 0, height, height};
        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < 4; i++) {
            double w = transform[3] * xs[i] + transform[7] * ys[i] + transform[15];
            double x = (transform[0] * xs[i] + transform[4] * ys[i] + transform[12]) / w;
            double y = (transform[1] * xs[i] + transform[5] * ys[i] + transform[13]) / w;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        a.m.set((int) Math.floor(minX), (int) Math.floor(minY), (int) Math.ceil(maxX), (int) Math.ceil(maxY));
    }

    // Sets the editing state and tells the input method the new selection and composing range.
    public void e(EditingStateParser state) {
        a.editingState = state;
        a.b.updateSelection(a.a, state.selectionBase, state.selectionExtent, state.composingBase, state.composingExtent);
    }

    // Makes a platform view the client; one shown through a virtual display takes focus here.
    public void f(int platformViewId, boolean usesVirtualDisplay) {
        a.clientId = -1;
        a.platformViewId = platformViewId;
        a.usesVirtualDisplay = usesVirtualDisplay;
        a.f = null;
        a.g = null;
        a.editingState = null;
        if (usesVirtualDisplay) {
            a.a.requestFocus();
            a.b.restartInput(a.a);
        }
    }
}
