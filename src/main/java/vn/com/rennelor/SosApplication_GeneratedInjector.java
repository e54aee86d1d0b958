package vn.com.rennelor;

// Interface to perform field injection with Hilt.
public interface SosApplication_GeneratedInjector {
void injectSosApplication(SosApplication application);
}
