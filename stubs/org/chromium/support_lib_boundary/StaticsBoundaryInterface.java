// Stand-in for org.chromium.support_lib_boundary.StaticsBoundaryInterface (boundary interface of the provider's statics).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
