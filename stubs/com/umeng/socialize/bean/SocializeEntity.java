/*
 * Stand-in for Umeng social's SocializeEntity: the record of the social service that share and
 * client listeners are handed. The app reads nothing from it.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
