/* Stand-in for BRV's DividerOrientation (BRV is served by no registry here): which gaps a DefaultDecoration makes.
 * HORIZONTAL: gaps between rows; VERTICAL: gaps between columns; GRID: both. A linear list takes its gaps along its
 * own direction whatever the value. */
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
