package vn.com.rennelor.feature.sosCase;

/**
 * Generated entry point for the injector owned by {@link SosCaseFragment}.
 */
public interface SosCaseFragment_GeneratedInjector {
  /**
   * Receives a fragment that already exists and fills its injected members; it never constructs
   * the fragment.
   */
  void injectSosCaseFragment(SosCaseFragment sosCaseFragment);
}
