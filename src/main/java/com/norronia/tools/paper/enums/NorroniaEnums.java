/*
 * Declares two enum constants, detailList and paperImgList, with no behavior.
 */
package com.norronia.tools.paper.enums;

public enum NorroniaEnums {
  detailList,paperImgList;
}
