/*
 * Adds no fields, so only code, msg and totalPage are read.
 */
package com.dorsalor.sortingcenterdriver.bean;

public class RepeatPasswordBean extends BaseBean {
}
