/*
 * FragmentListener that keeps the fragment given at construction but ignores every event it
 * receives.
 */
package unnamed;

public final class FragmentTransitionListener implements FragmentListener {
   public final androidx.fragment.app.b fragment;

   public FragmentTransitionListener(androidx.fragment.app.b fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFragmentEvent(androidx.fragment.app.b changedFragment) {
      // Nothing to handle.
   }
}
