/* A named key into a set of options. Keys compare by identity. */
package unnamed;

public final class OptionKey {
    public final String name;

    public OptionKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
