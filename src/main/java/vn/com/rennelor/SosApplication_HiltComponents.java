/*
 * Declares the Dagger component tree for the application, with SingletonC at the root. Each nested
 * builder module lists one child subcomponent and binds its Builder to the matching Hilt builder
 * interface. The tree runs from SingletonC to ServiceC and ActivityRetainedC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each component carries one scope annotation, so a binding with
 * that scope is shared for the life of one component instance. Hilt's component managers obtain
 * child builders through the entry point interfaces that the parents implement.
 */
package vn.com.rennelor;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import vn.com.rennelor.di.AppModule;
import vn.com.rennelor.dialog.ConfirmDialog_GeneratedInjector;
import vn.com.rennelor.feature.doctorSchedule.DoctorScheduleFragment_GeneratedInjector;
import vn.com.rennelor.feature.doctorSchedule.DoctorScheduleVM_HiltModules;
import vn.com.rennelor.feature.doctors.DoctorsFragment_GeneratedInjector;
import vn.com.rennelor.feature.doctors.DoctorsVM_HiltModules;
import vn.com.rennelor.feature.forgetPassword.ForgetPasswordActivity_GeneratedInjector;
import vn.com.rennelor.feature.forgetPassword.ForgetPasswordVM_HiltModules;
import vn.com.rennelor.feature.functions.FunctionVM_HiltModules;
import vn.com.rennelor.feature.functions.FunctionsFragment_GeneratedInjector;
import vn.com.rennelor.feature.language.LanguageSettingFragment_GeneratedInjector;
import vn.com.rennelor.feature.language.LanguageSettingVM_HiltModules;
import vn.com.rennelor.feature.login.LoginActivity_GeneratedInjector;
import vn.com.rennelor.feature.login.LoginVM_HiltModules;
import vn.com.rennelor.feature.main.MainActivity_GeneratedInjector;
import vn.com.rennelor.feature.main.MainVM_HiltModules;
import vn.com.rennelor.feature.nurseCall.NurseCallFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.history.HistoryFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.history.HistoryVM_HiltModules;
import vn.com.rennelor.feature.nurseCall.home.HomeFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.home.HomeVM_HiltModules;
import vn.com.rennelor.feature.nurseCall.missCall.MissCallFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.missCall.MissCallVM_HiltModules;
import vn.com.rennelor.feature.nurseCall.registration.RegistrationFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.registration.RegistrationVM_HiltModules;
import vn.com.rennelor.feature.nurseCall.settings.CallSettingFragment_GeneratedInjector;
import vn.com.rennelor.feature.nurseCall.settings.CallSettingVM_HiltModules;
import vn.com.rennelor.feature.resetPassword.ResetPasswordFragment_GeneratedInjector;
import vn.com.rennelor.feature.resetPassword.ResetPasswordVM_HiltModules;
import vn.com.rennelor.feature.sosCase.SosCaseFragment_GeneratedInjector;
import vn.com.rennelor.feature.sosCase.SosCaseVM_HiltModules;
import vn.com.rennelor.feature.splash.SplashActivity_GeneratedInjector;
import vn.com.rennelor.service.FCMMessagingService_GeneratedInjector;

/**
 * A collection of components.
 */
public final class SosApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the nested
   * component types.
   */
  private SosApplication_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          AppModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements SosApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ServiceC as a child of the component that installs this module, which here is
   * SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Lets a request for the generic ServiceComponentBuilder receive ServiceC.Builder. This is how
     * ServiceComponentManager, through the entry point on SingletonC, creates a ServiceC for a
     * service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      FCMMessagingService_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Component that outlives configuration changes of one activity. Each view model's KeyModule is
   * installed here, while its BindsModule is installed in ViewModelC below, so adding or removing
   * a view model means editing both lists in step. The two lists currently name the same fourteen
   * view models. It also parents ActivityC and ViewModelC through the two builder modules in its
   * list.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CallSettingVM_HiltModules.KeyModule.class,
          DoctorScheduleVM_HiltModules.KeyModule.class,
          DoctorsVM_HiltModules.KeyModule.class,
          ForgetPasswordVM_HiltModules.KeyModule.class,
          FunctionVM_HiltModules.KeyModule.class,
          HistoryVM_HiltModules.KeyModule.class,
          HomeVM_HiltModules.KeyModule.class,
          LanguageSettingVM_HiltModules.KeyModule.class,
          LoginVM_HiltModules.KeyModule.class,
          MainVM_HiltModules.KeyModule.class,
          MissCallVM_HiltModules.KeyModule.class,
          RegistrationVM_HiltModules.KeyModule.class,
          ResetPasswordVM_HiltModules.KeyModule.class,
          SosCaseVM_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC and binds its Builder to ActivityComponentBuilder
   * for ActivityComponentManager.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Per-activity component. The four activity injector interfaces it implements decide which
   * activities are field-injected from this level. The view model factory module and entry points
   * give those activities the factory that creates view models through ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      ForgetPasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragment injection can use anything the activity
   * level provides.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Per-fragment component. Each of its injector interfaces, including the one for ConfirmDialog,
   * covers one fragment type, so a new injected fragment needs its injector added here. Its only
   * module is the builder module for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      ConfirmDialog_GeneratedInjector,
      DoctorScheduleFragment_GeneratedInjector,
      DoctorsFragment_GeneratedInjector,
      FunctionsFragment_GeneratedInjector,
      LanguageSettingFragment_GeneratedInjector,
      NurseCallFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MissCallFragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector,
      CallSettingFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      SosCaseFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Makes ViewC a child of ActivityC, for views attached directly to an activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-view component with no modules of its own. Views injected here see activity, retained and
   * singleton bindings, but not fragment ones.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, which lists this module. View models can
   * therefore use retained and singleton bindings but not activity ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CallSettingVM_HiltModules.BindsModule.class,
          DoctorScheduleVM_HiltModules.BindsModule.class,
          DoctorsVM_HiltModules.BindsModule.class,
          ForgetPasswordVM_HiltModules.BindsModule.class,
          FunctionVM_HiltModules.BindsModule.class,
          HistoryVM_HiltModules.BindsModule.class,
          HomeVM_HiltModules.BindsModule.class,
          LanguageSettingVM_HiltModules.BindsModule.class,
          LoginVM_HiltModules.BindsModule.class,
          MainVM_HiltModules.BindsModule.class,
          MissCallVM_HiltModules.BindsModule.class,
          RegistrationVM_HiltModules.BindsModule.class,
          ResetPasswordVM_HiltModules.BindsModule.class,
          SosCaseVM_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component created under a fragment rather than an activity, so its views can also use
   * FragmentC bindings. Like ViewC, it declares no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by FragmentC, this module makes ViewWithFragmentC its child and binds the Builder
   * for the fragment-aware view entry point that FragmentC implements.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
