/*
 * Holds one grid cell's title, string resource, two image resources and click action.
 */
package com.wellano.tools.GridItem

import java.io.Serializable

class GridItem : Serializable {
    //標題
    var title: String = ""
    //底標
    var txtID: Int = 0
    //未點選的圖像
    var unPressedDrawableID: Int = 0
    //按下後的圖像
    var pressedDrawableID: Int = 0
    //按下後的動作
    lateinit var clickmeathod:()->Unit
}
