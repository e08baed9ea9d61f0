/*
 * Receives events about a fragment.
 */
package unnamed;

public interface FragmentListener {
    void onFragmentEvent(androidx.fragment.app.b fragment);
}
