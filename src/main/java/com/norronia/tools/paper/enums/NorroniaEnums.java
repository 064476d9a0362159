package com.norronia.tools.paper.enums;

/**
 * Constant names are used as they stand; no behaviour is attached to them here.
 */
public enum NorroniaEnums {
  detailList,paperImgList;
}
