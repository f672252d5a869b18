/*
 * Declares a Dagger component that performs field injection for fragments, using bindings from
 * FragmentModule and from whatever ActivityComponent exposes. Dagger generates the implementation
 * at build time. A fragment obtains an instance, supplying the ActivityComponent it depends on,
 * and passes itself to the matching inject overload before reading any injected field.
 */
package com.wellano.cplanner.injection.component

import com.wellano.baselibrary.injection.component.ActivityComponent
import com.wellano.baselibrary.injection.scope.PerComponentScope
import com.wellano.cplanner.injection.module.FragmentModule
import com.wellano.cplanner.main.content.editplan.ui.fragment.EditPlanMainFragment
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageGiftListFragment
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageListFragment
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment
import com.wellano.cplanner.main.content.information.ui.fragment.InformationMainFragment
import com.wellano.cplanner.main.content.information.ui.fragment.InformationNewsFragment
import com.wellano.cplanner.main.content.information.ui.fragment.InformationSettingFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveEventMainFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LivePhotoStickerFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveSceneFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageContentFragment
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageMainFragment
import com.wellano.cplanner.main.content.setting.ui.fragment.SettingMainFragment

import dagger.Component

/**
 * Only provision methods declared on ActivityComponent are visible here. The generated builder
 * therefore requires an ActivityComponent instance, while Dagger can create FragmentModule itself
 * because that module has a no-argument constructor.
 */
@PerComponentScope
@Component (dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(FragmentModule::class))
interface FragmentComponent {
    // Overloads are chosen by the static type of the argument, so an unlisted fragment subclass
    // gets only its listed supertype's fields injected. Each new fragment needs its own overload.
    fun inject(fragment: MessageMainFragment)
    fun inject(fragment: MessageContentFragment)
    fun inject(fragment: LiveEventMainFragment)
    fun inject(fragment: LiveSceneFragment)
    fun inject(fragment: GuestManageMainFragment)
    fun inject(fragment: GuestManageListFragment)
    fun inject(fragment: GuestManageGiftListFragment)
    fun inject(fragment: InformationMainFragment)
    fun inject(fragment: InformationNewsFragment)
    fun inject(fragment: InformationSettingFragment)
    fun inject(fragment: SettingMainFragment)
    fun inject(fragment: EditPlanMainFragment)
    fun inject(fragment: LivePhotoStickerFragment)
}
