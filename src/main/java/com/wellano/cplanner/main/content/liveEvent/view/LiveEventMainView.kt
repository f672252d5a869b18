/*
 * Declares a view contract that adds no members to BaseView.
 */
package com.wellano.cplanner.main.content.liveEvent.view

import com.wellano.baselibrary.presenter.BaseView

interface LiveEventMainView :BaseView {
}
