/*
 * A SignInfo request that carries a single invite_code.
 */
package com.rendalio.misu.entity

class RequestHelpFreeOrder(
    val invite_code: String
) : SignInfo()
