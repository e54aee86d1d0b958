/*
 * Declares one entry point that injects dependencies into a given FunctionsFragment.
 */
package vn.com.rennelor.feature.functions;

public interface FunctionsFragment_GeneratedInjector {
  void injectFunctionsFragment(FunctionsFragment functionsFragment);
}
