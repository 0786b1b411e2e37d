/*
 * Request with no fields of its own; it sends only the inherited SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestVideoList extends SignInfo{

}
