/*
 * A plain ArrayList of takefoodItem entries that adds no fields or methods of its own.
 */
package com.rendalio.misu.entity

class TakeFoodEntity : ArrayList<takefoodItem>()
