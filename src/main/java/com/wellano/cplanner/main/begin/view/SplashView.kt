/*
 * Declares the splash view's two navigation callbacks, into loading or into plan picking.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.baselibrary.presenter.BaseView

interface SplashView : BaseView{

    fun intoLoadingActiivty()

    fun intoPickPlanActivity()
}
