/*
 * Bundles a fixed friendsField with a mutable sortType and three mutable Boolean flags.
 */
package com.rendalio.misu.entity

class FriendsChoiceEntity
(val friendsField: String, var sortType: String, var istype: Boolean,var ischoice:Boolean,var isbuy:Boolean) {
}
