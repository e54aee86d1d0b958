/*
 * Declares the hook through which the dependency graph injects a MissCallFragment instance.
 */
package vn.com.rennelor.feature.nurseCall.missCall;

public interface MissCallFragment_GeneratedInjector {
  void injectMissCallFragment(MissCallFragment missCallFragment);
}
