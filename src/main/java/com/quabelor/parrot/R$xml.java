/*
 * Holds the resource ID for the network security configuration XML.
 */
package com.quabelor.parrot;

public final class R$xml
{
    private R$xml() {
    }
    
    public static int network_security_config = 2131820546;
}
