/*
 * Declares the activity-level injection graph, in which each listed activity gets its injected
 * members from ActivityModule plus the objects TravelComponent exposes. Because it depends on
 * TravelComponent, only what that component's methods return (the application context and
 * RetrofitHelper) is visible here, not its internal bindings. An activity obtains a built
 * component and calls the inject overload matching its own class.
 */
package com.zalrovan.suixingtong.common.component;

import android.app.Activity;

import com.zalrovan.suixingtong.common.component.module.ActivityModule;
import com.zalrovan.suixingtong.common.component.scope.ActivityScope;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AccountActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AutoActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyAffirmActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ControlActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.DevVersionActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.EarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowDateActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowSearchActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ForgetActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HisEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HotMapActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.NewPasswordActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackOrdersActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackagesActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RealNameActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RechargeActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RegisterActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.TransferActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.VipHisEarningsActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = TravelComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Overloads are chosen by static type. A subclass of a listed activity needs its own overload,
     * otherwise only the members declared for the listed type are injected.
     */
    void inject(SplashActivity activity);
    void inject(MainActivity activity);
    void inject(AccountActivity activity);
    void inject(DevVersionActivity activity);
    void inject(LoginActivity activity);
    void inject(RegisterActivity activity);
    void inject(ForgetActivity activity);
    void inject(NewPasswordActivity activity);
    void inject(RealNameActivity activity);
    void inject(BuyActivity activity);
    void inject(PackagesActivity activity);
    void inject(PackOrdersActivity activity);
    void inject(FollowSearchActivity activity);

    void inject(FollowDateActivity activity);
    void inject(TransferActivity activity);
    void inject(RechargeActivity activity);
    void inject(EarningsActivity activity);
    void inject(VipEarningsActivity activity);
    void inject(HisEarningsActivity activity);
    void inject(VipHisEarningsActivity activity);

    void inject(HotMapActivity activity);
    void inject(ControlActivity activity);
    void inject(AutoActivity activity);

    void inject(MyLocationActivity activity);
    void inject(BuyLocationActivity activity);
    void inject(SettingActivity activity);
    void inject(BuyAffirmActivity activity);

    /**
     * Exposes the Activity bound by ActivityModule to code that holds this component.
     */
    Activity getActivity();//提供上下文
}
