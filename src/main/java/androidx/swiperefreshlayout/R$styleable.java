/*
 * Holds the SwipeRefreshLayout styleable array and the index of its single attribute.
 */
package androidx.swiperefreshlayout;

public final class R$styleable
{
    private R$styleable() {
    }
    
    public static int[] SwipeRefreshLayout = { 2130903368 };
    public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
}
