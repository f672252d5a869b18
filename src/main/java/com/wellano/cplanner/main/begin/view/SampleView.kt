/*
 * Declares an empty view contract that only inherits the members of BaseView.
 */
package com.wellano.cplanner.main.begin.view

import com.wellano.baselibrary.presenter.BaseView

interface SampleView : BaseView {

}
