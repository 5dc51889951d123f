// Stand-in for org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface (boundary interface of the provider's profile store).
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
