/*
 * Holds six object identifiers as interface constants, which are implicitly public static final.
 * They form two groups of three ending in .2, .3 and .4, under the arcs 1.1.1 and 1.1.3 of one
 * prefix.
 */
package oid;

import he.f0_2;

public interface OidConstants {
    final f0_2 oidOne = new f0_2("1.2.392.200011.61.1.1.1.2");
    final f0_2 oidTwo = new f0_2("1.2.392.200011.61.1.1.1.3");
    final f0_2 oidThree = new f0_2("1.2.392.200011.61.1.1.1.4");
    final f0_2 oidFour = new f0_2("1.2.392.200011.61.1.1.3.2");
    final f0_2 oidFive = new f0_2("1.2.392.200011.61.1.1.3.3");
    final f0_2 oidSix = new f0_2("1.2.392.200011.61.1.1.3.4");
}
