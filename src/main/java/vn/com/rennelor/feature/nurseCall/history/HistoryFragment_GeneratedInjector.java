package vn.com.rennelor.feature.nurseCall.history;

/**
 * Entry point for field injection into HistoryFragment. A component implements this method.
 */
public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
