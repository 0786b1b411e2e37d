/*
 * Request data holding a city name, built on top of SignInfo.
 */
package com.rendalio.misu.entity

class RequestLifeMaps(val city_name: String):SignInfo()
