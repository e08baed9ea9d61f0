/*
 * Holds the resource IDs for the launch and normal themes.
 */
package com.quabelor.parrot;

public final class R$style
{
    private R$style() {
    }
    
    public static int LaunchTheme = 2131689636;
    public static int NormalTheme = 2131689637;
}
