package vn.com.rennelor.feature.nurseCall.home;

/**
 * Entry point for field injection into HomeFragment. A component implements this method.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
