/*
 * Future whose pending description shows the tag of a completer held through a reference. When
 * that completer has already been garbage collected, it says instead that the future will fail.
 */
package unnamed;

public final class TaggedFuture extends AbstractFuture {
    public final CompleterRef completerRef;

    public TaggedFuture(CompleterRef completerRef) {
        super();
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        Object obj = this.completerRef.reference.get();
        if(obj == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }

        return "tag=[" + ((androidx.concurrent.futures.b)obj).a + "]";
    }
}
