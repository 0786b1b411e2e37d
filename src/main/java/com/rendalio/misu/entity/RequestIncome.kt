/*
 * A SignInfo request that carries a single Int type.
 */
package com.rendalio.misu.entity

class RequestIncome(
    val type: Int
) : SignInfo()
