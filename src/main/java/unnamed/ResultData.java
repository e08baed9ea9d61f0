/*
 * The data a successful result carries.
 */
package unnamed;

public interface ResultData {
}
