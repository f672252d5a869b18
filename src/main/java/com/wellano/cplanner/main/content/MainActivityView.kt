/*
 * Declares an empty view contract that gives MainActivityPresenter a typed view.
 */
package com.wellano.cplanner.main.content

import com.wellano.baselibrary.presenter.BaseView

interface MainActivityView : BaseView {

}
