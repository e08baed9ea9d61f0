/*
 * Stand-in for the WebView host's settings boundary interface: the settings the app reads and
 * writes.
 */
package org.chromium.support_lib_boundary;

import java.util.Set;

public interface WebSettingsBoundaryInterface {
    Set<String> getRequestedWithHeaderOriginAllowList();

    void setRequestedWithHeaderOriginAllowList(Set<String> allowList);

    boolean getSafeBrowsingEnabled();

    void setSafeBrowsingEnabled(boolean enabled);

    int getForceDark();

    void setForceDark(int forceDark);

    void setForceDarkBehavior(int behavior);

    boolean getEnterpriseAuthenticationAppLinkPolicyEnabled();

    void setEnterpriseAuthenticationAppLinkPolicyEnabled(boolean enabled);

    boolean isAlgorithmicDarkeningAllowed();

    void setAlgorithmicDarkeningAllowed(boolean allowed);
}
