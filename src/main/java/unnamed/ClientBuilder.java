/*
 * Builds service clients; a module-install request takes one but does not keep it.
 */
package unnamed;

public class ClientBuilder {
}
