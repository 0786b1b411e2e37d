package com.rendalio.misu.event

/**
 * Empty class with no members, state or behaviour.
 */
class EventRedPage
