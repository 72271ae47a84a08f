/*
 * Declares the app's Dagger and Hilt component tree. SingletonC is the root. ActivityRetainedC and
 * ServiceC are its children, ActivityC and ViewModelC are children of ActivityRetainedC, FragmentC
 * and ViewC are children of ActivityC, and ViewWithFragmentC is a child of FragmentC. Each parent
 * installs a small builder module: its subcomponents attribute makes the child known to Dagger,
 * and its @Binds exposes the child's Builder under the Hilt builder interface that the component
 * managers ask for. Each component also implements the injector interfaces of the classes it
 * injects. It also implements the entry point interfaces through which Hilt reaches builders and
 * view model factories.
 */
package com.obnedor.megacampus;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.obnedor.megacampus.chat.ChatNewMsgViewModel_HiltModules;
import com.obnedor.megacampus.chat.ChatViewModel_HiltModules;
import com.obnedor.megacampus.chat.ChatsListViewModel_HiltModules;
import com.obnedor.megacampus.core.di.CoreModule;
import com.obnedor.megacampus.core.presentation.base.CommonFragment_GeneratedInjector;
import com.obnedor.megacampus.di.DataModule;
import com.obnedor.megacampus.di.DomainModule;
import com.obnedor.megacampus.di.HiltWrapper_DataSourceModule;
import com.obnedor.megacampus.pay.di.ServicesModule;
import com.obnedor.megacampus.presentation.activity.CommonActivity_GeneratedInjector;
import com.obnedor.megacampus.presentation.activity.MainActivity_GeneratedInjector;
import com.obnedor.megacampus.presentation.activity.MainViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.balance.BalanceViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.library.LibraryViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.login.LoginViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.login.PinViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.news.NewsListViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.photoAuth.PhotoAuthVM_HiltModules;
import com.obnedor.megacampus.presentation.fragments.profile.BalanceInformationFragment_GeneratedInjector;
import com.obnedor.megacampus.presentation.fragments.profile.ChooseSubjectFragment_GeneratedInjector;
import com.obnedor.megacampus.presentation.fragments.profile.PersonalDataViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.profile.ProfileViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.profile.ReportProblemViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.schedule.AnnualCalendarFragment_GeneratedInjector;
import com.obnedor.megacampus.presentation.fragments.schedule.AnnualCalendarViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.schedule.ScheduleViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.schedule.StudyMaterialViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.schedule.StudyPlanDetailViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.schedule.StudyPlanViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.splash.SplashViewModel_HiltModules;
import com.obnedor.megacampus.presentation.fragments.zachetka.ZachetkaViewModel_HiltModules;
import com.obnedor.megacampus.service.AppFirebaseMessagingService_GeneratedInjector;
import com.obnedor.megacampus.service.StatusNotificationWorker_HiltModule;
import com.obnedor.megacampus.testing.TestingViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MegaCampusApp_HiltComponents {
   /**
    * A private constructor, so the class is only a container for its nested types.
    */
   private MegaCampusApp_HiltComponents() {}

   /**
    * Installed in FragmentC, so each ViewWithFragmentC is built from a fragment component and can
    * see fragment-scoped bindings.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ViewWithFragmentC.class
   )
   interface ViewWithFragmentCBuilderModule {
      @Binds
      ViewWithFragmentComponentBuilder bind(
          MegaCampusApp_HiltComponents.ViewWithFragmentC.Builder builder);
   }

   /**
    * Installed in ActivityC, which makes FragmentC a child of the activity component.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.FragmentC.class
   )
   interface FragmentCBuilderModule {
      @Binds
      FragmentComponentBuilder bind(MegaCampusApp_HiltComponents.FragmentC.Builder builder);
   }

   /**
    * Installed in ActivityC, so a ViewC hangs off the activity and has no fragment bindings,
    * unlike ViewWithFragmentC.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ViewC.class
   )
   interface ViewCBuilderModule {
      @Binds
      ViewComponentBuilder bind(MegaCampusApp_HiltComponents.ViewC.Builder builder);
   }

   /**
    * Installed in ActivityRetainedC rather than ActivityC. View model components therefore see
    * retained bindings but not activity-scoped ones.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ViewModelC.class
   )
   interface ViewModelCBuilderModule {
      @Binds
      ViewModelComponentBuilder bind(MegaCampusApp_HiltComponents.ViewModelC.Builder builder);
   }

   /**
    * Installed in ActivityRetainedC, so each ActivityC is created from the retained component that
    * sits above it.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ActivityC.class
   )
   interface ActivityCBuilderModule {
      @Binds
      ActivityComponentBuilder bind(MegaCampusApp_HiltComponents.ActivityC.Builder builder);
   }

   /**
    * Installed in SingletonC, which makes ActivityRetainedC the first level below the root.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ActivityRetainedC.class
   )
   interface ActivityRetainedCBuilderModule {
      @Binds
      ActivityRetainedComponentBuilder bind(
          MegaCampusApp_HiltComponents.ActivityRetainedC.Builder builder);
   }

   /**
    * Installed in SingletonC, so services hang directly off the application component with no
    * activity in between.
    */
   @Module(
     subcomponents = MegaCampusApp_HiltComponents.ServiceC.class
   )
   interface ServiceCBuilderModule {
      @Binds
      ServiceComponentBuilder bind(MegaCampusApp_HiltComponents.ServiceC.Builder builder);
   }

   @Component(
     modules = {
         ActivityRetainedCBuilderModule.class,
         ServiceCBuilderModule.class,
         ApplicationContextModule.class,
         CoreModule.class,
         DataModule.class,
         DomainModule.class,
         HiltWrapper_DataSourceModule.class,
         ServicesModule.class,
         StatusNotificationWorker_HiltModule.class,
         HiltWrapper_WorkerFactoryModule.class,
         HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
     }
   )
   @Singleton
   public abstract static class SingletonC implements MegaCampusApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
   }

   @Subcomponent(
     modules = {
         HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
         ActivityCBuilderModule.class,
         ViewModelCBuilderModule.class,
         HiltWrapper_ActivitySavedStateHandleModule.class,
         AnnualCalendarViewModel_HiltModules.KeyModule.class,
         BalanceViewModel_HiltModules.KeyModule.class,
         ChatNewMsgViewModel_HiltModules.KeyModule.class,
         ChatViewModel_HiltModules.KeyModule.class,
         ChatsListViewModel_HiltModules.KeyModule.class,
         FPViewModel_HiltModules.KeyModule.class,
         LibraryViewModel_HiltModules.KeyModule.class,
         LoginViewModel_HiltModules.KeyModule.class,
         MainViewModel_HiltModules.KeyModule.class,
         NewsListViewModel_HiltModules.KeyModule.class,
         PersonalDataViewModel_HiltModules.KeyModule.class,
         PhotoAuthVM_HiltModules.KeyModule.class,
         PinViewModel_HiltModules.KeyModule.class,
         ProfileViewModel_HiltModules.KeyModule.class,
         ReportProblemViewModel_HiltModules.KeyModule.class,
         ScheduleViewModel_HiltModules.KeyModule.class,
         SplashViewModel_HiltModules.KeyModule.class,
         StudyMaterialViewModel_HiltModules.KeyModule.class,
         StudyPlanDetailViewModel_HiltModules.KeyModule.class,
         StudyPlanViewModel_HiltModules.KeyModule.class,
         TestingViewModel_HiltModules.KeyModule.class,
         ZachetkaViewModel_HiltModules.KeyModule.class
     }
   )
   @dagger.hilt.android.scopes.ActivityRetainedScoped
   public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
      // This builder is reached through the ActivityRetainedComponentBuilder binding that
      // ActivityRetainedCBuilderModule sets up in SingletonC.
      @Subcomponent.Builder
      interface Builder extends ActivityRetainedComponentBuilder {
      }
   }

   /**
    * Injects MainActivity and CommonActivity through their injector interfaces. It installs the
    * fragment and view builder modules, so it is the parent of FragmentC and ViewC. The
    * DefaultViewModelFactories and HiltViewModelFactory entry points are how an activity gets its
    * view model factory from this component.
    */
   @Subcomponent(
     modules = {
         FragmentCBuilderModule.class,
         ViewCBuilderModule.class,
         HiltWrapper_ActivityModule.class,
         HiltWrapper_DefaultViewModelFactories_ActivityModule.class
     }
   )
   @dagger.hilt.android.scopes.ActivityScoped
   public abstract static class ActivityC implements MainActivity_GeneratedInjector, CommonActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
      // Obtained through the ActivityComponentBuilder binding in ActivityRetainedC.
      @Subcomponent.Builder
      interface Builder extends ActivityComponentBuilder {
      }
   }

   @Subcomponent(
     modules = {
         AnnualCalendarViewModel_HiltModules.BindsModule.class,
         BalanceViewModel_HiltModules.BindsModule.class,
         ChatNewMsgViewModel_HiltModules.BindsModule.class,
         ChatViewModel_HiltModules.BindsModule.class,
         ChatsListViewModel_HiltModules.BindsModule.class,
         FPViewModel_HiltModules.BindsModule.class,
         LibraryViewModel_HiltModules.BindsModule.class,
         LoginViewModel_HiltModules.BindsModule.class,
         MainViewModel_HiltModules.BindsModule.class,
         NewsListViewModel_HiltModules.BindsModule.class,
         PersonalDataViewModel_HiltModules.BindsModule.class,
         PhotoAuthVM_HiltModules.BindsModule.class,
         PinViewModel_HiltModules.BindsModule.class,
         ProfileViewModel_HiltModules.BindsModule.class,
         ReportProblemViewModel_HiltModules.BindsModule.class,
         ScheduleViewModel_HiltModules.BindsModule.class,
         SplashViewModel_HiltModules.BindsModule.class,
         StudyMaterialViewModel_HiltModules.BindsModule.class,
         StudyPlanDetailViewModel_HiltModules.BindsModule.class,
         StudyPlanViewModel_HiltModules.BindsModule.class,
         TestingViewModel_HiltModules.BindsModule.class,
         ZachetkaViewModel_HiltModules.BindsModule.class,
         HiltWrapper_HiltViewModelFactory_ViewModelModule.class
     }
   )
   @dagger.hilt.android.scopes.ViewModelScoped
   public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
      // Obtained through the ViewModelComponentBuilder binding in ActivityRetainedC.
      @Subcomponent.Builder
      interface Builder extends ViewModelComponentBuilder {
      }
   }

   /**
    * Installs no modules and has no children, so a ViewC can only use bindings inherited from
    * ActivityC and the components above it.
    */
   @Subcomponent
   @dagger.hilt.android.scopes.ViewScoped
   public abstract static class ViewC implements ViewComponent, GeneratedComponent {
      /**
       * Obtained through the ViewComponentBuilder binding in ActivityC.
       */
      @Subcomponent.Builder
      interface Builder extends ViewComponentBuilder {
      }
   }

   /**
    * Injects BalanceInformationFragment, ChooseSubjectFragment, AnnualCalendarFragment and
    * CommonFragment through their injector interfaces. The FragmentEntryPoint supplies a
    * fragment's default view model factory. The only module it installs is the builder module for
    * ViewWithFragmentC.
    */
   @Subcomponent(
     modules = ViewWithFragmentCBuilderModule.class
   )
   @dagger.hilt.android.scopes.FragmentScoped
   public abstract static class FragmentC implements BalanceInformationFragment_GeneratedInjector, ChooseSubjectFragment_GeneratedInjector, AnnualCalendarFragment_GeneratedInjector, CommonFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
      /**
       * Obtained through the FragmentComponentBuilder binding in ActivityC.
       */
      @Subcomponent.Builder
      interface Builder extends FragmentComponentBuilder {
      }
   }

   @Subcomponent
   @dagger.hilt.android.scopes.ViewScoped
   public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
      /**
       * Obtained through the ViewWithFragmentComponentBuilder binding in FragmentC.
       */
      @Subcomponent.Builder
      interface Builder extends ViewWithFragmentComponentBuilder {
      }
   }

   @Subcomponent
   @dagger.hilt.android.scopes.ServiceScoped
   public abstract static class ServiceC implements ServiceComponent, AppFirebaseMessagingService_GeneratedInjector, GeneratedComponent {
      /**
       * Obtained through the ServiceComponentBuilder binding in SingletonC.
       */
      @Subcomponent.Builder
      interface Builder extends ServiceComponentBuilder {
      }
   }
}
