/*
 * Holds a ComponentName for a stats service in the com.google.android.gms package, along with a
 * set of public static int values, where LOG_LEVEL_OFF is zero.
 */
package com.google.android.gms.common.a;

import android.content.ComponentName;

public final class G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc {
  public static final ComponentName afB = new ComponentName("com.google.android.gms", "com.google.android.gms.common.stats.GmsCoreStatsService");
  
  public static int LOG_LEVEL_OFF = 0;
  
  public static int afC = 1;
  
  public static int afD = 2;
  
  public static int afE = 4;
  
  public static int afF = 8;
  
  public static int afG = 16;
  
  public static int afH = 32;
  
  public static int afI = 1;
}
