package vn.com.rennelor.feature.nurseCall;

/**
 * Entry point for field injection into NurseCallFragment. A component implements this method.
 */
public interface NurseCallFragment_GeneratedInjector {
  void injectNurseCallFragment(NurseCallFragment nurseCallFragment);
}
