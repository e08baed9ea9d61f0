/*
 * The shared log writers of the analytics code.
 */
package unnamed;

public final class Diagnostics {
    public static final LogWriter logWriter = new LogWriter();
    public static final LogWriter logger = new LogWriter();
}
