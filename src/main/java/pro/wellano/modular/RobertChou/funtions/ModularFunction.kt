/*
 * Forwards getRandom and isNumeric unchanged to ModularFunctionUtils and adds no checks of its
 * own.
 */
package pro.wellano.modular.RobertChou.funtions

import com.wellano.baselibrary.utils.ModularFunctionUtils

object ModularFunction {
    fun getRandom(min: Int, max: Int, skew: Int): Int = ModularFunctionUtils.getRandom(min, max, skew)

    fun isNumeric(str: String): Boolean = ModularFunctionUtils.isNumeric(str)
}
