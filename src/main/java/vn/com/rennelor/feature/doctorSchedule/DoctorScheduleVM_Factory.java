/*
 * Creates DoctorScheduleVM instances for Dagger by pulling a Repository from the stored provider
 * and passing it to the constructor.
 */
package vn.com.rennelor.feature.doctorSchedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.rennelor.data.source.Repository;

public final class DoctorScheduleVM_Factory implements Factory<DoctorScheduleVM> {
  private final Provider<Repository> repositoryProvider;

  public DoctorScheduleVM_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DoctorScheduleVM get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no Repository is requested until get runs.
   */
  public static DoctorScheduleVM_Factory create(Provider<Repository> repositoryProvider) {
    return new DoctorScheduleVM_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a Repository; each call constructs a new view
   * model.
   */
  public static DoctorScheduleVM newInstance(Repository repository) {
    return new DoctorScheduleVM(repository);
  }
}
