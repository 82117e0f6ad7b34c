/*
 * Connects each screen activity to its presenter and supplies the hosting Activity, building the
 * provider graph once per component instance. A caller gets a Builder from builder(), must set
 * both an ActivityModule and a TravelComponent, and then calls build(). The constructor then runs
 * initialize, which creates providers in dependency order: first the Activity provider, then a
 * RetrofitHelper provider that asks the TravelComponent on each lookup, then a presenter factory
 * per screen fed by that RetrofitHelper provider, and last a members injector per activity fed by
 * its presenter factory. Each inject overload hands the given activity to its matching injector,
 * which fills the activity's injected fields from the presenter factory. Within this component
 * only the Activity is cached; presenters and the RetrofitHelper lookup are not wrapped in
 * DoubleCheck here.
 */
package com.zalrovan.suixingtong.common.component;

import android.app.Activity;

import com.zalrovan.suixingtong.common.component.module.ActivityModule;
import com.zalrovan.suixingtong.common.component.module.ActivityModule_ProvideActivityFactory;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.presenter.presenter.AccountPresenter;
import com.zalrovan.suixingtong.presenter.presenter.AccountPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.AutoPresenter;
import com.zalrovan.suixingtong.presenter.presenter.AutoPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.BuyAffirmPresenter;
import com.zalrovan.suixingtong.presenter.presenter.BuyAffirmPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.BuyLocationPresenter;
import com.zalrovan.suixingtong.presenter.presenter.BuyLocationPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.BuyPresenter;
import com.zalrovan.suixingtong.presenter.presenter.BuyPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.ControlPresenter;
import com.zalrovan.suixingtong.presenter.presenter.ControlPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.DevVersionPresenter;
import com.zalrovan.suixingtong.presenter.presenter.DevVersionPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.EarningsPresenter;
import com.zalrovan.suixingtong.presenter.presenter.EarningsPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.ForgetPresenter;
import com.zalrovan.suixingtong.presenter.presenter.ForgetPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.HisEarningsPresenter;
import com.zalrovan.suixingtong.presenter.presenter.HisEarningsPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.HotMapPresenter;
import com.zalrovan.suixingtong.presenter.presenter.HotMapPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.LoginPresenter;
import com.zalrovan.suixingtong.presenter.presenter.LoginPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.MainPresenter;
import com.zalrovan.suixingtong.presenter.presenter.MainPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.MyLocationPresenter;
import com.zalrovan.suixingtong.presenter.presenter.MyLocationPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.NewPasswordPresenter;
import com.zalrovan.suixingtong.presenter.presenter.NewPasswordPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.OrderPresenter;
import com.zalrovan.suixingtong.presenter.presenter.OrderPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.PackOrdersPresenter;
import com.zalrovan.suixingtong.presenter.presenter.PackOrdersPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.RealNamePresenter;
import com.zalrovan.suixingtong.presenter.presenter.RealNamePresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.RechargePresenter;
import com.zalrovan.suixingtong.presenter.presenter.RechargePresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.RegisterPresenter;
import com.zalrovan.suixingtong.presenter.presenter.RegisterPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.SettingPresenter;
import com.zalrovan.suixingtong.presenter.presenter.SettingPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.SplashPresenter;
import com.zalrovan.suixingtong.presenter.presenter.SplashPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.TransferPresenter;
import com.zalrovan.suixingtong.presenter.presenter.TransferPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.UpLoadFilesPresenter;
import com.zalrovan.suixingtong.presenter.presenter.UpLoadFilesPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.VipEarningsPresenter;
import com.zalrovan.suixingtong.presenter.presenter.VipEarningsPresenter_Factory;
import com.zalrovan.suixingtong.presenter.presenter.VipHisEarningsPresenter;
import com.zalrovan.suixingtong.presenter.presenter.VipHisEarningsPresenter_Factory;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AccountActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AccountActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AutoActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AutoActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyAffirmActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyAffirmActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ControlActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ControlActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.DevVersionActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.DevVersionActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.EarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.EarningsActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowDateActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowDateActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowSearchActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowSearchActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ForgetActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ForgetActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HisEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HisEarningsActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HotMapActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HotMapActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MyLocationActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.NewPasswordActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.NewPasswordActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackOrdersActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackOrdersActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackagesActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackagesActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RealNameActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RealNameActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RechargeActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RechargeActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RegisterActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RegisterActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.TransferActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.TransferActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipEarningsActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipHisEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipHisEarningsActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity_MembersInjector;
import com.zalrovan.suixingtong.ui.activity.supportactivity.SettingActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector per binding. Every field is assigned once in initialize
 * during construction and is not reassigned afterwards, so all later calls read the same wiring.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so every getActivity call on this component returns the
   * instance the module produced on the first call.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not memoized here: each get() calls TravelComponent.retrofitHelper() again, so whether the
   * same RetrofitHelper comes back each time depends on the parent component's own binding.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Presenter providers like this one have no DoubleCheck wrapper, so this component stores no
   * presenter instance of its own and asks the factory again on every injection.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Each injector keeps the presenter provider it was created with, which is why initialize
   * assigns every presenter provider before the injector that takes it.
   */
  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private Provider<BuyPresenter> buyPresenterProvider;

  private MembersInjector<BuyActivity> buyActivityMembersInjector;

  private Provider<BuyAffirmPresenter> buyAffirmPresenterProvider;

  private MembersInjector<BuyAffirmActivity> buyAffirmActivityMembersInjector;

  private Provider<UpLoadFilesPresenter> upLoadFilesPresenterProvider;

  /**
   * Created from upLoadFilesPresenterProvider rather than from a presenter named after the
   * activity, so find this pairing in initialize rather than by matching names.
   */
  private MembersInjector<FollowDateActivity> followDateActivityMembersInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  /**
   * Created from orderPresenterProvider; as with FollowDateActivity, the activity and presenter
   * names do not match.
   */
  private MembersInjector<FollowSearchActivity> followSearchActivityMembersInjector;

  private Provider<ForgetPresenter> forgetPresenterProvider;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  private Provider<HotMapPresenter> hotMapPresenterProvider;

  private MembersInjector<HotMapActivity> hotMapActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NewPasswordPresenter> newPasswordPresenterProvider;

  private MembersInjector<NewPasswordActivity> newPasswordActivityMembersInjector;

  private Provider<PackagesPresenter> packagesPresenterProvider;

  private MembersInjector<PackagesActivity> packagesActivityMembersInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<ControlPresenter> controlPresenterProvider;

  private MembersInjector<ControlActivity> controlActivityMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<TransferPresenter> transferPresenterProvider;

  private MembersInjector<TransferActivity> transferActivityMembersInjector;

  private Provider<MyLocationPresenter> myLocationPresenterProvider;

  private MembersInjector<MyLocationActivity> myLocationActivityMembersInjector;

  private Provider<PackOrdersPresenter> packOrdersPresenterProvider;

  private MembersInjector<PackOrdersActivity> packOrdersActivityMembersInjector;

  private Provider<HisEarningsPresenter> hisEarningsPresenterProvider;

  private MembersInjector<HisEarningsActivity> hisEarningsActivityMembersInjector;

  private Provider<EarningsPresenter> earningsPresenterProvider;

  private MembersInjector<EarningsActivity> earningsActivityMembersInjector;

  private Provider<AutoPresenter> autoPresenterProvider;

  private MembersInjector<AutoActivity> autoActivityMembersInjector;

  private Provider<DevVersionPresenter> devVersionPresenterProvider;

  private MembersInjector<DevVersionActivity> devVersionActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<VipEarningsPresenter> vipEarningsPresenterProvider;

  private MembersInjector<VipEarningsActivity> vipEarningsActivityMembersInjector;

  private Provider<VipHisEarningsPresenter> vipHisEarningsPresenterProvider;

  private MembersInjector<VipHisEarningsActivity> vipHisEarningsActivityMembersInjector;

  private Provider<RealNamePresenter> realNamePresenterProvider;

  private MembersInjector<RealNameActivity> realNameActivityMembersInjector;

  private Provider<BuyLocationPresenter> buyLocationPresenterProvider;

  /**
   * BuyLocationActivity comes from the supportactivity package but is wired exactly like the
   * baseactivity screens.
   */
  private MembersInjector<BuyLocationActivity> buyLocationActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or parent component.
   */
  private DaggerActivityComponent(Builder builder) {  
    // Only evaluated when assertions are enabled; build always passes its own Builder, so the
    // argument is non-null on that path anyway.
    assert builder != null;
    // Every provider and injector is created here, before any getActivity or inject call can reach
    // them.
    initialize(builder);
  }

  /**
   * Entry point for creating the component, used as
   * builder().activityModule(m).travelComponent(t).build(). Both setters must be called before
   * build, or build throws IllegalStateException.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. Java passes the current field value into each create call, so a
   * provider used as an argument must already be assigned. retrofitHelperProvider is set before
   * every presenter factory, and each presenter factory is set before its activity injector.
   * Moving a line above the line that assigns its dependency would hand a null provider to that
   * factory.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider wraps the module's factory so the ActivityModule method runs at most
    // once per component, and later get() calls return the stored Activity. For example, two
    // getActivity calls invoke the module once and return the same object both times.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Bridges to the parent TravelComponent. This component has no RetrofitHelper binding of its
    // own, so an anonymous Factory stands in for it and delegates each get() to the parent's
    // retrofitHelper() method.
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      // Copied from the builder when initialize runs, so calling the Builder's travelComponent
      // setter again after build does not change what this provider uses.
      private final TravelComponent travelComponent = builder.travelComponent;

      @Override
      public RetrofitHelper get() {  
        // A null result from the parent's retrofitHelper() becomes a NullPointerException with
        // this message at lookup time, instead of null being passed on to a presenter factory.
        return Preconditions.checkNotNull(
            travelComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // noOp means no extra field injection runs on the presenter after it is built. Its only input
    // from this component is the RetrofitHelper provider, which is shared by every presenter
    // factory below.
    this.accountPresenterProvider = AccountPresenter_Factory.create(MembersInjectors.<AccountPresenter>noOp(), retrofitHelperProvider);

    // Full path for the account screen: inject(AccountActivity) calls this injector, which asks
    // accountPresenterProvider for a presenter. That factory asks retrofitHelperProvider, which in
    // turn calls travelComponent.retrofitHelper(). Every other screen follows the same chain with
    // its own pair.
    this.accountActivityMembersInjector = AccountActivity_MembersInjector.create(accountPresenterProvider);

    this.buyPresenterProvider = BuyPresenter_Factory.create(MembersInjectors.<BuyPresenter>noOp(), retrofitHelperProvider);

    this.buyActivityMembersInjector = BuyActivity_MembersInjector.create(buyPresenterProvider);

    this.buyAffirmPresenterProvider = BuyAffirmPresenter_Factory.create(MembersInjectors.<BuyAffirmPresenter>noOp(), retrofitHelperProvider);

    this.buyAffirmActivityMembersInjector = BuyAffirmActivity_MembersInjector.create(buyAffirmPresenterProvider);

    // UpLoadFilesPresenter is built here but injected into FollowDateActivity two lines below; no
    // activity named after this presenter is wired in this component.
    this.upLoadFilesPresenterProvider = UpLoadFilesPresenter_Factory.create(MembersInjectors.<UpLoadFilesPresenter>noOp(), retrofitHelperProvider);

    // FollowDateActivity receives an UpLoadFilesPresenter. Keep this line in step with the
    // presenter type the activity actually injects, or the injector and field type will disagree.
    this.followDateActivityMembersInjector = FollowDateActivity_MembersInjector.create(upLoadFilesPresenterProvider);

    // OrderPresenter is consumed only by FollowSearchActivity's injector on the next assignment.
    this.orderPresenterProvider = OrderPresenter_Factory.create(MembersInjectors.<OrderPresenter>noOp(), retrofitHelperProvider);

    this.followSearchActivityMembersInjector = FollowSearchActivity_MembersInjector.create(orderPresenterProvider);

    this.forgetPresenterProvider = ForgetPresenter_Factory.create(MembersInjectors.<ForgetPresenter>noOp(), retrofitHelperProvider);

    this.forgetActivityMembersInjector = ForgetActivity_MembersInjector.create(forgetPresenterProvider);

    this.hotMapPresenterProvider = HotMapPresenter_Factory.create(MembersInjectors.<HotMapPresenter>noOp(), retrofitHelperProvider);

    this.hotMapActivityMembersInjector = HotMapActivity_MembersInjector.create(hotMapPresenterProvider);

    // LoginPresenter, like every presenter here, gets the same RetrofitHelper provider and no
    // presenter-specific module input.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), retrofitHelperProvider);

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.newPasswordPresenterProvider = NewPasswordPresenter_Factory.create(MembersInjectors.<NewPasswordPresenter>noOp(), retrofitHelperProvider);

    this.newPasswordActivityMembersInjector = NewPasswordActivity_MembersInjector.create(newPasswordPresenterProvider);

    this.packagesPresenterProvider = PackagesPresenter_Factory.create(MembersInjectors.<PackagesPresenter>noOp(), retrofitHelperProvider);

    this.packagesActivityMembersInjector = PackagesActivity_MembersInjector.create(packagesPresenterProvider);

    this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.<RechargePresenter>noOp(), retrofitHelperProvider);

    this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector.create(rechargePresenterProvider);

    this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), retrofitHelperProvider);

    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.controlPresenterProvider = ControlPresenter_Factory.create(MembersInjectors.<ControlPresenter>noOp(), retrofitHelperProvider);

    this.controlActivityMembersInjector = ControlActivity_MembersInjector.create(controlPresenterProvider);

    // SplashPresenter follows the same factory-then-injector pattern, so no special ordering
    // applies beyond the RetrofitHelper provider already being set.
    this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), retrofitHelperProvider);

    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.transferPresenterProvider = TransferPresenter_Factory.create(MembersInjectors.<TransferPresenter>noOp(), retrofitHelperProvider);

    this.transferActivityMembersInjector = TransferActivity_MembersInjector.create(transferPresenterProvider);

    this.myLocationPresenterProvider = MyLocationPresenter_Factory.create(MembersInjectors.<MyLocationPresenter>noOp(), retrofitHelperProvider);

    this.myLocationActivityMembersInjector = MyLocationActivity_MembersInjector.create(myLocationPresenterProvider);

    this.packOrdersPresenterProvider = PackOrdersPresenter_Factory.create(MembersInjectors.<PackOrdersPresenter>noOp(), retrofitHelperProvider);

    this.packOrdersActivityMembersInjector = PackOrdersActivity_MembersInjector.create(packOrdersPresenterProvider);

    this.hisEarningsPresenterProvider = HisEarningsPresenter_Factory.create(MembersInjectors.<HisEarningsPresenter>noOp(), retrofitHelperProvider);

    this.hisEarningsActivityMembersInjector = HisEarningsActivity_MembersInjector.create(hisEarningsPresenterProvider);

    this.earningsPresenterProvider = EarningsPresenter_Factory.create(MembersInjectors.<EarningsPresenter>noOp(), retrofitHelperProvider);

    this.earningsActivityMembersInjector = EarningsActivity_MembersInjector.create(earningsPresenterProvider);

    this.autoPresenterProvider = AutoPresenter_Factory.create(MembersInjectors.<AutoPresenter>noOp(), retrofitHelperProvider);

    this.autoActivityMembersInjector = AutoActivity_MembersInjector.create(autoPresenterProvider);

    this.devVersionPresenterProvider = DevVersionPresenter_Factory.create(MembersInjectors.<DevVersionPresenter>noOp(), retrofitHelperProvider);

    this.devVersionActivityMembersInjector = DevVersionActivity_MembersInjector.create(devVersionPresenterProvider);

    // SettingPresenter serves SettingActivity from the supportactivity package; the wiring is
    // identical to the baseactivity screens.
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), retrofitHelperProvider);

    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);

    this.vipEarningsPresenterProvider = VipEarningsPresenter_Factory.create(MembersInjectors.<VipEarningsPresenter>noOp(), retrofitHelperProvider);

    this.vipEarningsActivityMembersInjector = VipEarningsActivity_MembersInjector.create(vipEarningsPresenterProvider);

    this.vipHisEarningsPresenterProvider = VipHisEarningsPresenter_Factory.create(MembersInjectors.<VipHisEarningsPresenter>noOp(), retrofitHelperProvider);

    this.vipHisEarningsActivityMembersInjector = VipHisEarningsActivity_MembersInjector.create(vipHisEarningsPresenterProvider);

    this.realNamePresenterProvider = RealNamePresenter_Factory.create(MembersInjectors.<RealNamePresenter>noOp(), retrofitHelperProvider);

    this.realNameActivityMembersInjector = RealNameActivity_MembersInjector.create(realNamePresenterProvider);

    // BuyLocationPresenter is paired with BuyLocationActivity, the other supportactivity screen.
    this.buyLocationPresenterProvider = BuyLocationPresenter_Factory.create(MembersInjectors.<BuyLocationPresenter>noOp(), retrofitHelperProvider);

    // Last assignment. When initialize returns, every field of this component has been assigned,
    // and the getActivity and inject methods read those fields without checks of their own.
    this.buyLocationActivityMembersInjector = BuyLocationActivity_MembersInjector.create(buyLocationPresenterProvider);
  }

  /**
   * Returns the Activity held by the DoubleCheck provider. ActivityModule's provider method is
   * called only on the first call for this component.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * Fills the activity's injected fields using a presenter from accountPresenterProvider, so call
   * it before the activity first uses that presenter. The overload is chosen by the argument's
   * static type, so each screen must be passed as its own concrete class.
   */
  @Override
  public void inject(AccountActivity accountActivity) {  
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  @Override
  public void inject(BuyActivity buyActivity) {  
    buyActivityMembersInjector.injectMembers(buyActivity);
  }

  @Override
  public void inject(BuyAffirmActivity buyAffirmActivity) {  
    buyAffirmActivityMembersInjector.injectMembers(buyAffirmActivity);
  }

  /**
   * Hands FollowDateActivity an UpLoadFilesPresenter through its injector, matching the pairing
   * set in initialize.
   */
  @Override
  public void inject(FollowDateActivity followDateActivity) {  
    followDateActivityMembersInjector.injectMembers(followDateActivity);
  }

  /**
   * Hands FollowSearchActivity an OrderPresenter through its injector.
   */
  @Override
  public void inject(FollowSearchActivity followSearchActivity) {  
    followSearchActivityMembersInjector.injectMembers(followSearchActivity);
  }

  @Override
  public void inject(ForgetActivity forgetActivity) {  
    forgetActivityMembersInjector.injectMembers(forgetActivity);
  }

  @Override
  public void inject(HotMapActivity hotMapActivity) {  
    hotMapActivityMembersInjector.injectMembers(hotMapActivity);
  }

  /**
   * Every call goes through the factory again, since this component stores no LoginPresenter, so
   * injecting a recreated activity does not reuse a presenter cached here.
   */
  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(NewPasswordActivity newPasswordActivity) {  
    newPasswordActivityMembersInjector.injectMembers(newPasswordActivity);
  }

  @Override
  public void inject(PackagesActivity packagesActivity) {  
    packagesActivityMembersInjector.injectMembers(packagesActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {  
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {  
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ControlActivity controlActivity) {  
    controlActivityMembersInjector.injectMembers(controlActivity);
  }

  /**
   * Same pattern as the other overloads; SplashActivity gets a SplashPresenter backed by the
   * parent's RetrofitHelper.
   */
  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(TransferActivity transferActivity) {  
    transferActivityMembersInjector.injectMembers(transferActivity);
  }

  @Override
  public void inject(MyLocationActivity myLocationActivity) {  
    myLocationActivityMembersInjector.injectMembers(myLocationActivity);
  }

  @Override
  public void inject(PackOrdersActivity packOrdersActivity) {  
    packOrdersActivityMembersInjector.injectMembers(packOrdersActivity);
  }

  @Override
  public void inject(HisEarningsActivity hisEarningsActivity) {  
    hisEarningsActivityMembersInjector.injectMembers(hisEarningsActivity);
  }

  @Override
  public void inject(EarningsActivity earningsActivity) {  
    earningsActivityMembersInjector.injectMembers(earningsActivity);
  }

  @Override
  public void inject(AutoActivity autoActivity) {  
    autoActivityMembersInjector.injectMembers(autoActivity);
  }

  @Override
  public void inject(DevVersionActivity devVersionActivity) {  
    devVersionActivityMembersInjector.injectMembers(devVersionActivity);
  }

  /**
   * SettingActivity lives in the supportactivity package but is injected the same way as the other
   * screens.
   */
  @Override
  public void inject(SettingActivity settingActivity) {  
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(VipEarningsActivity vipEarningsActivity) {  
    vipEarningsActivityMembersInjector.injectMembers(vipEarningsActivity);
  }

  @Override
  public void inject(VipHisEarningsActivity vipHisEarningsActivity) {  
    vipHisEarningsActivityMembersInjector.injectMembers(vipHisEarningsActivity);
  }

  @Override
  public void inject(RealNameActivity realNameActivity) {  
    realNameActivityMembersInjector.injectMembers(realNameActivity);
  }

  /**
   * BuyLocationActivity, the other supportactivity screen, receives its BuyLocationPresenter
   * through the injector built at the end of initialize.
   */
  @Override
  public void inject(BuyLocationActivity buyLocationActivity) {  
    buyLocationActivityMembersInjector.injectMembers(buyLocationActivity);
  }

  /**
   * Collects the two required inputs. Each setter stores its argument and returns this for
   * chaining, and calling the same setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Supplies the Activity binding. It is read when build runs and initialize wraps its factory
     * in DoubleCheck.
     */
    private ActivityModule activityModule;

    /**
     * Parent component that the RetrofitHelper provider asks on every lookup.
     */
    private TravelComponent travelComponent;

    /**
     * Private, so Builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {  
    }

    /**
     * Checks that both inputs were set, then constructs the component. Calling build twice on one
     * Builder yields two separate components, each with its own cached Activity.
     */
    public ActivityComponent build() {  
      // Checked here rather than in the setters, because a setter that was never called leaves the
      // field null.
      if (activityModule == null) {
        // The message carries the module's canonical class name, so the failure names exactly
        // which input is missing.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Same check for the parent component; without it, the RetrofitHelper provider would have no
      // parent to delegate to.
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are known to be non-null at this point, which initialize relies on when it
      // reads them.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      // checkNotNull throws NullPointerException for a null argument, so null never reaches the
      // field through this setter; the null checks in build only catch a setter that was skipped.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder travelComponent(TravelComponent travelComponent) {  
      // Same null rejection as activityModule, so a null parent fails here, at setup, instead of
      // later in the RetrofitHelper lookup.
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
