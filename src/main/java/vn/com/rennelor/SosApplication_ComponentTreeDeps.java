package vn.com.rennelor;

/**
 * Marker class for the Hilt component tree of SosApplication.
 */
public final class SosApplication_ComponentTreeDeps {
}
