/*
 * Immutable value object for three web view settings; equality, hashing and the text form are all
 * derived from the same three fields.
 */
package unnamed;

import java.util.Map;

public final class WebViewOptions {

    public final boolean enableJavaScript;
    public final boolean enableDomStorage;
    public final Map headers;


    public WebViewOptions(boolean enableJavaScript,
                          boolean enableDomStorage,
                          Map headers) {
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object o) {
        // Requires the exact class rather than instanceof, so null or any other type compares
        // unequal; the same instance short-circuits to true.
        if (o != null && o.getClass().equals(WebViewOptions.class)) {
            if (this != o) {
                WebViewOptions that = (WebViewOptions) o;
                return ObjectsHelper.equal(this.enableJavaScript, that.enableJavaScript)
                        && ObjectsHelper.equal(this.enableDomStorage, that.enableDomStorage)
                        && ObjectsHelper.equal(this.headers, that.headers);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Class c = WebViewOptions.class;
        // The hash is seeded with the class's hash and folds in each field with factor 31, over
        // the same three fields that equals compares. Equal options therefore produce equal
        // hashes.
        int h = c.hashCode();
        h = h * 31 + ObjectsHelper.hash(enableJavaScript);
        h = h * 31 + ObjectsHelper.hash(enableDomStorage);
        h = h * 31 + ObjectsHelper.hash(headers);
        return h;
    }

    @Override
    public final String toString() {
        return "WebViewOptions(enableJavaScript=" + enableJavaScript
                + ", enableDomStorage=" + enableDomStorage
                + ", headers=" + headers + ")";
    }
}
