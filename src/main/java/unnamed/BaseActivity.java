/*
 * Base of the app's main activity: a plain platform Activity (the engine that draws the screen is
 * a host and is not rebuilt here).
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}
