/*
 * Holds the resource ID for the refresh spinner background colour attribute.
 */
package androidx.swiperefreshlayout;

public final class R$attr
{
    private R$attr() {
    }
    
    public static int swipeRefreshLayoutProgressSpinnerBackgroundColor = 2130903368;
}
