/*
 * Something that adds items to a toolbar's menu.
 */
package unnamed;

public interface MenuContributor {
}
