/*
 * Fragment-level component that injects QuanGuoFragment and BenDiFragment from FragmentModule plus
 * the objects TravelComponent exposes. It also exposes the Activity bound by FragmentModule.
 */
package com.zalrovan.suixingtong.common.component;

import android.app.Activity;

import com.zalrovan.suixingtong.common.component.module.FragmentModule;
import com.zalrovan.suixingtong.common.component.scope.FragmentScope;
import com.zalrovan.suixingtong.ui.fragment.BenDiFragment;
import com.zalrovan.suixingtong.ui.fragment.QuanGuoFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = TravelComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(QuanGuoFragment quanGuoFragment);
    void inject(BenDiFragment benDiFragment);

    Activity getActivity();
}
