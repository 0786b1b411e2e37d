package com.rendalio.misu.adapter

/**
 * Sort or deal types of the life goods filters: the same list of named, highlighted child
 * categories as the category filter's.
 */
typealias LifeSortTypeAdapter = LifeCategoriesAdapter
