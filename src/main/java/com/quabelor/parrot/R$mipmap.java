/*
 * Holds the resource IDs for the app's two launcher icon mipmaps.
 */
package com.quabelor.parrot;

public final class R$mipmap
{
    private R$mipmap() {
    }
    
    public static int ic_launcher = 2131558400;
    public static int launcher_icon = 2131558401;
}
