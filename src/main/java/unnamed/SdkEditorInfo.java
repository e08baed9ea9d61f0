/*
 * Sets the platform EditorInfo content MIME types (API 25 and later).
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class SdkEditorInfo {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
