/*
 * Declares a Dagger component built like the fragment component but injecting activities, from the
 * splash and loading screens through plan editing to member account screens. LoadingModule
 * supplies the API service bindings. Each activity builds an instance with its ActivityComponent
 * and calls inject on itself so Dagger fills its injected fields.
 */
package com.wellano.cplanner.injection.component

import com.wellano.baselibrary.injection.component.ActivityComponent
import com.wellano.baselibrary.injection.scope.PerComponentScope
import com.wellano.cplanner.injection.module.LoadingModule
import com.wellano.cplanner.main.begin.ui.activity.AddSamplePlanActivity
import com.wellano.cplanner.main.begin.ui.activity.EditPlanMainActivity
import com.wellano.cplanner.main.begin.ui.activity.InformationActivity
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity
import com.wellano.cplanner.main.begin.ui.activity.PickPlanActivity
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity
import com.wellano.cplanner.main.content.MainActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity
import com.wellano.cplanner.main.content.guestsmanage.ui.activity.CreateGuestActivity
import com.wellano.cplanner.main.content.information.ui.activity.EditNewsActivity
import com.wellano.cplanner.main.content.liveEvent.ui.activity.PhotoStickerGalleryActivity
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity
import com.wellano.cplanner.main.member.ui.activity.ResetPasswordActivity

import dagger.Component

/**
 * Bindings marked PerComponentScope are held once per component instance, so each built
 * LoadingComponent keeps its own copies. Those copies are separate from the ones held by a
 * separately built FragmentComponent.
 */
@PerComponentScope
@Component (dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(LoadingModule::class))
/**
 * Activities are matched by exact declared type. Passing an unlisted subclass resolves to a
 * supertype's overload and leaves the subclass's own fields unset, so each new activity must be
 * added here.
 */
interface LoadingComponent {
    fun inject(activity: SplashActivity)
    fun inject(activity: InformationActivity)
    fun inject(activity: LoadingActivity)
    fun inject(activity: PickPlanActivity)
    fun inject(activity: AddSamplePlanActivity)
    fun inject(activity: EditPlanMainActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: CreatePlanActivity)
    fun inject(activity: EditPlanActivity)
    fun inject(activity: EditCategoryActivity)
    fun inject(activity: CreateGuestActivity)
    fun inject(activity: EditNewsActivity)
    fun inject(activity: PhotoStickerGalleryActivity)
    fun inject(activity: RegisterAcitivity)
    fun inject(activity: ForgetPasswordAcitivity)
    fun inject(activity: ChangePasswordActivity)
    fun inject(activity: ResetPasswordActivity)
    fun inject(activity: MemberProfileActivity)
    fun inject(activity: ContactAcitivity)
}
