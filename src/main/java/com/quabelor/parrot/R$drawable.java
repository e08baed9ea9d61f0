/*
 * Holds the resource ID for the launch background drawable.
 */
package com.quabelor.parrot;

public final class R$drawable
{
    private R$drawable() {
    }
    
    public static int launch_background = 2131165301;
}
